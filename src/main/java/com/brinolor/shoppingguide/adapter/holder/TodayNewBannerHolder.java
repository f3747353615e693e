/*
 * Feeds a ConvenientBanner carousel whose pages are TodayNewBannerBean items. createView inflates
 * one page layout and keeps its image view, and UpdateUI loads the bean's getImage value into it
 * through PicLoader. Taps reach the listener with the page position, so setListener must be called
 * before the first tap, and createView must run before UpdateUI.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.TodayNewBannerBean;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class TodayNewBannerHolder implements Holder<TodayNewBannerBean> {

    private View rootView;
    private ImageView imageView;
    private TodayNewBannerHolder.TodayNewItemClickListener listener;

    @Override
    public View createView(Context context) {
        // Inflating with a null parent leaves the root's layout attributes unapplied.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data.getImage(), imageView);
    }

    public void setListener(TodayNewBannerHolder.TodayNewItemClickListener listener) {
        this.listener = listener;
    }

    public interface TodayNewItemClickListener {
        void onItemClick(View view, int position);
    }

}
