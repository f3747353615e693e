package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface StatusViews
{
    Activity getActivity();

    TextView getTitleText();

    LinearLayout getHeaderLayout();

    LinearLayout getBodyLayout();

    TextView getNameText();

    LinearLayout getItemLayout();

    TextView getPriceText();

    TextView getOriginPriceText();

    TextView getCouponText();

    LinearLayout getCouponLayout();

    TextView getSalesText();

    TextView getShopText();

    LinearLayout getShopLayout();

    ImageView getImageView();

    TextView getDescText();
}
