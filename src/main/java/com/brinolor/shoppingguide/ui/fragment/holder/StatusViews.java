/*
 * Accessors for a status screen: cache size text, a share layout, an image view, and download
 * status layout and text. There are also two parallel version groups with Old and Pro suffixes.
 * Each group has an update layout and version name, remind and notice texts, and only the Pro
 * group adds a version name layout.
 */
package com.brinolor.shoppingguide.ui.fragment.holder;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface StatusViews
{
    Activity getActivity();

    TextView getCacheSizeText();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameRemindOldText();

    LinearLayout getUpdateProLayout();

    TextView getVersionNameProText();

    TextView getVersionNoticeProText();

    TextView getVersionNameOldText();

    LinearLayout getDownloadStatusLayout();

    TextView getVersionNoticeOldText();

    TextView getDownloadStatusText();

    LinearLayout getVersionNameProLayout();

    ImageView getImageView();

    TextView getVersionNameRemindProText();
}
