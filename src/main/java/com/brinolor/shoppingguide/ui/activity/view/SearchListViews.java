/*
 * Extends PageView with a search results screen. It has a search bar with a CleanableEditText and
 * a sort bar with an order view. Category, brand and top entries each have a layout and a text.
 * Results can be shown in a ListView or a RecyclerView, and there is a no-result text, a list
 * header and a load-more bar.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.activity.contract.PageView;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByView;

public interface SearchListViews extends PageView {

    LinearLayout getFilterLayout();

    TextView getResultText();

    GoodsListOrderByView getOrderView();

    LinearLayout getBrandLayout();

    TextView getCategoryText();

    LinearLayout getCategoryLayout();

    TextView getBrandText();

    LinearLayout getTopLayout();

    TextView getTopText();

    ListView getResultList();

    RecyclerView getResultRecycler();

    TextView getNoResultText();

    CleanableEditText getSearchField();

    RelativeLayout getLoadMoreBar();

    LinearLayout getSortBarLayout();

    RelativeLayout getSearchBar();

    RelativeLayout getListHeader();

}
