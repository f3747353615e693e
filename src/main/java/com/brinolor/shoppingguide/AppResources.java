/*
 * Exposes a styleable attribute array under a local name, inside a nested holder class that cannot
 * be instantiated.
 */
package com.brinolor.shoppingguide;

import com.dataoke.shoppingguide.app1279.R;

/**
 * 自定义控件属性（R.styleable 的别名）
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Attrs {

        // 快报轮播：[0] 切换间隔 flipInterval，[1] 动画时长 animDuration
        public static final int[] NewsFlashViewStyle = R.styleable.NewsFlashViewStyle;

        private Attrs() {
        }
    }
}
