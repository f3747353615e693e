/*
 * Sets up the flash-sale header row. The constructor sizes a ConvenientBanner once as a 4:1 strip,
 * and bindBanners later decides whether the block is shown and hands the banner list to the banner
 * as pages. Visibility is set on the parent container, so an empty or unusable list hides the
 * whole header area, not just the banner.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.List;

/**
 * 限时抢购头部
 */

public final class DiscountHeaderVH extends RecyclerView.ViewHolder {

    private ConvenientBanner banner;//限时抢购Banner
    private LinearLayout bannerBase;//Banner父View
    private Context appContext;
    private List<RushBuyBannerBean> banners;//Banner图

    public DiscountHeaderVH(View itemView, Activity mActivity) {
        super(itemView);
        appContext = mActivity.getApplicationContext();
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.convenient_banner_discount);
        bannerBase = (LinearLayout) itemView.findViewById(R.id.linear_banner_discount_base);

        //设置限时抢购Banner大小（4:1）
        int screenWith = DensityUtil.getScreenWidth(appContext);
        Logger.log("DiscountHeaderVH_DiscountHeaderVH--screenWith-->" + screenWith);
        // The height is the screen width minus 20dp, integer-divided by 4. For example, a 1080px
        // screen at density 3 gives 1080 - 60 = 1020 and a height of 255px.
        int paddingLeftRight = DensityUtil.dip2px(appContext, 20.0);
        int bannerWith = screenWith - paddingLeftRight;
        Logger.log("DiscountHeaderVH_DiscountHeaderVH--bannerWith-->" + bannerWith);
        int bannerHeight = bannerWith / 4;
        Logger.log("DiscountHeaderVH_DiscountHeaderVH--bannerHeight-->" + bannerHeight);
        // The cast requires the banner's parent to be a LinearLayout. The width is set to
        // MATCH_PARENT, so only the computed height is fixed here.
        LinearLayout.LayoutParams bannerLp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        bannerLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bannerLp.height = bannerHeight;
        banner.setLayoutParams(bannerLp);
    }

    //限时抢购Banner赋值
    public void bindBanners(List<RushBuyBannerBean> rushBuyBanners) {
        // The caller's list is kept and passed to setPages as is; a null list throws on the size
        // check.
        banners = rushBuyBanners;
        if (banners.size() > 0) {
            String link = banners.get(0).getUrl();
            // Only the first banner's url is checked. If it is empty, the whole block is hidden,
            // even when later banners carry links.
            if (!TextUtils.isEmpty(link)) {
                bannerBase.setVisibility(View.VISIBLE);
                // Looping and the centred page indicator are enabled only for two or more banners;
                // a single banner is shown without looping.
                if (banners.size() > 1) {
                    banner.setCanLoop(true);
                    //设置指示器置中
                    banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            //设置指示器图标
                            .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
                } else {
                    banner.setCanLoop(false);
                }
                // The creator returns a new RushBuyBannerHolder each time the banner asks for one.
                banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return buildBannerHolder();
                    }

                    public RushBuyBannerHolder buildBannerHolder() {
                        RushBuyBannerHolder holder = new RushBuyBannerHolder();
                        holder.setListener(new RushBuyBannerHolder.RushBuyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }
                        });
                        return holder;
                    }
                }, banners);
            } else {
                bannerBase.setVisibility(View.GONE);
            }
        } else {
            bannerBase.setVisibility(View.GONE);
        }
    }
}
