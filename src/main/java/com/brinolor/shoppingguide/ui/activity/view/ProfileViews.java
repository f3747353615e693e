/*
 * Hands a presenter the layered areas of a screen. There is a welcome layout with its image and
 * close area, an ad popup with its image and close area, an "others buy" notice with its image and
 * item layout, and a NoScrollViewPager, along with the activity and launch intent.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinolor.shoppingguide.ui.widget.CircleImageView;
import com.brinolor.shoppingguide.ui.widget.NoScrollViewPager;

public interface ProfileViews {

    RelativeLayout getWelcomeLayout();

    NoScrollViewPager getPager();

    RelativeLayout getAdPopupLayout();

    ImageView getWelcomeImage();

    LinearLayout getWelcomeCloseLayout();

    CircleImageView getOthersBuyImage();

    Intent getLaunchIntent();

    Activity getActivity();

    LinearLayout getOthersBuyLayout();

    LinearLayout getAdCloseLayout();

    LinearLayout getOthersBuyItemLayout();

    ImageView getAdImage();

}
