/*
 * Copies views out of an inflated search layout into the package-private fields of
 * DtkSearchFragment, and clears them again. bind looks up each view by its resource id in source
 * through the ButterKnife Finder. It casts each view to the type of the receiving field and
 * assigns it. unbind sets the same fields back to null. The fragment calls bind after creating its
 * view and calls unbind in onDestroyView, so the fields hold views only between those two calls.
 */
package com.brinolor.shoppingguide.ui.fragment.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type bound T lets this binder fill a DtkSearchFragment or any subclass, because it only
 * assigns fields declared on DtkSearchFragment.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an error naming the quoted field when
   * the id is absent from source. castView fails the same way when the found view is not of the
   * field's declared type. A layout edit that drops or retypes one of these views therefore breaks
   * binding at runtime instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T fragment, Object source) {
    fragment.linear_left_back =
        finder.castView(finder.findRequiredView(source, R.id.linear_left_back,
            "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
    // The field name differs from its id here: linearSearchEditBac receives the view with id
    // linear_search_keyword_bac, so renaming either side must keep this pairing.
    fragment.linearSearchEditBac =
        finder.castView(finder.findRequiredView(source, R.id.linear_search_keyword_bac,
            "field 'linearSearchEditBac'"), R.id.linear_search_keyword_bac,
            "field 'linearSearchEditBac'");
    // castView takes its target type from the assignment, so the layout view must be a
    // CleanableEditText, the widget the fragment returns from getSearchEdit.
    fragment.edtSearchKeyword =
        finder.castView(finder.findRequiredView(source, R.id.edt_search_keyword,
            "field 'edtSearchKeyword'"), R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    fragment.linearSearchTvBac =
        finder.castView(finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac,
            "field 'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac,
            "field 'linearSearchTvBac'");
    fragment.tvSearchKeyword =
        finder.castView(finder.findRequiredView(source, R.id.tv_search_keyword,
            "field 'tvSearchKeyword'"), R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    fragment.linearRightIconSearch =
        finder.castView(finder.findRequiredView(source, R.id.linear_right_icon_search,
            "field 'linearRightIconSearch'"), R.id.linear_right_icon_search,
            "field 'linearRightIconSearch'");
    fragment.layout_search_word_relative =
        finder.castView(finder.findRequiredView(source, R.id.layout_search_word_relative,
            "field 'layout_search_word_relative'"), R.id.layout_search_word_relative,
            "field 'layout_search_word_relative'");
    fragment.list_relative_search_word =
        finder.castView(finder.findRequiredView(source, R.id.list_relative_search_word,
            "field 'list_relative_search_word'"), R.id.list_relative_search_word,
            "field 'list_relative_search_word'");
    fragment.searchHistoryScrollview =
        finder.castView(finder.findRequiredView(source, R.id.search_history_scrollview,
            "field 'searchHistoryScrollview'"), R.id.search_history_scrollview,
            "field 'searchHistoryScrollview'");
    // Each of the three tag areas (hot, category, history) binds a LinearLayout wrapper, a
    // TextView title and a TagFlowLayout, and the layout must contain every one of them.
    fragment.linearHotList =
        finder.castView(finder.findRequiredView(source, R.id.linear_hot_list,
            "field 'linearHotList'"), R.id.linear_hot_list, "field 'linearHotList'");
    fragment.tvSearchHot =
        finder.castView(finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'"),
            R.id.tv_search_hot, "field 'tvSearchHot'");
    fragment.flowlayoutSearchHot =
        finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_hot,
            "field 'flowlayoutSearchHot'"), R.id.flowlayout_search_hot,
            "field 'flowlayoutSearchHot'");
    fragment.linearCategoryList =
        finder.castView(finder.findRequiredView(source, R.id.linear_category_list,
            "field 'linearCategoryList'"), R.id.linear_category_list,
            "field 'linearCategoryList'");
    fragment.tvSearchCategory =
        finder.castView(finder.findRequiredView(source, R.id.tv_search_category,
            "field 'tvSearchCategory'"), R.id.tv_search_category, "field 'tvSearchCategory'");
    fragment.flowlayoutSearchCategory =
        finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_category,
            "field 'flowlayoutSearchCategory'"), R.id.flowlayout_search_category,
            "field 'flowlayoutSearchCategory'");
    fragment.linearHistoryList =
        finder.castView(finder.findRequiredView(source, R.id.linear_history_list,
            "field 'linearHistoryList'"), R.id.linear_history_list, "field 'linearHistoryList'");
    fragment.tvSearchHistory =
        finder.castView(finder.findRequiredView(source, R.id.tv_search_history,
            "field 'tvSearchHistory'"), R.id.tv_search_history, "field 'tvSearchHistory'");
    fragment.flowlayoutSearchHistory =
        finder.castView(finder.findRequiredView(source, R.id.flowlayout_search_history,
            "field 'flowlayoutSearchHistory'"), R.id.flowlayout_search_history,
            "field 'flowlayoutSearchHistory'");
    fragment.linearClearHistory =
        finder.castView(finder.findRequiredView(source, R.id.linear_clear_history,
            "field 'linearClearHistory'"), R.id.linear_clear_history, "field 'linearClearHistory'");
  }

  /**
   * Nulls each of the nineteen fields set in bind, the same set in the same order. A field added
   * to bind needs a matching line here, or it keeps a reference to the destroyed view.
   */
  @Override
  public void unbind(T fragment) {
    fragment.linear_left_back = null;
    fragment.linearSearchEditBac = null;
    fragment.edtSearchKeyword = null;
    fragment.linearSearchTvBac = null;
    fragment.tvSearchKeyword = null;
    fragment.linearRightIconSearch = null;
    fragment.layout_search_word_relative = null;
    fragment.list_relative_search_word = null;
    fragment.searchHistoryScrollview = null;
    fragment.linearHotList = null;
    fragment.tvSearchHot = null;
    fragment.flowlayoutSearchHot = null;
    fragment.linearCategoryList = null;
    fragment.tvSearchCategory = null;
    fragment.flowlayoutSearchCategory = null;
    fragment.linearHistoryList = null;
    fragment.tvSearchHistory = null;
    fragment.flowlayoutSearchHistory = null;
    fragment.linearClearHistory = null;
  }
}
