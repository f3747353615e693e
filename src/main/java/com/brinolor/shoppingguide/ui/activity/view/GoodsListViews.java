/*
 * Extends PageView with the ordering parts of a goods list: a GoodsListOrderByView with its text
 * and layout, an order recycler, a filter container, a reset button and a result count text.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.activity.contract.PageView;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;

public interface GoodsListViews extends PageView {

    Button getResetButton();

    TextView getOrderText();

    GoodsListOrderByView getOrderByView();

    RecyclerView getOrderRecycler();

    RelativeLayout getFilterContainer();

    LinearLayout getOrderLayout();

    TextView getResultCount();

}
