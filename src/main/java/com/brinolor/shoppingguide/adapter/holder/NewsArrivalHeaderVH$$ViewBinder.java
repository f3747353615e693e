/*
 * Attaches the views of the news-arrival header layout to the fields of a NewsArrivalHeaderVH, and
 * clears those fields again. For each field, bind looks up a view id in the source through the
 * ButterKnife Finder and then casts the view to the field's declared type. unbind sets the same
 * fourteen fields to null. bind must run before the holder reads any of these fields. After unbind
 * they stay null until bind runs again.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.MarqueeTextView;
import com.brinolor.shoppingguide.ui.widget.NoScrollGridView;
import com.brinolor.shoppingguide.ui.widget.newsflash.NewsFlashView;
import com.brinolor.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * The type parameter lets one binder fill the inherited fields of any subclass of
 * NewsArrivalHeaderVH.
 */
public class NewsArrivalHeaderVH$$ViewBinder<T extends NewsArrivalHeaderVH> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		// One local is reused for every lookup. Each found view is handed straight to castView, so
		// a view whose class does not match the field's type fails here with the same field
		// description.
		View view;
		view = finder.findRequiredView(source, R.id.image_index_today_news_arrival_navigation_bac, "field 'image_index_today_news_arrival_navigation_bac'");
		target.image_index_today_news_arrival_navigation_bac = (ImageView) finder.castView(view, R.id.image_index_today_news_arrival_navigation_bac, "field 'image_index_today_news_arrival_navigation_bac'");
		view = finder.findRequiredView(source, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
		target.linear_news_arrival_navigation = (LinearLayout) finder.castView(view, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
		view = finder.findRequiredView(source, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
		target.grid_news_arrival_navigation = (NoScrollGridView) finder.castView(view, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
		// Both the newsflash container and the NewsFlashView inside it are bound, so the holder
		// can hide the whole block or drive the flash view separately.
		view = finder.findRequiredView(source, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
		target.header_news_arrival_newsflash_base = (LinearLayout) finder.castView(view, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
		target.header_news_arrival_newsflash = (NewsFlashView) finder.castView(view, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
		// The notice block, its close control and the marquee text are bound separately, so
		// closing can hide the base while the text view stays reachable.
		view = finder.findRequiredView(source, R.id.header_news_arrival_notice_base, "field 'header_news_arrival_notice_base'");
		target.header_news_arrival_notice_base = (LinearLayout) finder.castView(view, R.id.header_news_arrival_notice_base, "field 'header_news_arrival_notice_base'");
		view = finder.findRequiredView(source, R.id.linear_notice_close, "field 'linear_notice_close'");
		target.linear_notice_close = (LinearLayout) finder.castView(view, R.id.linear_notice_close, "field 'linear_notice_close'");
		view = finder.findRequiredView(source, R.id.tv_notice_2, "field 'tv_notice_2'");
		target.tv_notice_2 = (MarqueeTextView) finder.castView(view, R.id.tv_notice_2, "field 'tv_notice_2'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
		target.header_news_arrival_banner_ad_base = (LinearLayout) finder.castView(view, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
		// The poster container and its close control are separate fields for the same reason as
		// the notice block.
		view = finder.findRequiredView(source, R.id.relative_recommend_poster_base, "field 'relative_recommend_poster_base'");
		target.relative_recommend_poster_base = (RelativeLayout) finder.castView(view, R.id.relative_recommend_poster_base, "field 'relative_recommend_poster_base'");
		view = finder.findRequiredView(source, R.id.linear_poster_close, "field 'linear_poster_close'");
		target.linear_poster_close = (LinearLayout) finder.castView(view, R.id.linear_poster_close, "field 'linear_poster_close'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_banner_ad_eleven, "field 'header_news_arrival_banner_ad_eleven'");
		target.header_news_arrival_banner_ad_eleven = (LinearLayout) finder.castView(view, R.id.header_news_arrival_banner_ad_eleven, "field 'header_news_arrival_banner_ad_eleven'");
		// For the last two fields the description names the Java field (mRecyclerViewHot,
		// mTvTotal) instead of the layout id, because the two differ. Failure messages therefore
		// point at the field.
		view = finder.findRequiredView(source, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
		target.mRecyclerViewHot = (BetterRecyclerView) finder.castView(view, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_tv_total, "field 'mTvTotal'");
		target.mTvTotal = (TextView) finder.castView(view, R.id.header_news_arrival_tv_total, "field 'mTvTotal'");
	}

	@Override
	public void unbind(T target)
	{
		target.image_index_today_news_arrival_navigation_bac = null;
		target.linear_news_arrival_navigation = null;
		target.grid_news_arrival_navigation = null;
		target.header_news_arrival_newsflash_base = null;
		target.header_news_arrival_newsflash = null;
		target.header_news_arrival_notice_base = null;
		target.linear_notice_close = null;
		target.tv_notice_2 = null;
		target.header_news_arrival_banner_ad_base = null;
		target.relative_recommend_poster_base = null;
		target.linear_poster_close = null;
		target.header_news_arrival_banner_ad_eleven = null;
		target.mRecyclerViewHot = null;
		target.mTvTotal = null;
	}
}
