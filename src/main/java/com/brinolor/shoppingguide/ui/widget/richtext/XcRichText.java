/*
 * TextView that renders an HTML string as styled text and makes any links in it respond to taps.
 */
package com.brinolor.shoppingguide.ui.widget.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 富文本控件：把小编推荐的 html 内容显示为文字
 */
public class XcRichText extends TextView {

    public XcRichText(Context context) {
        super(context);
    }

    public XcRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XcRichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String text) {
        // A null input becomes an empty string, which clears the text instead of passing null to
        // Html.fromHtml.
        if (text == null) {
            text = "";
        }
        setText(Html.fromHtml(text));
        // LinkMovementMethod is what lets URL spans react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
