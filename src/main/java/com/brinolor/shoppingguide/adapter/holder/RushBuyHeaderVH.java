/*
 * Fills the header of the rush-buy page with a ConvenientBanner that pages through a list of
 * RushBuyBannerBean. The constructor runs ButterKnife and then fetches the banner view by id.
 * setBanners stores the list and configures looping, the page indicator and the page holders from
 * the list's size.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.RushBuyBannerBean;

import java.util.List;

/**
 * 抢购页头部横幅
 */

public final class RushBuyHeaderVH extends RecyclerView.ViewHolder
{

	private ConvenientBanner banner;
	private List<RushBuyBannerBean> bannerBeans;

	public RushBuyHeaderVH(View itemView, final Activity activity)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		// The banner is fetched directly with findViewById, so this layout id must exist in the
		// item view, or banner stays null and setBanners fails.
		banner = (ConvenientBanner) itemView.findViewById(R.id.item_rush_buy_header_banner);
	}

	/**
	 * A null list throws at the size check. An empty list is stored but leaves the banner
	 * untouched, so pages from an earlier call stay on screen.
	 */
	public void setBanners(final List<RushBuyBannerBean> bannerBeans)
	{
		this.bannerBeans = bannerBeans;
		if (this.bannerBeans.size() > 0)
		{
			// Looping and the dot indicator are turned on only for two or more pages. With one
			// page, looping is switched off and no indicator is set here.
			if (this.bannerBeans.size() > 1)
			{
				banner.setCanLoop(true);
				banner
						.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
						.setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
			} else
			{
				banner.setCanLoop(false);
			}
			// Each page is built by a new DdqBannerHolder. Its click listener has an empty body,
			// so tapping a page has no effect.
			banner
					.setPages(new CBViewHolderCreator<DdqBannerHolder>()
					{
						@Override
						public DdqBannerHolder createHolder()
						{
							DdqBannerHolder holder = new DdqBannerHolder();
							holder.setListener(new DdqBannerHolder.DdqItemClickListener()
							{
								@Override
								public void onItemClick(View view, int position)
								{
								}
							});
							return holder;
						}
					}, this.bannerBeans);
		}
	}
}
