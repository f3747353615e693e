/*
 * Builds a page name by looking up a string resource named after the prefix and joining it to the
 * tag with a hyphen.
 */
package com.brinolor.shoppingguide.util;

import android.content.Context;

import com.brinolor.shoppingguide.GuideApplication;

/**
 * 统计用页面名称：页面前缀（字符串资源名，如 f_nine）对应的中文页面名 + "-" + 分类标签
 */
public class PageNameResolver {

    public static String resolve(String prefix, String tag) {
        Context context = GuideApplication.getContext();
        int nameId = context.getResources().getIdentifier(prefix, "string", context.getPackageName());
        // A missing resource (id 0) falls back to the prefix text itself, e.g. "f_nine-tag".
        String pageName = nameId == 0 ? prefix : context.getString(nameId);
        return pageName + "-" + tag;
    }
}
