/*
 * Loads the list of half-price rounds and turns it into tabs plus one pager page per round.
 * loadData shows the loading layout, requests the rounds on the io scheduler and delivers the
 * result on the main thread, where the view can be touched. On success setRounds builds a TabItem
 * for each round, gives the pager a HalfFareFragmentAdapter over the same list, binds the tab
 * layout and selects the current round. A bad response and a request error both hide the loading
 * layout and show the same toast.
 */
package com.brinolor.shoppingguide.ui.activity.mrbj.presenter;

import android.view.View;

import com.brinolor.shoppingguide.adapter.HalfFareFragmentAdapter;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyRound;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareActivityView;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 半价页：场次 → 标签 + HalfFareFragmentAdapter（每场一个 HalfFareNewGoodsListFragment），打开时选中进行中的场次
 */
public class HalfFarePresenterImpl implements HalfFarePresenter {

    private HalfFareActivityView view;

    public HalfFarePresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The loading layout goes visible before the request; both callbacks hide it again, so it
        // does not stay up after a result or an error.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("half/rounds"));
        // Work runs on the io scheduler and the callbacks run on the Android main thread, since
        // both callbacks change views.
        ApiClient.create("http://api.shopguide.example/")
                .getHalfFareRounds(ApiParams.sign(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A null response, a non-zero status or missing data all count as failure
                        // and get the same toast as a network error.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            setRounds(response.getData());
                        } else {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("HalfFarePresenterImpl_loadData--HTTP_ERROR-->" + throwable.getMessage());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        ToastUtils.show("网络异常，请稍后重试");
                    }
                });
    }

    private void setRounds(List<RushBuyRoundBean> rounds) {
        List<TabItem> tabs = new ArrayList<>();
        // Defaults to the first tab when no round has is_current 1; when several do, the last one
        // wins. For is_current values 0, 1, 0 the pager opens on index 1.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            RushBuyRoundBean round = rounds.get(i);
            TabItem tab = new TabItem();
            tab.setRoundShow(round.getRound_show());
            tab.setOver(round.getOver());
            tab.setRoundType(round.getRound_type());
            tabs.add(tab);
            if (round.getIs_current() == 1) {
                current = i;
            }
        }
        // The adapter gets the whole rounds list, so page i belongs to the same round as tab i.
        view.getViewPager().setAdapter(new HalfFareFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), rounds));
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        // ViewPager ignores setCurrentItem while it has no adapter or no pages, so this must
        // follow setAdapter; with an empty rounds list nothing is selected.
        view.getViewPager().setCurrentItem(current);
        // The tab container is revealed only after a successful load; on failure its visibility is
        // left unchanged.
        view.getTabBackLayout().setVisibility(View.VISIBLE);
    }
}
