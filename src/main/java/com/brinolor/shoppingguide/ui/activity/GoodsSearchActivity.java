/*
 * Search results screen that swaps its top bar between two modes: a result mode, which shows the
 * keyword and the result count, and an edit mode with a text field and a right-hand search button.
 * Searches start from the keyboard's search action or from that button, and both go through
 * searchInput, which validates the text before asking SearchResultPresenter to search. The
 * presenter receives every widget through the FilterViews getters, including a recommendation grid
 * used as the empty view and a right-side filter drawer that the back key closes first. The search
 * type from the intent decides whether the list/grid switch is shown.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.config.RecyclerLayoutPrefs;
import com.brinolor.shoppingguide.presenter.apresenter.SearchResultPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.SearchResultContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.FilterViews;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.brinolor.shoppingguide.ui.widget.CustomDrawerLayout;
import com.brinolor.shoppingguide.ui.widget.GoodsListOrderByFilterView;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.SpaceItemDecoration;
import com.brinolor.shoppingguide.util.view.KeyboardUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索结果页。intent：intent_search_keyword 关键词，intent_search_type 1 站内搜 / 2 全网搜。
 * 点关键词进入编辑，可在本页换词搜索
 */
public class GoodsSearchActivity extends BaseActivity implements FilterViews, OnRefreshListener {
    //region 控件绑定
    @Bind(R.id.relative_search_keyword_bac)
    RelativeLayout relativeSearchKeyWordBac;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.tv_search_result_num)
    TextView tvSearchResultNum;
    @Bind(R.id.linear_result_remind)
    LinearLayout linearResultRemind;
    @Bind(R.id.linear_search_keyword_and_result)
    LinearLayout linearSearchKeywordAndResult;
    @Bind(R.id.linear_search_keyword_and_result_click)
    LinearLayout linearSearchKeywordAndResultClick;
    @Bind(R.id.tv_right_search)
    TextView tvRightSearch;
    @Bind(R.id.linear_right_search)
    LinearLayout linearRightSearch;
    @Bind(R.id.tbtn_list_gird)
    ToggleButton tgbtnListGird;
    @Bind(R.id.linear_list_gird)
    LinearLayout linearListGird;
    @Bind(R.id.tv_top_search_fix_width)
    TextView tvTopSearchFixWidth;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.layout_search_result_list)
    RelativeLayout relativeSearchResult;
    @Bind(R.id.swipe_target)
    RecyclerView recyResult;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.layout_search_result_recommend)
    RelativeLayout relativeSearchRecommend;
    @Bind(R.id.recycler_view_search_recommend)
    RecyclerView recyclerViewSearchRecommend;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.order_view_search_result_list)
    GoodsListOrderByFilterView orderByView;
    @Bind(R.id.drawer_search_filter)
    CustomDrawerLayout draFilter;
    //endregion

    private SearchResultContract searchPresenter;
    /**
     * Read from intent_search_type and defaulting to 1; only type 1 shows the list/grid switch,
     * and this is checked both in initData and in showResultMode.
     */
    private int searchType;
    private GridLayoutManager gridLayoutManager;
    /**
     * Separate instances with identical arguments: one for the result grid and one for the
     * recommendation grid. Both are handed to the presenter.
     */
    private SpaceItemDecoration goodsDecoration;
    private SpaceItemDecoration spaceDecoration;

    @Override
    protected void preInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchType = intent.getIntExtra("intent_search_type", 1);
        // 结果列表：两列，列表模式时每项占两列
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyResult.setLayoutManager(gridLayoutManager);
        goodsDecoration = new SpaceItemDecoration(getApplicationContext(), 10003, 5);
        recyResult.addItemDecoration(goodsDecoration);
        // 无结果时的推荐列表
        recyclerViewSearchRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        spaceDecoration = new SpaceItemDecoration(getApplicationContext(), 10003, 5);
        recyclerViewSearchRecommend.addItemDecoration(spaceDecoration);
        swipeToLoadLayout.setOnRefreshListener(this);

        // The initial switch state comes from RecyclerLayoutPrefs and is checked only when the
        // stored value equals 50002; later toggles go to switchListMode.
        tgbtnListGird.setChecked(RecyclerLayoutPrefs.getLayoutManagerModel(getApplicationContext()) == 50002);
        linearListGird.setVisibility(searchType == 1 ? View.VISIBLE : View.GONE);
        linearLeftBack.setOnClickListener(this);
        linearSearchKeywordAndResultClick.setOnClickListener(this);
        linearRightSearch.setOnClickListener(this);
        tgbtnListGird.setOnClickListener(this);
        // The keyboard's search key runs the same path as the right-hand button. Returning true
        // consumes the event, and any other action returns false so that default handling
        // continues.
        edtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        searchPresenter = new SearchResultPresenter(this);
    }

    @Override
    protected void afterInit() {
        // Starting the search needs both the presenter and the views prepared in initData to be in
        // place.
        searchPresenter.initSearch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                finish();
                break;
            // 点关键词：编辑关键词
            case R.id.linear_search_keyword_and_result_click:
                showEditMode();
                break;
            case R.id.linear_right_search:
                searchInput();
                break;
            case R.id.tbtn_list_gird:
                // A ToggleButton flips its checked state before the click listener fires, so
                // isChecked here gives the new state.
                searchPresenter.switchListMode(tgbtnListGird.isChecked());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open right-side filter drawer takes the first back press; only a second press leaves
        // the screen.
        if (draFilter.isDrawerOpen(Gravity.RIGHT)) {
            draFilter.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches the top bar to editing: the keyword row and the list/grid switch are hidden, the
     * field and the search button are shown, and the field starts out with the current keyword.
     * showResultMode undoes these visibility changes.
     */
    private void showEditMode() {
        linearSearchKeywordAndResult.setVisibility(View.GONE);
        linearListGird.setVisibility(View.GONE);
        linearRightSearch.setVisibility(View.VISIBLE);
        edtSearchKeyword.setVisibility(View.VISIBLE);
        edtSearchKeyword.setText(tvSearchKeyword.getText());
        // Places the cursor after the last character; for the keyword "shoes" the selection is 5.
        edtSearchKeyword.setSelection(edtSearchKeyword.getText().length());
        edtSearchKeyword.requestFocus();
    }

    /**
     * Reverses showEditMode; the list/grid switch again follows searchType, so type 2 keeps it
     * hidden.
     */
    private void showResultMode() {
        edtSearchKeyword.setVisibility(View.GONE);
        linearRightSearch.setVisibility(View.GONE);
        linearSearchKeywordAndResult.setVisibility(View.VISIBLE);
        linearListGird.setVisibility(searchType == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Trims the field first; an empty or whitespace-only entry shows a toast and leaves edit mode
     * open. Otherwise, for an entry of "  shoes " the keyboard hides, the result mode returns, and
     * the presenter receives "shoes".
     */
    private void searchInput() {
        String keyword = edtSearchKeyword.getText().toString().trim();
        if (keyword.length() == 0) {
            ToastUtils.show("请输入搜索关键词");
            return;
        }
        KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
        showResultMode();
        searchPresenter.searchKeyword(keyword);
    }

    /**
     * Pull-to-refresh is handed to refreshResult; the text field is not read here.
     */
    @Override
    public void onRefresh() {
        searchPresenter.refreshResult();
    }

    //region FilterViews：方法名与控件按类型对应
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyResult;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    /**
     * Returns the recommendation panel, which the setup in initData marks as the no-result list,
     * as the empty layout.
     */
    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeSearchRecommend;
    }

    /**
     * Only the result grid's manager is exposed; the recommendation grid keeps its own manager,
     * which no getter returns.
     */
    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getCurrentNumText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getTotalNumText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Lets the presenter read the launch extras such as intent_search_keyword; searchType has
     * already been read from this intent in initData.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public SpaceItemDecoration getGoodsDecoration() {
        return goodsDecoration;
    }

    @Override
    public SpaceItemDecoration getSpaceDecoration() {
        return spaceDecoration;
    }

    @Override
    public TextView getKeywordText() {
        // showEditMode copies this view's text into the field, so whatever the presenter writes
        // here becomes the starting edit text.
        return tvSearchKeyword;
    }

    /**
     * The filter drawer whose right-gravity state onBackPressed checks.
     */
    @Override
    public DrawerLayout getDrawerLayout() {
        return draFilter;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getMaxPriceText() {
        return tvRightSearch;
    }

    @Override
    public TextView getErrorText() {
        return tvErrorReminder;
    }

    @Override
    public TextView getResultNumText() {
        return tvSearchResultNum;
    }

    @Override
    public GoodsListOrderByFilterView getOrderByView() {
        return orderByView;
    }

    /**
     * The clickable area whose click, wired in initData, opens edit mode.
     */
    @Override
    public LinearLayout getConfirmLayout() {
        return linearSearchKeywordAndResultClick;
    }

    @Override
    public TagFlowLayout getSizeTags() {
        return flowlayoutSearchHot;
    }

    @Override
    public LinearLayout getSizeContainer() {
        return linearHotList;
    }

    /**
     * The same container that showEditMode shows and showResultMode hides, so any visibility the
     * presenter sets on it is replaced at the next mode switch.
     */
    @Override
    public LinearLayout getPriceLayout() {
        return linearRightSearch;
    }

    /**
     * The list/grid switch container; its visibility is also set from searchType in initData and
     * at each mode switch.
     */
    @Override
    public LinearLayout getRangeLayout() {
        return linearListGird;
    }

    @Override
    public LinearLayout getTagContainer() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getColorLayout() {
        return linearHistoryList;
    }

    @Override
    public LinearLayout getResetLayout() {
        return linearClearHistory;
    }

    /**
     * The keyword and result row that the two mode switches hide and show.
     */
    @Override
    public LinearLayout getSizeLayout() {
        return linearSearchKeywordAndResult;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public TagFlowLayout getColorTags() {
        return flowlayoutSearchCategory;
    }

    @Override
    public RelativeLayout getFilterFooter() {
        return layout_search_word_relative;
    }

    /**
     * The related-word ListView inside the layout returned by getFilterFooter.
     */
    @Override
    public ListView getBrandList() {
        return list_relative_search_word;
    }

    @Override
    public RelativeLayout getResultLayout() {
        return relativeSearchResult;
    }

    @Override
    public RelativeLayout getDrawerHeader() {
        return relativeSearchKeyWordBac;
    }

    @Override
    public RecyclerView getRecommendRecycler() {
        return recyclerViewSearchRecommend;
    }

    /**
     * The editable keyword field that searchInput reads and showEditMode fills.
     */
    @Override
    public CleanableEditText getDrawerSearch() {
        return edtSearchKeyword;
    }

    @Override
    public TagFlowLayout getStyleTags() {
        return flowlayoutSearchHistory;
    }
    //endregion
}
