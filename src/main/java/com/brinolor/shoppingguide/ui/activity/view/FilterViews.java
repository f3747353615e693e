/*
 * Extends PageView with the views of a filtered goods list: a keyword text, a result area with its
 * count, an order-by filter view, error and loading texts, and a recommend recycler. A
 * DrawerLayout holds the filter panel. Inside it are a header and search field, a brand list,
 * size, colour and style tag layouts with their containers, a price range with a maximum price
 * text, and confirm and reset areas in a footer.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.activity.contract.PageView;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Adds only view getters; the rest of the screen contract comes from PageView.
 */
public interface FilterViews extends PageView {

    TextView getKeywordText();

    DrawerLayout getDrawerLayout();

    TextView getLoadingMessage();

    TextView getMaxPriceText();

    TextView getErrorText();

    TextView getResultNumText();

    GoodsListOrderByFilterView getOrderByView();

    LinearLayout getConfirmLayout();

    TagFlowLayout getSizeTags();

    LinearLayout getSizeContainer();

    LinearLayout getPriceLayout();

    LinearLayout getRangeLayout();

    LinearLayout getTagContainer();

    LinearLayout getColorLayout();

    LinearLayout getResetLayout();

    LinearLayout getSizeLayout();

    LinearLayout getErrorLayout();

    TagFlowLayout getColorTags();

    RelativeLayout getFilterFooter();

    ListView getBrandList();

    RelativeLayout getResultLayout();

    RelativeLayout getDrawerHeader();

    RecyclerView getRecommendRecycler();

    CleanableEditText getDrawerSearch();

    TagFlowLayout getStyleTags();

}
