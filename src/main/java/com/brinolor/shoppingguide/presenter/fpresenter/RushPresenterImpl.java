/*
 * Fetches the list of rush rounds and passes them to the IndexDdqFragment tabs and pager through
 * that fragment's static methods. loadData does the first full load with loading and error states,
 * and loadRound fetches again without any visible state and acts only on a good response. Both go
 * through showRounds. showRounds keeps the last applied rounds in a field and rebuilds the tabs
 * only on the first load or when the sequence of round ids has changed.
 */
package com.brinolor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.view.View;

import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyRound;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.fpresenter.contract.RushPresenter;
import com.brinolor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brinolor.shoppingguide.ui.fragment.view.TabFragmentView;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢场次Presenter（旧版 IndexDdqFragment）：场次 → Tab 与每场一页商品，选中进行中的场次。
 */

public class RushPresenterImpl implements RushPresenter {

    private TabFragmentView view;
    private Activity activity;

    /**
     * Rounds last given to the fragment; empty until the first load, so the first comparison
     * always starts from an empty string.
     */
    private List<RushBuyRoundBean> rounds = new ArrayList<>();

    public RushPresenterImpl(TabFragmentView tabFragmentView) {
        this.view = tabFragmentView;
        // The activity is read in the constructor, so the view must already have its host activity
        // when this presenter is created.
        activity = view.getHostActivity();
    }

    /**
     * Shared by both loads: signs the request with the cached activity and delivers the response
     * on the main thread.
     */
    private Observable<ResponseRushBuyRound> requestRounds() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/ddq-rounds"));
        return ApiClient.create("http://api.shop.example/").getRushBuyRounds(ApiParams.sign(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadData() {
        view.getLoadingView().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        requestRounds().subscribe(new Action1<ResponseRushBuyRound>() {
            @Override
            public void call(ResponseRushBuyRound response) {
                view.getLoadingView().setVisibility(View.GONE);
                // An empty round list counts as a failure and shows the reload layout.
                if (response != null && response.getStatus() == 0 && response.getData().size() > 0) {
                    showRounds(response.getData(), null, true);
                } else {
                    showErrorReload();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                view.getLoadingView().setVisibility(View.GONE);
                showErrorReload();
            }
        });
    }

    private void showErrorReload() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set each time the error shows; retry runs loadData, which hides the
        // error layout before requesting again.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void loadRound(int position, final String roundShow) {
        // Silent refresh: no loading view, and a bad response or an error leaves the current tabs
        // as they are.
        requestRounds().subscribe(new Action1<ResponseRushBuyRound>() {
            @Override
            public void call(ResponseRushBuyRound response) {
                if (response != null && response.getStatus() == 0 && response.getData().size() > 0) {
                    showRounds(response.getData(), roundShow, false);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 场次有变化（或首次）时更新 Tab 与页面，选中与 roundShow 相同的场次，没有则选进行中的场次
     */
    private void showRounds(List<RushBuyRoundBean> newRounds, String roundShow, boolean first) {
        List<TabItem> tabItems = new ArrayList<>();
        int index = 0;
        int matchedIndex = -1;
        String roundsOld = "";
        String roundsNew = "";
        // Old and new round ids are joined in order, so for example old rounds "A","B" and new
        // rounds "A","B" both give "AB" and nothing is redrawn.
        for (RushBuyRoundBean round : rounds) {
            roundsOld = roundsOld.concat(round.getRound());
        }
        for (int i = 0; i < newRounds.size(); i++) {
            RushBuyRoundBean round = newRounds.get(i);
            TabItem tab = new TabItem();
            tab.setRoundShow(round.getRound_show());
            tab.setOver(round.getOver());
            tab.setRoundType(round.getRound_type());
            tabItems.add(tab);
            roundsNew = roundsNew.concat(round.getRound());
            // If several rounds are marked current the last one wins; if none is, index stays 0
            // and the first tab is chosen.
            if (round.getIs_current() == 1) {
                index = i;
            }
            // With a null roundShow, as passed by loadData, equals is false, so the current round
            // is selected.
            if (round.getRound_show().equals(roundShow)) {
                matchedIndex = i;
            }
        }
        if (matchedIndex != -1) {
            index = matchedIndex;
        }
        // On a refresh with unchanged rounds, neither the tabs nor the selected page move, even if
        // roundShow matched another round.
        if (first || !roundsOld.equals(roundsNew)) {
            rounds = newRounds;
            IndexDdqFragment.updateRushRounds(rounds, tabItems);
            IndexDdqFragment.getViewPager().setCurrentItem(index);
        }
    }
}
