package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.hanks.htextview.HTextView;

public interface TitleViews {

    ImageView getLogoImage();

    TextView getSubtitleText();

    HTextView getAnimatedText();

    Activity getActivity();

    TextView getTitleView();

    LinearLayout getTitleLayout();

    HackyViewPager getTitlePager();

    CustomTabLayout getTitleTabs();

}
