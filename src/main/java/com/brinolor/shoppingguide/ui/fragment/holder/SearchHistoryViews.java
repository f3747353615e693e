/*
 * Accessors for a search history screen. They cover the search edit field, hint background with
 * text and search button layout. There are also hot, category and history tag groups, a
 * clear-history layout, and a suggestion container with its ListView, plus the activity and an
 * Intent.
 */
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

    LinearLayout getHotLayout();

    Activity getActivity();

    Intent getIntent();

    CleanableEditText getSearchEdit();

    LinearLayout getHintBackground();

    LinearLayout getSearchButtonLayout();

    LinearLayout getCategoryLayout();

    LinearLayout getHistoryLayout();

    /**
     * The three TagFlowLayout accessors each return a separate tag group: hot, category and
     * history.
     */
    TagFlowLayout getHotTagLayout();

    TagFlowLayout getCategoryTags();

    TagFlowLayout getHistoryTags();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getSuggestContainer();

    ListView getSuggestList();

}
