/*
 * Feeds a ConvenientBanner carousel whose pages are plain strings, each passed straight to
 * PicLoader as the image to load. createView inflates one page and keeps its image view, and
 * UpdateUI loads the string and routes taps to the listener with the page position. setListener
 * must be called before the first tap, and createView before UpdateUI.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.util.picload.PicLoader;

/**
 * 小编推荐轮播图
 */

public class XbtjBannerHolder implements Holder<String> {

    private View rootView;
    private ImageView imageView;
    private XbtjBannerHolder.XbtjItemClickListener listener;

    @Override
    public View createView(Context context) {
        // With a null parent, the root's layout attributes are not applied here.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data, imageView);
    }

    public void setListener(XbtjItemClickListener listener) {
        this.listener = listener;
    }

    public interface XbtjItemClickListener {
        void onItemClick(View view, int position);
    }

}
