/*
 * Builds a toast from a custom layout that shows the given text near the top of the screen.
 */
package com.brinolor.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.util.display.DensityUtil;

/**
 * 控制新消息到来时的土式显示位置
 */
public class ArrivalToast extends Toast {

    /**
     * The constructor is protected and passes no context; create returns a plain Toast, not an
     * ArrivalToast.
     */
    protected ArrivalToast() {
        super(null);
    }

    /**
     * 根据消息内容，构建一个位置居上的土式消息
     */
    public static Toast create(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.layout_toast_news_arrival, null);
        TextView tvToastContent = (TextView) rootView.findViewById(R.id.tv_toast_arrival);
        tvToastContent.setText(text);
        toast.setView(rootView);
        toast.setDuration(duration);
        // The y offset is the status bar height plus 75dp, so the toast sits 75dp below the status
        // bar at any screen density.
        toast.setGravity(Gravity.TOP, 0, DensityUtil.getStatusBarHeight(context) + DensityUtil.dip2px(context, 75.0));
        return toast;
    }
}
