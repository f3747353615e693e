/*
 * Shows news items one at a time, flipping between them on a timer with enter and exit animations.
 * The constructor reads the flip interval and the animation duration from XML. setNewsList applies
 * them, builds one child view per item and starts flipping. Tapping an item reports its list index
 * to the registered listener.
 */
package com.brinolor.shoppingguide.ui.widget.newsflash;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.AppResources.Attrs;

import java.util.List;

/**
 * 描述：快报轮播
 */
public class NewsFlashView extends ViewFlipper {

    private Context context;

    // 是否被设置了动画显示的持续时长
    private boolean hasAnimDuration = false;

    // 视图切换的时间间隔
    private int flipInterval = 2000;
    // 动画过渡的持续时长
    private int animDuration = 500;

    private OnItemClickListener listener;

    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    // 创建 View 视图
    private LinearLayout createItemView(NewsFlashItem item, final int position) {
        // Each call inflates a new layout, and the click handler captures position, so a tap
        // reports the item's index in the list passed to setNewsList.
        LinearLayout itemLayout = (LinearLayout) View.inflate(context, R.layout.layout_news_flash, null);

        TextView tvGoodTitle = (TextView) itemLayout.findViewById(R.id.tv_title);
        tvGoodTitle.setText(item.getTitle());
        tvGoodTitle.setTag(position);

        TextView tvIntro = (TextView) itemLayout.findViewById(R.id.tv_content);
        tvIntro.setText(item.getContent());
        tvIntro.setTag(position);

        itemLayout.setClickable(true);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so it can be registered after
                // setNewsList but must be set before any item is tapped.
                listener.onItemClick(position);
            }
        });

        return itemLayout;
    }

    private void applyAnimations() {
        // The interval and animation values are read from the fields here, so setInterval only
        // takes effect on the next setNewsList call.
        setFlipInterval(flipInterval);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        // The animation resource keeps its own duration unless the duration attribute was present
        // in XML.
        if (hasAnimDuration) {
            anim.setDuration(animDuration);
        }
        setInAnimation(anim);

        anim = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (hasAnimDuration) {
            anim.setDuration(animDuration);
        }
        setOutAnimation(anim);
    }

    /**
     * 读取设置的属性
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // Index 0 of the styleable is read as the flip interval and index 1 as the animation
        // duration; absent attributes keep the defaults of 2000 and 500.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Attrs.NewsFlashViewStyle, defStyle, 0);
        flipInterval = a.getInteger(0, flipInterval);
        // hasValue is needed because getInteger returns 500 whether or not the attribute exists,
        // and only this flag decides whether the duration is overridden.
        hasAnimDuration = a.hasValue(1);
        animDuration = a.getInteger(1, animDuration);
        a.recycle();
    }

    /**
     * 设置 News 视图列表
     */
    public boolean setNewsList(List<NewsFlashItem> list) {
        applyAnimations();

        // A null or empty list leaves the current children in place and returns false.
        if (list != null && list.size() != 0) {
            removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                NewsFlashItem flipView = list.get(i);
                addView(createItemView(flipView, i));
            }

            if (list.size() > 1) {
                startFlipping();
            }
            return true;
        }
        return false;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    /**
     * 制定轮播图切换的时间间隔
     */
    public void setInterval(int flipInterval) {
        this.flipInterval = flipInterval;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
