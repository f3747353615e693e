/*
 * Fills the view fields of a GoodsSearchActivity from its layout and clears them again. bind finds
 * each view by resource id with findRequiredView, which throws if the id is absent, then castView
 * converts it to the field's type. The quoted field description appears only in those error
 * messages. One local `view` is reused for every lookup, so each cast must follow its own lookup.
 * unbind sets to null the same 45 fields that bind assigns, in the same order, so a view added to
 * one method must be added to the other.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.brinolor.shoppingguide.ui.widget.CustomDrawerLayout;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by GoodsSearchActivity, so the binder also serves subclasses. Every field it
 * touches is written directly from this class, so none of them can be private.
 */
public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Holds only the most recent lookup; it is overwritten before each field is assigned.
		View view;
		// The description string does not affect the lookup; ButterKnife uses it only to name the
		// missing field in the exception.
		view = finder.findRequiredView(source, R.id.relative_search_keyword_bac,
				"field 'relativeSearchKeyWordBac'");
		// castView is generic, so its return type is inferred from the field being assigned; a
		// layout view of another class fails here and not later when the field is used.
		target.relativeSearchKeyWordBac = finder.castView(
				view,
				R.id.relative_search_keyword_bac,
				"field 'relativeSearchKeyWordBac'");
		view = finder.findRequiredView(source, R.id.linear_left_back,
				"field 'linearLeftBack'");
		target.linearLeftBack = finder.castView(view, R.id.linear_left_back,
				"field 'linearLeftBack'");
		view = finder.findRequiredView(source, R.id.edt_search_keyword,
				"field 'edtSearchKeyword'");
		target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword,
				"field 'edtSearchKeyword'");
		view = finder.findRequiredView(source, R.id.tv_search_keyword,
				"field 'tvSearchKeyword'");
		target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword,
				"field 'tvSearchKeyword'");
		view = finder.findRequiredView(source, R.id.tv_search_result_num,
				"field 'tvSearchResultNum'");
		target.tvSearchResultNum = finder.castView(view,
				R.id.tv_search_result_num, "field 'tvSearchResultNum'");
		view = finder.findRequiredView(source, R.id.linear_result_remind,
				"field 'linearResultRemind'");
		target.linearResultRemind = finder.castView(view,
				R.id.linear_result_remind, "field 'linearResultRemind'");
		view = finder.findRequiredView(source,
				R.id.linear_search_keyword_and_result,
				"field 'linearSearchKeywordAndResult'");
		target.linearSearchKeywordAndResult = finder.castView(view,
				R.id.linear_search_keyword_and_result,
				"field 'linearSearchKeywordAndResult'");
		view = finder.findRequiredView(source,
				R.id.linear_search_keyword_and_result_click,
				"field 'linearSearchKeywordAndResultClick'");
		target.linearSearchKeywordAndResultClick = finder.castView(view,
				R.id.linear_search_keyword_and_result_click,
				"field 'linearSearchKeywordAndResultClick'");
		view = finder.findRequiredView(source, R.id.tv_right_search,
				"field 'tvRightSearch'");
		target.tvRightSearch = finder.castView(view, R.id.tv_right_search,
				"field 'tvRightSearch'");
		view = finder.findRequiredView(source, R.id.linear_right_search,
				"field 'linearRightSearch'");
		target.linearRightSearch = finder.castView(view,
				R.id.linear_right_search, "field 'linearRightSearch'");
		// The id prefix (tbtn) and the field prefix (tgbtn) differ; both are used as they stand,
		// and only the id decides which view is found.
		view = finder.findRequiredView(source, R.id.tbtn_list_gird,
				"field 'tgbtnListGird'");
		target.tgbtnListGird = finder.castView(view, R.id.tbtn_list_gird,
				"field 'tgbtnListGird'");
		view = finder.findRequiredView(source, R.id.linear_list_gird,
				"field 'linearListGird'");
		target.linearListGird = finder.castView(view, R.id.linear_list_gird,
				"field 'linearListGird'");
		view = finder.findRequiredView(source, R.id.tv_top_search_fix_width,
				"field 'tvTopSearchFixWidth'");
		target.tvTopSearchFixWidth = finder.castView(view,
				R.id.tv_top_search_fix_width, "field 'tvTopSearchFixWidth'");
		// No castView follows this lookup: the raw View is stored, so the viewCutLine field must
		// accept a plain View.
		view = finder.findRequiredView(source, R.id.view_cut_line,
				"field 'viewCutLine'");
		target.viewCutLine = view;
		view = finder.findRequiredView(source, R.id.search_history_scrollview,
				"field 'searchHistoryScrollview'");
		target.searchHistoryScrollview = finder.castView(view,
				R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
		view = finder.findRequiredView(source, R.id.linear_hot_list,
				"field 'linearHotList'");
		target.linearHotList = finder.castView(view, R.id.linear_hot_list,
				"field 'linearHotList'");
		view = finder.findRequiredView(source, R.id.tv_search_hot,
				"field 'tvSearchHot'");
		target.tvSearchHot = finder.castView(view, R.id.tv_search_hot,
				"field 'tvSearchHot'");
		view = finder.findRequiredView(source, R.id.flowlayout_search_hot,
				"field 'flowlayoutSearchHot'");
		target.flowlayoutSearchHot = finder.castView(view,
				R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
		view = finder.findRequiredView(source, R.id.linear_category_list,
				"field 'linearCategoryList'");
		target.linearCategoryList = finder.castView(view, R.id.linear_category_list,
				"field 'linearCategoryList'");
		view = finder.findRequiredView(source, R.id.tv_search_category,
				"field 'tvSearchCategory'");
		target.tvSearchCategory = finder.castView(view, R.id.tv_search_category,
				"field 'tvSearchCategory'");
		view = finder.findRequiredView(source, R.id.flowlayout_search_category,
				"field 'flowlayoutSearchCategory'");
		target.flowlayoutSearchCategory = finder.castView(view,
				R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
		view = finder.findRequiredView(source, R.id.linear_history_list,
				"field 'linearHistoryList'");
		target.linearHistoryList = finder.castView(view, R.id.linear_history_list,
				"field 'linearHistoryList'");
		view = finder.findRequiredView(source, R.id.tv_search_history,
				"field 'tvSearchHistory'");
		target.tvSearchHistory = finder.castView(view, R.id.tv_search_history,
				"field 'tvSearchHistory'");
		view = finder.findRequiredView(source, R.id.flowlayout_search_history,
				"field 'flowlayoutSearchHistory'");
		target.flowlayoutSearchHistory = finder.castView(view,
				R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
		view = finder.findRequiredView(source, R.id.linear_clear_history,
				"field 'linearClearHistory'");
		target.linearClearHistory = finder.castView(view,
				R.id.linear_clear_history, "field 'linearClearHistory'");
		// These fields use underscore names as they stand; the description strings repeat them so
		// errors point at the right field.
		view = finder.findRequiredView(source, R.id.layout_search_word_relative,
				"field 'layout_search_word_relative'");
		target.layout_search_word_relative = finder.castView(view,
				R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
		view = finder.findRequiredView(source, R.id.list_relative_search_word,
				"field 'list_relative_search_word'");
		target.list_relative_search_word = finder.castView(view,
				R.id.list_relative_search_word, "field 'list_relative_search_word'");
		// The field name and the id differ here: layout_search_result_list is stored in
		// relativeSearchResult, and the error text names the field.
		view = finder.findRequiredView(source, R.id.layout_search_result_list,
				"field 'relativeSearchResult'");
		target.relativeSearchResult = finder.castView(view,
				R.id.layout_search_result_list, "field 'relativeSearchResult'");
		// The view with id swipe_target is stored in recyResult; renaming that id in the layout
		// would break this lookup.
		view = finder.findRequiredView(source, R.id.swipe_target,
				"field 'recyResult'");
		target.recyResult = finder.castView(view, R.id.swipe_target,
				"field 'recyResult'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout,
				"field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout,
				"field 'swipeToLoadLayout'");
		// Like relativeSearchResult, the field name here does not follow the id;
		// layout_search_result_recommend is stored in relativeSearchRecommend.
		view = finder.findRequiredView(source, R.id.layout_search_result_recommend,
				"field 'relativeSearchRecommend'");
		target.relativeSearchRecommend = finder.castView(view,
				R.id.layout_search_result_recommend, "field 'relativeSearchRecommend'");
		view = finder.findRequiredView(source, R.id.recycler_view_search_recommend,
				"field 'recyclerViewSearchRecommend'");
		target.recyclerViewSearchRecommend = finder.castView(view,
				R.id.recycler_view_search_recommend, "field 'recyclerViewSearchRecommend'");
		view = finder.findRequiredView(source, R.id.relative_float_btn,
				"field 'relativeFloatBtn'");
		target.relativeFloatBtn = finder.castView(view,
				R.id.relative_float_btn, "field 'relativeFloatBtn'");
		view = finder.findRequiredView(source, R.id.linear_float_btn_num,
				"field 'linearFloatBtnNum'");
		target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num,
				"field 'linearFloatBtnNum'");
		// The current and total counters of the floating button are two separate TextViews under
		// linearFloatBtnNum, each bound on its own.
		view = finder.findRequiredView(source, R.id.tv_float_btn_num_current,
				"field 'tvFloatBtnNumCurrent'");
		target.tvFloatBtnNumCurrent = finder.castView(view,
				R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
		view = finder.findRequiredView(source, R.id.tv_float_btn_num_total,
				"field 'tvFloatBtnNumTotal'");
		target.tvFloatBtnNumTotal = finder.castView(view,
				R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
		view = finder.findRequiredView(source, R.id.linear_float_btn_to_top,
				"field 'linearFloatBtnToTop'");
		target.linearFloatBtnToTop = finder.castView(view,
				R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
		view = finder.findRequiredView(source, R.id.image_error_reminder,
				"field 'imageErrorReminder'");
		target.imageErrorReminder = finder.castView(view,
				R.id.image_error_reminder, "field 'imageErrorReminder'");
		view = finder.findRequiredView(source, R.id.tv_error_reminder,
				"field 'tvErrorReminder'");
		target.tvErrorReminder = finder.castView(view,
				R.id.tv_error_reminder, "field 'tvErrorReminder'");
		view = finder.findRequiredView(source, R.id.btn_error_reload,
				"field 'btnErrorReload'");
		target.btnErrorReload = finder.castView(view, R.id.btn_error_reload,
				"field 'btnErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_error_reload,
				"field 'linearErrorReload'");
		target.linearErrorReload = finder.castView(view, R.id.linear_error_reload,
				"field 'linearErrorReload'");
		view = finder.findRequiredView(source, R.id.linear_loading,
				"field 'linearLoading'");
		target.linearLoading = finder.castView(view,
                R.id.linear_loading, "field 'linearLoading'");
		// The id custom_dialog_progress_message is stored in tvLoadingMessage, so the loading text
		// is reached through this field and not through the id's name.
		view = finder.findRequiredView(source, R.id.custom_dialog_progress_message,
				"field 'tvLoadingMessage'");
		target.tvLoadingMessage = finder.castView(view,
				R.id.custom_dialog_progress_message, "field 'tvLoadingMessage'");
		view = finder.findRequiredView(source, R.id.order_view_search_result_list,
				"field 'orderByView'");
		target.orderByView = finder.castView(view,
				R.id.order_view_search_result_list, "field 'orderByView'");
		// This is the last lookup. If any earlier lookup or cast throws, the fields before it stay
		// assigned and this one and the rest keep their old values.
		view = finder.findRequiredView(source, R.id.drawer_search_filter,
                "field 'draFilter'");
        target.draFilter = finder.castView(view,
                R.id.drawer_search_filter, "field 'draFilter'");
	}

	/**
	 * Only the fields are cleared; bind registers no listeners, so there is nothing else to undo.
	 */
	@Override
	public void unbind(T target) {
		// The order mirrors bind, which makes it easy to check that every bound field is cleared.
		target.relativeSearchKeyWordBac = null;
		target.linearLeftBack = null;
		target.edtSearchKeyword = null;
		target.tvSearchKeyword = null;
		target.tvSearchResultNum = null;
		target.linearResultRemind = null;
		target.linearSearchKeywordAndResult = null;
		target.linearSearchKeywordAndResultClick = null;
		target.tvRightSearch = null;
		target.linearRightSearch = null;
		target.tgbtnListGird = null;
		target.linearListGird = null;
		target.tvTopSearchFixWidth = null;
		target.viewCutLine = null;
		target.searchHistoryScrollview = null;
		target.linearHotList = null;
		target.tvSearchHot = null;
		target.flowlayoutSearchHot = null;
		target.linearCategoryList = null;
		target.tvSearchCategory = null;
		target.flowlayoutSearchCategory = null;
		target.linearHistoryList = null;
		target.tvSearchHistory = null;
		target.flowlayoutSearchHistory = null;
		target.linearClearHistory = null;
		target.layout_search_word_relative = null;
		target.list_relative_search_word = null;
		target.relativeSearchResult = null;
		target.recyResult = null;
		target.swipeToLoadLayout = null;
		target.relativeSearchRecommend = null;
		target.recyclerViewSearchRecommend = null;
		target.relativeFloatBtn = null;
		target.linearFloatBtnNum = null;
		target.tvFloatBtnNumCurrent = null;
		target.tvFloatBtnNumTotal = null;
		target.linearFloatBtnToTop = null;
		target.imageErrorReminder = null;
		target.tvErrorReminder = null;
		target.btnErrorReload = null;
		target.linearErrorReload = null;
		target.linearLoading = null;
		target.tvLoadingMessage = null;
		target.orderByView = null;
		// The last field bind assigns; after this the activity holds none of the bound views.
		target.draFilter = null;
	}
}
