/*
 * Reads the text of the first item on the primary clip. It returns an empty string, never null,
 * when there is no clipboard service, no clip, or a clip with no items.
 */
package com.brinolor.shoppingguide.util.tool;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板
 */
public class ClipboardUtil {

    /**
     * 剪切板上的文字，没有时为 ""
     */
    public static String getClipboardText(Activity activity) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return "";
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns non-text items such as a URI or an intent into text. The result
        // is trimmed, so whitespace-only text comes back as "".
        CharSequence text = clipData.getItemAt(0).coerceToText(activity);
        return text == null ? "" : text.toString().trim();
    }
}
