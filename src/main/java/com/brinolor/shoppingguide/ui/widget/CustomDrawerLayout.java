package com.brinolor.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * 搜索结果页的筛选抽屉（右侧滑出）
 */
public class CustomDrawerLayout extends DrawerLayout {

    /**
     * Constructors only pass through to DrawerLayout, so the class can be inflated from XML.
     */
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
