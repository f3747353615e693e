/*
 * Runs the search screen. The layout fragment_search_dtk is inflated, its views are bound with
 * ButterKnife, and a SearchFragmentPresenter built around this fragment reads them through the
 * SearchHistoryViews getters. initViews creates the presenter and initData wires the back button
 * and marks the fragment initialized. loadData then has the presenter set up the search bar and
 * history once the page is visible and initialized, and only once. searchKeyword starts a search
 * from code, and page start and end go to StatAgent.
 */
package com.brinolor.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.presenter.fpresenter.SearchFragmentPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.HotSearchListView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.SearchHistoryViews;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.brinolor.shoppingguide.util.view.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SearchHistoryViews {

    private static String TAG = DtkSearchFragment.class.getSimpleName();


    @Bind(R.id.linear_left_back) LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac) LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword) CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac) LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword) TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search) LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative) RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word) ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview) ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list) LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot) TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot) TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list) LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category) TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category) TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list) LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history) TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history) TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history) LinearLayout linearClearHistory;

    /**
     * Created in initViews. loadData, searchKeyword and onResume call it and rely on initViews
     * having run first.
     */
    private HotSearchListView presenter;
    /**
     * Turns true after the first setup in loadData, so initSearchBar and initHistoryAndSuggest run
     * at most once per fragment instance.
     */
    private boolean dataLoaded =false;

    /**
     * The tag is stored in the arguments under the key category_tag; nothing in this class reads
     * it back.
     */
    public static DtkSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("category_tag",tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each getter hands a bound view to the presenter and returns null once the view has been
     * unbound.
     */
    @Override public LinearLayout getHintBackground() {
        return linearSearchTvBac;
    }

    @Override public TextView getHintText() {
        return tvSearchKeyword;
    }

    @Override public LinearLayout getHotLayout() {
        return linearHotList;
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // onPageEnd is reported only when hasBeenVisible is set; it pairs with the onPageStart
        // call in lazyLoad.
        if (hasBeenVisible) {
            // 统计：页面结束
            StatAgent.onPageEnd();
        }
    }

    @Override protected void loadData() {
        // Runs from initData and possibly from other callers. Whichever call first sees
        // visibleToUser and initialized both true does the setup, and dataLoaded turns later calls
        // into no-ops.
        if (visibleToUser && initialized && !dataLoaded) {
            presenter.initSearchBar();
            presenter.initHistoryAndSuggest();
            dataLoaded =true;
        }
    }



    @Override protected void initData() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The edit field can be null after unbinding, so the keyboard is hidden only while
                // the field is bound; the activity finishes either way.
                if(edtSearchKeyword!=null){
                    KeyboardUtil.hideKeyboard(edtSearchKeyword,0);
                }
                activity.finish();
            }
        });
        // initialized must be set before loadData so its guard can pass. If the page is already
        // visible, setup happens right here.
        initialized =true;
        loadData();
    }

    @Override public void initViews() {
        this.presenter = new SearchFragmentPresenter(this);
    }

    public String getKeyword(){
        if(edtSearchKeyword!=null){
            // trim strips spaces at both ends, so "  shoes " returns "shoes". When the field is
            // unbound the method returns "" rather than null.
            String content= "" + edtSearchKeyword.getText().toString();
            return content.trim();
        }
        return "";
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view built by the superclass sets every @Bind field before the getters are
        // used; onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onItemClick(int i) {
        return;
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override public void lazyLoad() {
        super.lazyLoad();
        StatAgent.onPageStart(TAG); // 统计：页面开始
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    /**
     * 主动搜索关键词
     */
    public void searchKeyword(String word){
        // Null and empty words are skipped. A word made only of spaces still passes, since no trim
        // is applied.
        if(word!= null && !word.equals("") && word.length() >0){
            Goods_Search_Hot_New item =new Goods_Search_Hot_New();
            item.setAct(1);
            item.setName(word);
            item.setDescribe(word);
            // The word is shown in both the edit field and the hint text.
            // setSelection(word.length()) puts the cursor after the last character, for example at
            // 5 for "shoes". The presenter then runs the search with the built item.
            edtSearchKeyword.setText(word);
            tvSearchKeyword.setText(word);
            edtSearchKeyword.setSelection(word.length());
            presenter.search(item);
        }
    }

    @Override public Intent getIntent() {
        return activity.getIntent();
    }

    @Override public void onRefresh() {
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so getters such as getSearchEdit return null until a
        // new view is bound.
        ButterKnife.unbind(this);
    }

    @Override public CleanableEditText getSearchEdit() {
        return edtSearchKeyword;
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public LinearLayout getSearchButtonLayout() {
        return linearRightIconSearch;
    }

    @Override public LinearLayout getCategoryLayout() {
        return linearCategoryList;
    }

    @Override public LinearLayout getHistoryLayout() {
        return linearHistoryList;
    }

    @Override public TagFlowLayout getHotTagLayout() {
        return flowlayoutSearchHot;
    }

    @Override public TagFlowLayout getCategoryTags() {
        return flowlayoutSearchCategory;
    }

    @Override public TagFlowLayout getHistoryTags() {
        return flowlayoutSearchHistory;
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onResume() {
        super.onResume();

        // History is reloaded on every resume, not only the first. The call uses the presenter, so
        // it assumes initViews has already run.
        presenter.reloadHistory();
    }


    @Override public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override public RelativeLayout getSuggestContainer() {
        return layout_search_word_relative;
    }

    @Override public ListView getSuggestList() {
        return list_relative_search_word;
    }
}
