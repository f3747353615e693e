/*
 * Feeds a ConvenientBanner carousel whose pages are Ad_Popularize_Data records. createView
 * inflates one page layout and keeps its image view, and UpdateUI loads the record's getImg_url
 * value into that view through PicLoader. Taps are passed to the listener together with the page
 * position, so setListener must be called before the first tap, and createView before UpdateUI.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.db.Ad_Popularize_Data;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class NewAdBannerHolder implements Holder<Ad_Popularize_Data> {

    private View rootView;
    private ImageView imageView;
    private NewAdBannerHolder.NewAdItemClickListener listener;

    @Override
    public View createView(Context context) {
        // With a null parent, the root's layout attributes are not applied to a container here.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_ad_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data.getImg_url(), imageView);
    }

    public void setListener(NewAdBannerHolder.NewAdItemClickListener listener) {
        this.listener = listener;
    }

    public interface NewAdItemClickListener {
        void onItemClick(View view, int position);
    }

}
