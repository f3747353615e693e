/*
 * Drives the flash-sale container page: it fetches the rush-buy rounds, builds one pager page and
 * one indicator tab per round, and keeps the two in step. load sets up the indicator, requests the
 * rounds and applies them on the main thread, creating the pager adapter and selecting the current
 * round. Each page selection refetches the rounds through loadRounds, which refreshes the tabs and
 * rebuilds the pager only when the set of rounds changed. The rounds, adapter and indicatorAdapter
 * fields are shared by these paths, so loadRounds relies on an earlier successful load.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyRound;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.DdqFragmentView;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.DdqNewFragmentAdapter;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter.RecIndicatorAdapter;
import com.brinolor.shoppingguide.ui.widget.recycler.SmoothScrollLayoutManager;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主抢购表Presenter。
 */

public class DdqPresenter implements LoadCallback {

    private static final String TAG = "IndexDdqFgPresenter";

    private DdqFragmentView view;
    private Activity activity;
    private Context context;

    /**
     * Rounds currently shown by the pager and tabs; set by load and replaced by hasRoundsChanged
     * when a refetch differs. onPageSelected reads the selected page's round_show from it.
     */
    private List<RushBuyRoundBean> rounds;
    private List<RushBuyRoundBean> updatedRounds;
    /**
     * Created in load on the first non-empty result; loadRounds relies on it existing.
     */
    private DdqNewFragmentAdapter adapter;
    /**
     * Created in setupIndicator, which load calls before its request, so setIndicatorItems has an
     * adapter once load has run.
     */
    private RecIndicatorAdapter indicatorAdapter;

    public DdqPresenter(DdqFragmentView ddqFragmentView) {
        this.view = ddqFragmentView;
        activity = view.getHostActivity();
        // The view must already have a host activity here; the application context is kept for the
        // density and screen measurements in setupIndicator.
        context = activity.getApplicationContext();
    }

