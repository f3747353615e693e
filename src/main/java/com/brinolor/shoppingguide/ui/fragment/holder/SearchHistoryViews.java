package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface SearchHistoryViews
{
    TextView getHintText();

    LinearLayout getEmptyLayout();

    Activity getActivity();

    Intent getIntent();

    CleanableEditText getSearchEdit();

    LinearLayout getClearLayout();

    LinearLayout getHotLayout();

    LinearLayout getHistoryLayout();

    LinearLayout getTagLayout();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getHistoryTagLayout();

    TagFlowLayout getFilterTagLayout();

    LinearLayout getSuggestLayout();

    RelativeLayout getSuggestContainer();

    ListView getSuggestList();

}
