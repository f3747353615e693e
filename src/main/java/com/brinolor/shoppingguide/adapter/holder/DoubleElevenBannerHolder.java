/*
 * Feeds a ConvenientBanner carousel whose pages are CommonDoubleElevenBean items. createView
 * inflates one page layout and keeps its image view, and UpdateUI loads the bean's getImage value
 * into it through PicLoader and wires taps to the listener with the page position. The holder
 * keeps a single view, so createView must run before UpdateUI, and setListener must be called
 * before any tap reaches the handler.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.CommonDoubleElevenBean;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class DoubleElevenBannerHolder implements Holder<CommonDoubleElevenBean> {

    private View rootView;
    private ImageView imageView;
    private DoubleElevenBannerHolder.DoubleElevenItemClickListener listener;

    @Override
    public View createView(Context context) {
        // With a null parent, the root's layout attributes are not resolved against a container at
        // inflation time.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_double_eleven,
                null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_double_eleven_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, CommonDoubleElevenBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data.getImage(), imageView);
    }

    public void setListener(DoubleElevenBannerHolder.DoubleElevenItemClickListener listener) {
        this.listener = listener;
    }

    public interface DoubleElevenItemClickListener {
        void onItemClick(View view, int position);
    }

}
