/*
 * Feeds a ConvenientBanner carousel whose pages are HalfFareNewBannerBean items. createView stores
 * the context, inflates one page and keeps its image view, and UpdateUI then loads the bean's URL
 * into that view through PicLoader using the context passed to it. Taps go to the listener with
 * the page position, so setListener has to be called before the first tap, and createView before
 * UpdateUI.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.HalfFareNewBannerBean;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class HalfFareBannerHolder implements Holder<HalfFareNewBannerBean> {

    private View rootView;
    private ImageView imageView;
    private Context context;
    private HalfFareBannerHolder.HalfFareItemClickListener listener;

    @Override
    public View createView(Context context) {
        this.context = context;
        // Inflating with a null parent leaves the root's layout attributes unapplied to any
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_half_fare, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_half_fare);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, HalfFareNewBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data.getUrl(), imageView);
    }

    public void setListener(HalfFareBannerHolder.HalfFareItemClickListener listener) {
        this.listener = listener;
    }

    public interface HalfFareItemClickListener {
        void onItemClick(View view, int position);
    }

}
