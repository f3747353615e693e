/*
 * Builds a header row that holds an image carousel. The constructor stores the ConvenientBanner in
 * a static field, which every instance shares and each new header replaces. setImages configures
 * the banner from a list of image addresses.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app1279.R;

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    private List<String> images;
    public static ConvenientBanner banner;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * images must not be null, and an empty list leaves the banner untouched. Two or more images
     * turn on looping and a centered page indicator, while a single image only turns looping off,
     * so no indicator drawables are set for it.
     */
    public void setImages(List<String> images) {
        this.images = images;
        if (this.images.size() > 0) {

            if (this.images.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }

            // The banner calls createHolder to get page holders for the given images, and each
            // call builds a new XbtjBannerHolder with its own listener instance.
            banner.setPages(new CBViewHolderCreator() {
                /**
                 * 创建Holder
                 *
                 * @return Holder
                 */
                @Override
                public Object createHolder() {
                    XbtjBannerHolder xbtjBannerHolder = new XbtjBannerHolder();
                    xbtjBannerHolder.setListener(new XbtjBannerHolder.XbtjItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    return xbtjBannerHolder;
                }
            }, images);

        }
    }

}
