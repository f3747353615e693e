/*
 * Feeds a ConvenientBanner carousel whose pages are RushBuyBannerBean items. createView inflates
 * one page and keeps its image view, then UpdateUI loads the bean's URL into that view through
 * PicLoader and reports taps with the page position. createView must run before UpdateUI, and
 * setListener must run before the first tap, because the tap handler calls the listener directly.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class DdqBannerHolder implements Holder<RushBuyBannerBean> {

    private View rootView;
    private ImageView imageView;
    private DdqBannerHolder.DdqItemClickListener listener;

    @Override
    public View createView(Context context) {
        // A null parent means the layout attributes on the inflated root are not applied against
        // any container here.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_ddq_banner);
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
        PicLoader.loadImage(context, data.getUrl(), imageView);
    }

    public void setListener(DdqBannerHolder.DdqItemClickListener listener) {
        this.listener = listener;
    }

    public interface DdqItemClickListener {
        void onItemClick(View view, int position);
    }

}
