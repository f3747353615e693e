/*
 * Adds no behaviour to GoodsListOrderByView; its constructors only forward, so it serves as a
 * separate type for layouts.
 */
package com.brinolor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带筛选的商品列表排序栏（同 GoodsListOrderByView）
 */
public class GoodsListOrderByFilterView extends GoodsListOrderByView {

    public GoodsListOrderByFilterView(Context context) {
        super(context);
    }

    public GoodsListOrderByFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
