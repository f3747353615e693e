/*
 * Runs the in-site search screen: the search box, tag blocks of hot words, categories and history,
 * and a suggestion list filtered as the user types. initSearchBar must come before
 * initHistoryAndSuggest, because it sets the activity that the suggestion adapter is built with.
 * Hot words and history are held in fields so that showSuggest can match typed text against both.
 * History is read from the search DAO and cleared by setting its rows to status 0. Every search
 * path (typed text, a tag, a suggestion or the default word) ends in search, which fills the box
 * and opens GoodsSearchActivity with search type 1.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.dao.GoodsSearchDao;
import com.brinolor.shoppingguide.dao.GoodsSearchDaoImpl;
import com.brinolor.shoppingguide.dao.TodayClassifyDao;
import com.brinolor.shoppingguide.model.db.Goods_Search_History;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.model.response.ResponseHotSearch;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.persistence.TodayClassifyDaoImpl;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.HotSearchListView;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchActivity;
import com.brinolor.shoppingguide.ui.fragment.holder.SearchHistoryViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.view.KeyboardUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 站内搜（DtkSearchFragment）：搜索栏、热门搜索（home/hot-search）、分类（缓存的 Today_Classify）、搜索历史、联想词；搜索打开结果页
 */
public class SearchFragmentPresenter implements HotSearchListView {

    private SearchHistoryViews views;
    private Activity activity;
    private GoodsSearchDao searchDao = new GoodsSearchDaoImpl();
    private TodayClassifyDao classifyDao = new TodayClassifyDaoImpl();

    private Goods_Search_Hot_New defaultWord;          // 搜索框默认词（打开搜索页时带入）
    /**
     * Hot words last shown, from the cache or from the server; showSuggest matches typed text
     * against them.
     */
    private List<Goods_Search_Hot_New> hotList = new ArrayList<>();
    /**
     * History rows with status 1, newest first; replaced by reloadHistory.
     */
    private List<Goods_Search_History> historyList = new ArrayList<>();
    /**
     * Backing list of suggestAdapter; it is cleared and refilled in place, so the adapter sees
     * changes after notifyDataSetChanged.
     */
    private List<String> suggestList = new ArrayList<>();
    private ArrayAdapter<String> suggestAdapter;

    public SearchFragmentPresenter(SearchHistoryViews views) {
        this.views = views;
    }

