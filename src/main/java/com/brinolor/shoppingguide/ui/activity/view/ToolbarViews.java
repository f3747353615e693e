/*
 * Gives callers an activity's QR code image and layout, and its share layout.
 */
package com.brinolor.shoppingguide.ui.activity.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public interface ToolbarViews {

    Activity getActivity();

    ImageView getQrCodeImage();

    LinearLayout getQrCodeLayout();

    LinearLayout getShareLayout();

}
