/*
 * Shows the search bar page: it inflates fragment_search_all, binds its views, and hands bar setup
 * and searches to a SearchPresenter that reads the views back through the SearchViews getters. The
 * presenter is created in initViews, and initData ends by calling loadData, which uses it once the
 * view is marked initialized and the page is visible. Each lazy load compares the clipboard text
 * with the last text stored in AppConfigPrefs and, when it is new and not empty, asks in a dialog
 * whether to search it. While the page stays shown, onStart repeats that check.
 */
package com.brinolor.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.config.AppConfigPrefs;
import com.brinolor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brinolor.shoppingguide.presenter.fpresenter.SearchPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.HotSearchView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.SearchViews;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.brinolor.shoppingguide.util.tool.ClipboardUtil;
import com.brinolor.shoppingguide.util.view.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 功能描述: 搜索栏位页
 */

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, OnItemClickListener, SearchViews {
    private static String TAG = AllSearchFragment.class.getSimpleName();

    /**
     * Created in initViews; every use in this class assumes that has happened, except the dialog's
     * search button, which checks for null.
     */
    private HotSearchView presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Set to true in lazyLoad and back to false in onUserInvisible; while it is true, onStart runs
     * the clipboard check again.
     */
    private boolean clipboardCheckPending = false;

    /**
     * The tag is stored under the key category_tag in the fragment's arguments, which Android
     * keeps when it recreates the fragment.
     */
    public static AllSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("category_tag", categoryTag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getSearchButtonLayout() {
        return linearRightIconSearchAll;
    }

    @Override
    public LinearLayout getHintBackground() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getHintText() {
        return tvSearchKeyword;
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // The page-end event is sent only when hasBeenVisible is set, pairing it with the
        // onPageStart sent from lazyLoad.
        if (hasBeenVisible)
            StatAgent.onPageEnd();
        clipboardCheckPending = false;
    }

    @Override
    protected void loadData() {
        // Both flags must be true: initialized is set in initData, so a call before then, or while
        // the page is not visible, does nothing.
        if (visibleToUser && initialized) {

            presenter.initSearchBar();
        }
    }

    @Override
    protected void initData() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers a click arriving after the views were unbound.
                if (edtSearchKeyword != null)
                    KeyboardUtil.hideKeyboard(edtSearchKeyword, 0);
                activity.finish();
            }
        });

        initialized = true;//标识Fragment视图已经初始化完毕
        loadData();
    }

    @Override
    public void initViews() {
        presenter = new SearchPresenter(this);
    }

    public String getKeyword() {
        // Prefixing an empty string turns the text into a String before trimming, e.g. "  shoes "
        // yields "shoes"; with no edit box bound it returns an empty string.
        return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class builds the root view that inflateView
        // supplies; ButterKnife.unbind in onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The check runs before the flag is set, so later onStart checks compare against the text
        // this check just stored and do not ask about it again.
        checkClipboardKeyword();
        clipboardCheckPending = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    public void searchKeyword(String keyword) {
        // Only null or empty input is rejected; a keyword made only of spaces still goes through.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0)
            return;
        Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
        hotSearch.setAct(1);
        hotSearch.setName(keyword);
        hotSearch.setDescribe(keyword);
        // The keyword is shown in both the edit box and the hint text, and the cursor is moved to
        // its end before the presenter searches.
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);

        edtSearchKeyword.setSelection(keyword.length());

        presenter.searchAll(hotSearch);
    }

    @Override
    public CleanableEditText getSearchEdit() {
        return edtSearchKeyword;
    }

    @Override
    public void onRefresh() {

    }

    private void checkClipboardKeyword() {
        String preClipboardStr = AppConfigPrefs.getClipboardStr(activity.getApplicationContext());
        String clipboardNow = ClipboardUtil.getClipboardText(activity);
        // No dialog appears when the clipboard holds the text already stored or holds nothing;
        // preClipboardStr is compared first, so it must be non-null.
        if (preClipboardStr.equals(clipboardNow) || clipboardNow == null || clipboardNow.equals(""))
            return;
        showClipboardDialog(clipboardNow);
        // The text is stored as soon as the dialog is shown, whatever the user picks, so
        // cancelling does not bring the same prompt back.
        AppConfigPrefs.setClipboardStr(activity.getApplicationContext(), clipboardNow);
    }

    /**
     * 显示剪切板关键词
     */
    private void showClipboardDialog(final String keyword) {
        if (activity == null)
            return;
        String messageStr = "是否要搜索“" + keyword + "”？";
        SpannableString messageSpanStr = new SpannableString(messageStr);
        // The text before the keyword is six characters and the closing quote and question mark
        // are two, so the span from 6 to length - 2 colours only the keyword; for a three-letter
        // keyword the message has 11 characters and the span covers indices 6 to 9, exclusive.
        messageSpanStr.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E02E24")), 6, messageStr.length() - 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UpdateDialog.AlertDialogBuilder dialogBuilder = new UpdateDialog.AlertDialogBuilder(activity);
        dialogBuilder.setMessage(messageSpanStr);
        dialogBuilder.setPositiveButton("搜索", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                final Goods_Search_Hot_New hotSearch = new Goods_Search_Hot_New();
                hotSearch.setAct(1);
                hotSearch.setName(keyword);
                hotSearch.setDescribe(keyword);

                // Unlike searchKeyword, this path does not write the keyword into the edit box or
                // hint; it only hands the bean to searchClipboardWord.
                if (presenter != null)
                    presenter.searchClipboardWord(hotSearch);
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onStart() {
        super.onStart();
        // This holds only between lazyLoad and onUserInvisible, so coming back to the page while
        // it is shown, with new clipboard text, brings up the dialog.
        if (clipboardCheckPending)
            checkClipboardKeyword();
    }
}