    /**
     * 搜索栏、热搜词与分类
     */
    @Override
    public void initSearchBar() {
        activity = views.getActivity();
        // The default word comes from the launching intent and may be null; its describe text
        // becomes the hint.
        defaultWord = (Goods_Search_Hot_New) views.getIntent().getSerializableExtra("intent_search_data_from");
        if (defaultWord != null && defaultWord.getDescribe() != null) {
            views.getHintText().setText(defaultWord.getDescribe());
        }
        views.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Suggestions use the trimmed text, but the hint follows the raw length, so typing
                // only spaces hides the hint and shows no suggestions.
                String word = s.toString().trim();
                views.getHintBackground().setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                showSuggest(word);
            }
        });
        views.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                    return true;
                }
                return false;
            }
        });
        // 搜索按钮
        views.getSearchButtonLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput();
            }
        });
        loadHotWords();
        showCategories();
    }

    /**
     * 搜索历史与联想词列表
     */
    @Override
    public void initHistoryAndSuggest() {
        // 清空历史
        views.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets every status 1 row to status 0 instead of deleting it, then reads
                // the history again so the block hides.
                ContentValues values = new ContentValues();
                values.put("status", 0);
                searchDao.update(values, "status=1");
                reloadHistory();
            }
        });
        suggestAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, suggestList);
        views.getSuggestList().setAdapter(suggestAdapter);
        views.getSuggestList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Suggestions are plain strings, so each is wrapped as a word with act 1 before
                // searching.
                search(newWord(suggestList.get(position)));
            }
        });
        reloadHistory();
    }

    /**
     * 重新读取搜索历史（从结果页返回时）
     */
    @Override
    public void reloadHistory() {
        // Also replaces historyList, so suggestions use the latest history after the user returns
        // from the results page.
        historyList = searchDao.queryHistoryRange("status=1", "search_time desc");
        List<Goods_Search_Hot_New> words = new ArrayList<>();
        for (Goods_Search_History history : historyList) {
            words.add(newWord(history.getName()));
        }
        showTags(views.getHistoryLayout(), views.getHistoryTags(), words);
    }

    /**
     * 搜索一个词：填入搜索框，打开结果页（结果页记录搜索历史）
     */
    @Override
    public void search(Goods_Search_Hot_New search_hot) {
        String keyword = search_hot.getName();
        views.getSearchEdit().setText(keyword);
        views.getSearchEdit().setSelection(keyword.length());
        // setText fires afterTextChanged, which can make suggestions visible again, so the
        // container is hidden after the text is set.
        views.getSuggestContainer().setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(views.getSearchEdit(), 0);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        intent.putExtra("intent_search_keyword", keyword);
        intent.putExtra("intent_search_type", 1);
        activity.startActivity(intent);
    }

    /**
     * 搜索框中的词；为空时搜默认词（act==1 时），否则提示
     */
    private void searchInput() {
        String keyword = views.getSearchEdit().getText().toString().trim();
        // Typed text comes first; an empty box falls back to the default word only when its act is
        // 1, and otherwise shows a prompt.
        if (keyword.length() > 0) {
            search(newWord(keyword));
        } else if (defaultWord != null && defaultWord.getAct() == 1) {
            search(defaultWord);
        } else {
            ToastUtils.show("请输入搜索关键词");
        }
    }

    private Goods_Search_Hot_New newWord(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        // act 1 meets the check searchInput applies to a default word; name is the keyword
        // searched and describe is the label shown on a tag.
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        return word;
    }

    /**
     * 热搜词：先显示缓存，再取服务器的词（新词存入缓存）
     */
    private void loadHotWords() {
        // Cached words appear at once; the server's list replaces them when it arrives.
        showHotWords(searchDao.queryHotNew(""));
        Map<String, String> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/hot-search"));
        ApiClient.create("http://api.shopguide.example/")
                .getHotSearch(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHotSearch>() {
                    @Override
                    public void call(ResponseHotSearch response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            List<Goods_Search_Hot_New> newWords = new ArrayList<>();
                            for (Goods_Search_Hot_New word : response.getData()) {
                                // Single quotes in a name are doubled so it stays one SQL string
                                // literal; only names with no cached row are inserted.
                                if (searchDao.countHotNew("name='" + word.getName().replace("'", "''") + "'") == 0) {
                                    newWords.add(word);
                                }
                            }
                            searchDao.insertHotNew(newWords);
                            // All words from the server are shown, including ones already cached,
                            // not only the newly inserted ones.
                            showHotWords(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("SearchFragmentPresenter_loadHotWords--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    private void showHotWords(List<Goods_Search_Hot_New> words) {
        // A null search box means the views are not available, so neither hotList nor the tags
        // change.
        if (views.getSearchEdit() == null) {
            return;
        }
        hotList = words;
        showTags(views.getHotLayout(), views.getHotTagLayout(), words);
    }

    /**
     * 分类：启动时缓存的分类名，点击搜索该分类
     */
    private void showCategories() {
        List<Goods_Search_Hot_New> categories = new ArrayList<>();
        // Categories come only from the local classify cache; no request is made here.
        for (Today_Classify classify : classifyDao.query("", "")) {
            categories.add(newWord(classify.getTitle()));
        }
        showTags(views.getCategoryLayout(), views.getCategoryTags(), categories);
    }

    private void showTags(LinearLayout block, TagFlowLayout tagLayout, List<Goods_Search_Hot_New> words) {
        // An empty list hides the block, but the adapter is still replaced, so old tags do not
        // remain after an empty reload.
        block.setVisibility(words.size() > 0 ? View.VISIBLE : View.GONE);
        tagLayout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(FlowLayout parent, int position, final Goods_Search_Hot_New word) {
                TextView tag = (TextView) LayoutInflater.from(views.getActivity()).inflate(R.layout.item_search_tag, parent, false);
                // Tags show describe while a search uses name; words built by newWord have both
                // set to the same keyword.
                tag.setText(word.getDescribe());
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search(word);
                    }
                });
                return tag;
            }
        });
    }

    /**
     * 联想词：搜索历史与热搜词中含有输入的词
     */
    private void showSuggest(String word) {
        suggestList.clear();
        if (word.length() > 0) {
            for (Goods_Search_History history : historyList) {
                // History matches come first, then hot words, and exact repeats are skipped; for
                // input "shoe", history "shoes" and hot word "shoes" give a single entry.
                if (history.getName().contains(word) && !suggestList.contains(history.getName())) {
                    suggestList.add(history.getName());
                }
            }
            for (Goods_Search_Hot_New hot : hotList) {
                if (hot.getName().contains(word) && !suggestList.contains(hot.getName())) {
                    suggestList.add(hot.getName());
                }
            }
        }
        // The adapter is null until initHistoryAndSuggest runs, so typing before that only updates
        // the list and the container.
        if (suggestAdapter != null) {
            suggestAdapter.notifyDataSetChanged();
        }
        views.getSuggestContainer().setVisibility(suggestList.size() > 0 ? View.VISIBLE : View.GONE);
    }
}
