/*
 * Gives a presenter the parts of a form-like screen: a CleanableEditText and an EditText, a count
 * and a hint text, a GridView, a TagFlowLayout, top and bottom layouts, and a submit button, plus
 * the activity and launch intent.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface FilterGridViews {

    Activity getActivity();

    Intent getLaunchIntent();

    CleanableEditText getInputField();

    LinearLayout getTopLayout();

    EditText getEditText();

    GridView getGridView();

    LinearLayout getBottomLayout();

    Button getSubmitButton();

    TextView getCountText();

    TextView getHintText();

    TagFlowLayout getFlowTags();

}
