/*
 * Adds nothing to CircleImageView; both constructors only forward, so avatars get the same
 * circular clipping.
 */
package com.brinolor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 头像圆形图片（同 CircleImageView）
 */
public class AvatarCircleImageView extends CircleImageView {

    public AvatarCircleImageView(Context context) {
        super(context);
    }

    public AvatarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
