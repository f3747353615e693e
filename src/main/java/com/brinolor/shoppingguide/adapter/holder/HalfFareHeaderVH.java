/*
 * Header row of the half-fare list that shows a ConvenientBanner of HalfFareNewBannerBean pages.
 * The constructor finds the banner and its container, then sizes the banner to full width with a
 * height of one quarter of the screen width less dip2px(20). bindBanners stores the list and then
 * either sets up looping, indicators and pages, or hides the whole banner container when the list
 * is empty. The pages are built by HalfFareBannerHolder instances whose click listener does
 * nothing.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.HalfFareNewBannerBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.List;

public final class HalfFareHeaderVH extends RecyclerView.ViewHolder {

    private Context context;
    private LinearLayout bannerBase;
    private ConvenientBanner banner;
    private List<HalfFareNewBannerBean> banners;

    public HalfFareHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Keeps the application context rather than the activity, so the holder does not keep a
        // reference to the activity itself.
        this.context = activity.getApplicationContext();
        bannerBase = (LinearLayout) itemView.findViewById(R.id.linear_half_fare_banner_base);
        banner = (ConvenientBanner) itemView.findViewById(R.id.convenient_banner_half_fare);

        int scrWidth = DensityUtil.getScreenWidth(context);
        Logger.debug("DiscountHeaderVH_DiscountHeaderVH--screenWith-->" + scrWidth);
        // Example: if getScreenWidth returns 1080 and dip2px(context, 20.0) returns 60,
        // parentWidth is 1020 and the height below is 1020 / 4 = 255; integer division drops any
        // remainder.
        int parentWidth = scrWidth - DensityUtil.dip2px(context, 20.0);
        Logger.debug("DiscountHeaderVH_DiscountHeaderVH--bannerWith-->" + parentWidth);
        int parentHeight = parentWidth / 4;
        Logger.debug("DiscountHeaderVH_DiscountHeaderVH--bannerHeight-->" + parentHeight);
        // The cast requires the banner's parent in the layout to be a LinearLayout. Width is set
        // to MATCH_PARENT, so the computed width serves only to derive the height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = parentHeight;
        banner.setLayoutParams(layoutParams);
    }

    /**
     * banners must not be null, because size() is read right away; the same list reference is kept
     * in the field and handed to setPages.
     */
    public void bindBanners(List<HalfFareNewBannerBean> banners) {
        this.banners = banners;
        /**
         * 设置Banner
         */
        final int bannerSize = this.banners.size();
        if (bannerSize > 0) {
            // With two or more pages the banner loops and shows centred dot indicators; a single
            // page is not looped and gets no indicator set here.
            if (bannerSize > 1) {//设置为循环并且有指示标
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            // The banner calls this creator for each page holder it needs, and every call returns
            // a new HalfFareBannerHolder.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return newHolder();
                }

                public HalfFareBannerHolder newHolder() {
                    HalfFareBannerHolder halfFareBannerHolder = new HalfFareBannerHolder();
                    // The listener body is empty, so tapping a page has no effect.
                    halfFareBannerHolder.setListener(new HalfFareBannerHolder.HalfFareItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return halfFareBannerHolder;
                }
            }, this.banners);
        } else {
            // Hides the container when the list is empty; nothing in this class makes it visible
            // again if bindBanners is later called with a non-empty list.
            bannerBase.setVisibility(View.GONE);
        }
    }
}
