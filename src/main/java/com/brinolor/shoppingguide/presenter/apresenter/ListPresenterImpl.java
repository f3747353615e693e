/*
 * Shows today's editor picks, tags and articles, and adds yesterday's picks to the same list when
 * the button at the bottom is pressed. A static reference to the presenter that last prepared or
 * loaded a list lets that button reach it through loadYesterdayGoods. Each successful load builds
 * a new adapter from today's data. A yesterday request appends to the adapter that existed when
 * the request started.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.view.View;

import com.brinolor.shoppingguide.adapter.RecXbtjListAdapter;
import com.brinolor.shoppingguide.model.XbtjBean;
import com.brinolor.shoppingguide.model.response.ResponseXbtjList;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.ListPresenter;
import com.brinolor.shoppingguide.ui.activity.view.RefreshViews;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 小编推荐列表：今日推荐（轮播图 + 文章），底部按钮加载昨日推荐
 */
public class ListPresenterImpl implements ListPresenter {

    // 当前显示的列表（"加载昨日推荐"按钮通过它追加数据）
    private static ListPresenterImpl current;

    /**
     * Supplies the swipe layout and the recycler.
     */
    private RefreshViews view;
    private Activity activity;
    /**
     * Null until today's list loads once; loadYesterdayGoods does nothing while it is null.
     */
    private RecXbtjListAdapter listAdapter;
    /**
     * Taken from the last successful reply, with a missing value replaced by an empty list so the
     * adapter never gets null.
     */
    private List<String> tags = new ArrayList<>();
    private List<XbtjBean> items = new ArrayList<>();

    public ListPresenterImpl(RefreshViews view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void prepareList() {
        // Registers this presenter before any data arrives so a later button press reaches this
        // list.
        current = this;
    }

    @Override
    public void loadData(final int type) {
        // type is only logged; every call requests today (day 0).
        Logger.log("ListPresenterImpl_loadData--type-->" + type);
        current = this;
        ApiClient.create("http://mapi.shopping.example/")
                .getXbtjList(ApiParams.sign(buildParams(0), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjList>() {
                    @Override
                    public void call(ResponseXbtjList response) {
                        // The refresh spinner stops on every reply, including one that fails the
                        // status check.
                        view.getSwipeLayout().setRefreshing(false);
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            ResponseXbtjList.XbtjList data = response.getData();
                            tags = data.getTags() != null ? data.getTags() : new ArrayList<String>();
                            items = data.getList() != null ? data.getList() : new ArrayList<XbtjBean>();
                            // 每次以今日的条数重建列表，"昨日推荐"分隔行在今日文章之后
                            listAdapter = new RecXbtjListAdapter(activity, tags, items);
                            listAdapter.setOnItemClickListener(new RecXbtjListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    Logger.log("ListPresenterImpl_onItemClick--position-->" + position);
                                }
                            });
                            // A new adapter replaces the old one, so yesterday items appended
                            // earlier are dropped after a refresh.
                            view.getRecyclerView().setAdapter(listAdapter);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getSwipeLayout().setRefreshing(false);
                        Logger.log("ListPresenterImpl_loadData_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 加载昨日推荐（列表底部按钮）
     */
    public static void loadYesterdayGoods() {
        // Nothing happens unless a presenter is registered and its today list has loaded.
        if (current != null && current.listAdapter != null) {
            current.loadYesterday();
        }
    }

    private void loadYesterday() {
        // The adapter is captured before the request, so the reply appends to that adapter even if
        // a refresh has replaced listAdapter meanwhile.
        final RecXbtjListAdapter adapter = listAdapter;
        ApiClient.create("http://mapi.shopping.example/")
                .getXbtjList(ApiParams.sign(buildParams(1), activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseXbtjList>() {
                    @Override
                    public void call(ResponseXbtjList response) {
                        // Items are appended only on status 0 with a list present; failures are
                        // only logged and the list stays as it was.
                        if (response != null && response.getStatus() == 0 && response.getData() != null
                                && response.getData().getList() != null) {
                            adapter.appendItems(response.getData().getList());
                            adapter.setPageSize(2);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("ListPresenterImpl_loadYesterday_call--HTTP_ERROR-->异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Static because it uses no instance state. Both the today and yesterday requests use it and
     * differ only in the day value.
     */
    private static Map<String, String> buildParams(int day) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/xbtj-list"));//接口别名
        params.put("day", ApiParams.encode(day + ""));//0 今日，1 昨日
        return params;
    }
}
