/*
 * Exposes an activity with an email field, a detail EditText, and a text view for the detail's
 * length.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.brinolor.shoppingguide.ui.widget.CleanableEditText;

public interface SearchViews {

    Activity getActivity();

    CleanableEditText getEmailEdit();

    TextView getDetailLengthText();

    EditText getDetailEdit();

}
