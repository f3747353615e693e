/*
 * Extends PageView with just three parts: a sort text, the GoodsListOrderByView sort control, and
 * a sort layout.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.activity.contract.PageView;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;

public interface OrderByViews extends PageView {

    TextView getSortText();

    GoodsListOrderByView getSortView();

    LinearLayout getSortLayout();

}
