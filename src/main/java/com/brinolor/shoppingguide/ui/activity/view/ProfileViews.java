package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinolor.shoppingguide.ui.widget.CircleImageView;
import com.brinolor.shoppingguide.ui.widget.NoScrollViewPager;

public interface ProfileViews {

    RelativeLayout getFooterBar();

    NoScrollViewPager getPager();

    RelativeLayout getHeaderBar();

    ImageView getShareIcon();

    LinearLayout getTabContainer();

    CircleImageView getAvatarView();

    Intent getIntent3();

    Activity getActivity();

    LinearLayout getBodyLayout();

    LinearLayout getMenuLayout();

    LinearLayout getProfileLayout();

    ImageView getBackIcon();

}
