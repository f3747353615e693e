/*
 * Loads the rush-buy rounds once and turns each round into a tab and a goods-list page, then opens
 * the round flagged as current. loadData sends the signed request off the main thread and delivers
 * the result on the main thread. setRounds builds three parallel lists (titles, pages, tabs) in
 * round order. It hands them to the view's pager and tab strip and then selects the current round.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;

import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyRound;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.RushBuyContract;
import com.brinolor.shoppingguide.ui.activity.view.TabPagerViews;
import com.brinolor.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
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
 * 团抢页：场次 → 标签 + 每场一个团抢商品列表，打开时选中进行中的场次
 */
public class RushBuyPresenter implements RushBuyContract {

    private TabPagerViews view;
    private Activity activity;

    public RushBuyPresenter(TabPagerViews view) {
        this.view = view;
        this.activity = view.getBaseActivity();
    }

    /**
     * A successful response goes to setRounds. An error status, missing data or a network error
     * only logs and shows a toast, so the pager keeps whatever it had before.
     */
    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("ddq/ddq-rounds"));
        ApiClient.create("http://api.shopguide.example/")
                .getRushBuyRounds(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound response) {
                        // A response is used only when it is non-null, has status 0 and has
                        // non-null data. Any other response counts as a failure.
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            setRounds(response.getData());
                        } else {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("RushBuyPresenter_loadData--HTTP_ERROR-->" + throwable.getMessage());
                        ToastUtils.show("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Index i matches across titles, fragments and tabs, so page i, tab i and title i all describe
     * rounds.get(i). An empty list gives an empty adapter, and the pager opens page 0.
     */
    private void setRounds(List<RushBuyRoundBean> rounds) {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> tabs = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            RushBuyRoundBean round = rounds.get(i);
            TabItem tab = new TabItem();
            tab.setRoundShow(round.getRound_show());
            tab.setOver(round.getOver());
            tab.setRoundType(round.getRound_type());
            tabs.add(tab);
            titles.add(round.getRound_show());
            fragments.add(RushBuyGoodsListFragment.newInstance(tab));
            // If several rounds have is_current 1, the last one wins. If none has it, the first
            // round stays selected.
            if (round.getIs_current() == 1) {
                current = i;
            }
        }
        // The adapter is set on the pager before the tab strip gets the pager, so the strip is
        // linked to a pager that already has its pages.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getTabPager().setAdapter(adapter);
        // The limit equals the page count, so every round's page stays alive while the user
        // switches tabs; ViewPager raises values below 1 to its default.
        view.getTabPager().setOffscreenPageLimit(fragments.size());
        view.getTabStrip().setViewPager(view.getTabPager(), tabs);
        // Selection comes last, after the strip is linked, so the strip follows the jump to the
        // current round.
        view.getTabPager().setCurrentItem(current);
    }
}
