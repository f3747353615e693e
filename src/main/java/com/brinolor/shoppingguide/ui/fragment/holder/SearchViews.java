/*
 * Minimal search bar accessors: the activity, the cleanable edit field, the search button layout,
 * and the hint background with its text; SearchHistoryViews declares these same five methods.
 */
package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.widget.CleanableEditText;

public interface SearchViews
{
    Activity getActivity();

    CleanableEditText getSearchEdit();

    LinearLayout getSearchButtonLayout();

    LinearLayout getHintBackground();

    TextView getHintText();
}
