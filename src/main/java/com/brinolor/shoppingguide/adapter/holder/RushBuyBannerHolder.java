/*
 * Feeds a ConvenientBanner carousel whose pages are RushBuyBannerBean items, and draws each image
 * with rounded corners. createView saves the context, inflates one page and keeps its image view.
 * UpdateUI then wires taps to the listener with the page position and has Glide load the bean's
 * URL as a bitmap into that view. Because loading uses the saved context and view, createView must
 * run first, and setListener must be called before any tap.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.util.picload.glide.RoundedCornersTransform;

/**
 * 抢购Item轮播图 Holder
 */

public class RushBuyBannerHolder implements Holder<RushBuyBannerBean> {

    private View rootView;
    private ImageView imageView;
    private Context context;
    private RushBuyBannerHolder.RushBuyItemClickListener listener;

    @Override
    public View createView(Context context) {
        this.context = context;
        // A null parent means the root's layout attributes are not applied to any container at
        // inflation.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_discount, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_discount);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        // Loading uses the context saved in createView, not this method's parameter. The image is
        // decoded as a bitmap and run through a RoundedCornersTransform built with 10, and into
        // replaces any earlier Glide request on the same view.
        Glide.with(this.context)
                .load(data.getUrl())
                .asBitmap()
                .transform(new BitmapTransformation[]{new RoundedCornersTransform(this.context, 10)})
                .into(imageView);
    }

    public void setListener(RushBuyBannerHolder.RushBuyItemClickListener listener) {
        this.listener = listener;
    }

    public interface RushBuyItemClickListener {
        void onItemClick(View view, int position);
    }

}
