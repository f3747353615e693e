/*
 * A plain LinearLayout subclass with forwarding constructors and no behaviour of its own, usable
 * as a named container in layouts.
 */
package com.brinolor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 商品列表排序栏（布局中的容器，排序项由页面放入）
 */
public class GoodsListOrderByView extends LinearLayout {

    public GoodsListOrderByView(Context context) {
        super(context);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