    /**
     * 更新抢购轮数据
     */
    private void loadRounds(final int position, final String round_show) {
        // Same signed request as load; only the handling of the result differs.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/ddq-rounds"));
        ApiClient.create("http://api.shop.example/").getRushBuyRounds(ApiParams.sign(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound responseRushBuyRound) {
                        if (responseRushBuyRound != null) {
                            if (responseRushBuyRound.getStatus() == 0) {
                                updatedRounds = new ArrayList<>();
                                updatedRounds = responseRushBuyRound.getData();
                                // An empty or failed result is ignored here and leaves the current
                                // pages and tabs in place; errors are only printed.
                                if (updatedRounds.size() > 0) {
                                    List<TabItem> tabList = new ArrayList<TabItem>();
                                    int index = 0;
                                    int matchedIndex = -1;
                                    // index ends at the last round flagged is_current (0 if none),
                                    // and matchedIndex at the last round whose round_show equals
                                    // the one passed in.
                                    for (int i = 0; i < updatedRounds.size(); i++) {
                                        RushBuyRoundBean rushBuyRoundBean = updatedRounds.get(i);
                                        TabItem tab = new TabItem();
                                        tab.setRoundShow(rushBuyRoundBean.getRound_show());
                                        tab.setOver(rushBuyRoundBean.getOver());
                                        tab.setRoundType(rushBuyRoundBean.getRound_type());
                                        tabList.add(tab);
                                        if (rushBuyRoundBean.getIs_current() == 1) {
                                            index = i;
                                        }
                                        if (round_show.equals(rushBuyRoundBean.getRound_show())) {
                                            matchedIndex = i;
                                        }
                                    }
                                    // 与当前选中轮匹配的项优先于进行中的轮
                                    if (matchedIndex != -1) {
                                        // E.g. for rounds 10:00, 12:00 and 15:00 with 12:00
                                        // current and 15:00 passed in, index starts at 1 and
                                        // matchedIndex is 2, so the pager stays on 15:00.
                                        index = matchedIndex;
                                    }
                                    // hasRoundsChanged also stores the new list in rounds when it
                                    // returns true.
                                    boolean hasUpdated = hasRoundsChanged(updatedRounds);
                                    // The pager is rebuilt and repositioned only when the rounds
                                    // changed; otherwise only the tabs are refreshed, so values
                                    // such as over and round type stay current without moving the
                                    // page.
                                    if (hasUpdated) {
                                        adapter.setRounds(updatedRounds);
                                        setIndicatorItems(tabList);
                                        view.getViewPager().setCurrentItem(index);
                                    } else {
                                        setIndicatorItems(tabList);
                                    }
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 填充抢购轮指示器Adapter
     */
    private void setIndicatorItems(List<TabItem> updatedTabList) {
        indicatorAdapter.setTabs(updatedTabList);
    }

    /**
     * 检测抢购轮数据源是否发生变化，如变更则保存新的数据源
     *
     * @return 是否更新
     */
    private boolean hasRoundsChanged(List<RushBuyRoundBean> newRounds) {
        // Holds true when the lists differ.
        boolean unChanged = false;
        String indicatorStrTemp = "";
        String indicatorStrUpdate = "";
        // Each list is reduced to the concatenation of its getRound values, e.g. rounds "10" and
        // "12" give "1012"; the lists count as unchanged only when both the sizes and these
        // strings match.
        for (RushBuyRoundBean bean : rounds) {
            Logger.debug("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + bean.getRound());
            indicatorStrTemp = indicatorStrTemp.concat(bean.getRound());
        }
        Logger.debug("IndexDdqFgPresenter_isIndicatorUpdate--indicatorStrTemp-->" + indicatorStrTemp);
        for (RushBuyRoundBean bean : newRounds) {
            Logger.debug("IndexDdqFgPresenter_isIndicatorUpdate--getRound-->" + bean.getRound());
            indicatorStrUpdate = indicatorStrUpdate.concat(bean.getRound());
        }
        Logger.debug("IndexDdqFgPresenter_isIndicatorUpdate-indicatorStrUpdate--->" + indicatorStrUpdate);
        if (rounds.size() == newRounds.size() && indicatorStrTemp.equals(indicatorStrUpdate)) {
            unChanged = false;
        } else {
            unChanged = true;
            // Adopting the new list here means later page selections read round_show from the
            // refetched rounds.
            rounds = newRounds;
        }
        return unChanged;
    }

    private void setupIndicator() {
        // Each indicator tab is 75dp wide, and padding each side with half the screen minus half a
        // tab lets the first and last tabs sit at the centre. E.g. a 1080px screen with 225px tabs
        // gives 540 - 112 = 428px on each side.
        int width = DensityUtil.dip2px(context, 75.0);
        int offsetWidth = DensityUtil.getScreenWidth(context);
        view.getIndicatorView().setLayoutManager(new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<TabItem> tabItemList = new ArrayList<>();
        // The adapter starts empty; load fills it through setIndicatorItems once rounds arrive.
        indicatorAdapter = new RecIndicatorAdapter(tabItemList, width);
        view.getIndicatorView().setAdapter(indicatorAdapter);
        view.getIndicatorView().setPadding(offsetWidth / 2 - width / 2, 0, offsetWidth / 2 - width / 2, 0);
        view.getIndicatorView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.debug(TAG, "onScrollStateChanged---newState---->" + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    Logger.debug(TAG, "onScrollStateChanged---findFirstVisibleItemPosition->" + firstVisibleItemPosition);
                    View firstVisibleChildView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    Logger.debug(TAG, "onScrollStateChanged--firstChildView-getRight->" + firstVisibleChildView.getRight());
                    Logger.debug(TAG, "onScrollStateChanged--firstChildView-getLeft->" + firstVisibleChildView.getLeft());
                    int itemWidth = firstVisibleChildView.getWidth();
                    Logger.debug(TAG, "onScrollStateChanged--itemWidth-->" + itemWidth);
                    // firstX is the first tab's right edge as recorded on the first settle, so
                    // this offset measures how far the strip has moved left since then. E.g. with
                    // firstX 653, 225px tabs and the first visible right edge at 500, the offset
                    // is 153, at least half of 225 (112), so the next tab is chosen; at 600 the
                    // offset is 53 and the same tab is scrolled back into place.
                    int firstChildOffsetX = firstX - firstVisibleChildView.getRight();
                    if (firstChildOffsetX >= itemWidth / 2) {
                        firstVisibleItemPosition = firstVisibleItemPosition + 1;
                    }
                    // Offsets of 1 pixel or less, including negative ones, skip the scroll but
                    // still select the page below.
                    if (firstChildOffsetX > 1) {
                        recyclerView.smoothScrollToPosition(firstVisibleItemPosition);
                    }
                    Logger.debug(TAG, "onScrollStateChanged---scrollX->" + firstChildOffsetX);
                    Logger.debug(TAG, "onScrollStateChanged---setCurrent->" + firstVisibleItemPosition);
                    // Setting the pager fires onPageSelected when the page changes, which
                    // refetches rounds and recentres the indicator.
                    view.getViewPager().setCurrentItem(firstVisibleItemPosition);
                    // Only the first settle records firstX; on that settle firstX is still 0, so
                    // the offset is negative and no snap happens.
                    if (firstX == 0) {
                        firstX = firstVisibleChildView.getRight();
                    }
                    Logger.debug(TAG, "onScrollStateChanged---firstX->" + firstX);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.debug(TAG, "onScrolled---dx->" + dx);
            }
        });
        indicatorAdapter.setOnItemClickListener(new RecIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position) {
                // A tap centres the tab and selects its page, which refetches rounds when the page
                // changes.
                view.getIndicatorView().smoothScrollToPosition(position);
                view.getViewPager().setCurrentItem(position);
            }
        });
        view.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection refetches rounds with the selected round's round_show, so
                // loadRounds can keep that round selected if the list changes. rounds must cover
                // this position, which holds because the pager is built from the same list.
                loadRounds(position, rounds.get(position).getRound_show());
                view.getIndicatorView().smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Right edge of the first indicator tab after the first settle; 0 until then.
     */
    private int firstX = 0;

    /**
     * 加载数据
     */
    @Override
    public void load() {
        // Shows loading and hides any previous error before each attempt, including retries from
        // the error button.
        view.getLoadingView().setVisibility(View.VISIBLE);
        view.getErrorLayout().setVisibility(View.GONE);

        // Rebuilt on every call, so a retry replaces the indicator adapter and registers the
        // listeners again.
        setupIndicator();
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("ddq/ddq-rounds"));
        // The request runs on an io thread and its result is delivered on the main thread, where
        // all the view changes below happen.
        ApiClient.create("http://api.shop.example/").getRushBuyRounds(ApiParams.sign(map, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseRushBuyRound>() {
                    @Override
                    public void call(ResponseRushBuyRound responseRushBuyRound) {
                        if (responseRushBuyRound != null) {
                            if (responseRushBuyRound.getStatus() == 0) {
                                rounds = new ArrayList<>();
                                rounds = responseRushBuyRound.getData();
                                if (rounds.size() > 0) {
                                    List<TabItem> tabList = new ArrayList<TabItem>();
                                    // Opens on the last round flagged is_current, or on the first
                                    // round when none is.
                                    int index = 0;
                                    for (int i = 0; i < rounds.size(); i++) {
                                        RushBuyRoundBean rushBuyRoundBean = rounds.get(i);
                                        TabItem tab = new TabItem();
                                        tab.setRoundShow(rushBuyRoundBean.getRound_show());
                                        tab.setOver(rushBuyRoundBean.getOver());
                                        tab.setRoundType(rushBuyRoundBean.getRound_type());
                                        tabList.add(tab);
                                        if (rushBuyRoundBean.getIs_current() == 1) {
                                            index = i;
                                        }
                                    }

                                    // The pager keeps one child fragment per round under the
                                    // container fragment's child fragment manager, and the
                                    // offscreen limit equals the round count, so every page stays
                                    // alive.
                                    adapter = new DdqNewFragmentAdapter(view.getFragment().getChildFragmentManager(), rounds);
                                    view.getViewPager().setAdapter(adapter);
                                    view.getEmptyView().setVisibility(View.VISIBLE);
                                    view.getLoadingView().setVisibility(View.GONE);
                                    view.getViewPager().setOffscreenPageLimit(rounds.size());
                                    setIndicatorItems(tabList);
                                    // When index is not 0, this selection fires onPageSelected,
                                    // which refetches rounds right away.
                                    view.getViewPager().setCurrentItem(index);
                                } else {
                                    // An empty list is handled like a failure and shows the retry
                                    // layout, while a non-zero status only hides loading.
                                    view.getLoadingView().setVisibility(View.GONE);
                                    showErrorView();
                                }
                            } else {
                                view.getLoadingView().setVisibility(View.GONE);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parsing error hides loading and offers a retry.
                        throwable.printStackTrace();
                        view.getLoadingView().setVisibility(View.GONE);
                        showErrorView();
                    }
                });
    }

    public void showErrorView() {
        // The error layout may be absent; when present, its button runs load again from the start.
        if (view.getErrorLayout() != null) {
            view.getErrorLayout().setVisibility(View.VISIBLE);
            view.getErrorButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    load();
                }
            });
        }
    }
}
