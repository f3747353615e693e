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

public interface FilterViews extends PageView {

    TextView getConfirmText();

    DrawerLayout getDrawerLayout();

    TextView getMinPriceText();

    TextView getMaxPriceText();

    TextView getColorText();

    TextView getSizeText();

    GoodsListOrderByFilterView getFilterView();

    LinearLayout getConfirmLayout();

    TagFlowLayout getSizeTags();

    LinearLayout getSizeContainer();

    LinearLayout getPriceLayout();

    LinearLayout getRangeLayout();

    LinearLayout getTagContainer();

    LinearLayout getColorLayout();

    LinearLayout getResetLayout();

    LinearLayout getSizeLayout();

    LinearLayout getStyleLayout();

    TagFlowLayout getColorTags();

    RelativeLayout getFilterFooter();

    ListView getBrandList();

    RelativeLayout getDrawerContent();

    RelativeLayout getDrawerHeader();

    RecyclerView getFilterRecycler();

    CleanableEditText getDrawerSearch();

    TagFlowLayout getStyleTags();

}
