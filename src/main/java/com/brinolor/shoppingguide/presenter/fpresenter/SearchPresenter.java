/*
 * Sets up the all-network search box and opens GoodsSearchActivity with search type 2, for a typed
 * word or a word taken from the clipboard. A flag makes initSearchBar add its listeners only once,
 * however often it is called. Typed input and clipboard words both end in searchAll, which hides
 * the keyboard and starts the results page. There are no suggestions, no history and no default
 * word on this screen.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.HotSearchView;
import com.brinolor.shoppingguide.ui.activity.GoodsSearchActivity;
import com.brinolor.shoppingguide.ui.fragment.holder.SearchViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.view.KeyboardUtil;

/**
 * 全网搜（AllSearchFragment）：搜索栏；搜索输入的词或剪切板上的词，打开全网搜结果页
 */
public class SearchPresenter implements HotSearchView {

    private SearchViews views;
    /**
     * Set on the first initSearchBar call; without it each call would add another TextWatcher to
     * the same box.
     */
    private boolean initialized = false;

    public SearchPresenter(SearchViews views) {
        this.views = views;
    }

    /**
     * 搜索栏（栏位每次可见时调用，只初始化一次）
     */
    @Override
    public void initSearchBar() {
        if (initialized) {
            return;
        }
        initialized = true;
        views.getSearchEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the hint overlay reacts to typing; nothing else is filtered here.
                views.getHintBackground().setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        views.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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
    }

    /**
     * 全网搜一个词
     */
    @Override
    public void searchAll(Goods_Search_Hot_New search_hot) {
        // The activity is fetched on each call instead of being stored.
        Activity activity = views.getActivity();
        KeyboardUtil.hideKeyboard(views.getSearchEdit(), 0);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        intent.putExtra("intent_search_keyword", search_hot.getName());
        intent.putExtra("intent_search_type", 2);
        activity.startActivity(intent);
    }

    /**
     * 搜索剪切板上的词：填入搜索框后搜索
     */
    @Override
    public void searchClipboardWord(Goods_Search_Hot_New search_hot) {
        // The word is written into the box with the cursor at its end, so it is still shown when
        // the user comes back.
        views.getSearchEdit().setText(search_hot.getName());
        views.getSearchEdit().setSelection(search_hot.getName().length());
        searchAll(search_hot);
    }

    private void searchInput() {
        String keyword = views.getSearchEdit().getText().toString().trim();
        // Input that is only spaces trims to empty and just shows the prompt toast.
        if (keyword.length() == 0) {
            ToastUtils.show("请输入搜索关键词");
            return;
        }
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        searchAll(word);
    }
}
