/*
 * Loads the stored browsing history newest first, sends its ids to the server to learn which goods
 * are still valid, writes the answers back into the local table, then re-reads the table and
 * splits the rows into a valid list (overdue == 1) and an invalid list for one adapter. With no
 * history, or after everything is cleared, it shows the empty state and fetches a recommended
 * goods list. validList, invalidList and adapter are shared by the load, clear and empty paths.
 * The adapter is built on the first display and afterwards only given new lists. Requests run on
 * the io scheduler and answer on the main thread.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.brinolor.shoppingguide.adapter.GoodsDetailRecommendAdapter;
import com.brinolor.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.brinolor.shoppingguide.dao.FootGoodsDao;
import com.brinolor.shoppingguide.dao.FootGoodsDaoImpl;
import com.brinolor.shoppingguide.model.FootGoodsServer;
import com.brinolor.shoppingguide.model.GoodsNormalBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;
import com.brinolor.shoppingguide.model.response.ResponseFootGoods;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.BrowseContract;
import com.brinolor.shoppingguide.ui.activity.view.ActivityViews;
import com.brinolor.shoppingguide.ui.widget.dialog.CustomDialog;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.navigation.PageRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的足迹Presenter：本地足迹（Foot_Goods_Local，商品详情写入）按浏览时间倒序，
 * 向服务器查询是否仍有效后分为有效商品与失效商品；没有足迹时显示推荐商品
 */

public class BrowsePresenter implements BrowseContract {

    private ActivityViews view;
    private Activity activity;
    private Context context;
    /**
     * Reads, updates and deletes history rows; every list shown here is re-read through it rather
     * than kept as a separate copy.
     */
    private FootGoodsDao footGoodsDao = new FootGoodsDaoImpl();
    /**
     * Null until history has been shown once. Its null-ness also decides whether a failed request
     * shows the error layout.
     */
    private RecBrowseGoodsListAdapter adapter;
    /**
     * Replaced with a new list on each split, never cleared in place, so the adapter receives
     * fresh lists through setData.
     */
    private List<Foot_Goods_Local> validList = new ArrayList<>();
    private List<Foot_Goods_Local> invalidList = new ArrayList<>();
    /**
     * Stays null until a recommendation request succeeds; showEmpty checks it so recommendations
     * are fetched only until one request works.
     */
    private GoodsDetailRecommendAdapter recommendAdapter;

    /**
     * Keeps the host activity for dialogs and navigation, and its application context for signing
     * requests.
     */
    public BrowsePresenter(ActivityViews view) {
        this.view = view;
        activity = view.getHostActivity();
        context = activity.getApplicationContext();
    }

    /**
     * loadType 70002 shows the full loading layout with a message; any other value skips it and
     * relies on the swipe layout, which every outcome stops.
     */
    @Override
    public void loadData(final int loadType) {
        // Query ordered by browsing_time descending, so the most recently browsed goods come first
        // in both lists built later.
        final List<Foot_Goods_Local> footGoods = footGoodsDao.query("", "browsing_time desc");
        Logger.debug("BrowsePresenter_loadData--size-->" + footGoods.size());
        // With no history the server is not called at all.
        if (footGoods.size() == 0) {
            showEmpty();
            return;
        }
        if (loadType == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
            view.getLoadingMessage().setText("加载中...");
        }
        view.getErrorLayout().setVisibility(View.GONE);
        // Builds a comma-separated id string with a separator only before ids after the first,
        // e.g. g_ids 11, 12, 13 give "11,12,13".
        StringBuilder ids = new StringBuilder();
        for (Foot_Goods_Local goods : footGoods) {
            ids.append(ids.length() == 0 ? "" : ",").append(goods.getG_id());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("center/foot-goods"));
        map.put("ids", ApiParams.encode(ids.toString()));
        ApiClient.create("http://mapi.shopguide.example/")
                .getFootGoods(ApiParams.sign(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseFootGoods>() {
                    @Override
                    public void call(ResponseFootGoods response) {
                        // Server results are written only on status 0 with data, but the table is
                        // re-read in both cases, so the screen always matches the stored flags.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            saveOverdue(footGoods, response.getData());
                        }
                        // Re-queried because saveOverdue changes the rows in the database, not the
                        // objects in footGoods.
                        showFootGoods(footGoodsDao.query("", "browsing_time desc"));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.debug("BrowsePresenter_loadData--HTTP_ERROR-->" + throwable.getMessage());
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        // Once a list has been shown, a failed refresh keeps it on screen instead
                        // of swapping to the error layout.
                        if (adapter == null) {
                            showError();
                        }
                    }
                });
    }

    /**
     * 按服务器返回更新每条足迹的有效状态和商品信息
     */
    private void saveOverdue(List<Foot_Goods_Local> footGoods, List<FootGoodsServer> serverGoods) {
        // Compares every local row with every server item. A row is matched on its g_id but
        // updated by its goods_id column; rows with no match are left unchanged, and a repeated
        // server id updates the same row again.
        for (Foot_Goods_Local goods : footGoods) {
            for (FootGoodsServer server : serverGoods) {
                if (server.getId() != null && server.getId().equals(goods.getG_id())) {
                    ContentValues values = new ContentValues();
                    values.put("overdue", server.getOverdue());
                    // Only a valid item refreshes the display fields; for an invalid one only the
                    // overdue flag is written, so the stored title and picture stay for the
                    // invalid section.
                    if (server.getOverdue() == 1) {
                        values.put("pic", server.getImage());
                        values.put("title", server.getTitle());
                        values.put("coupon_value", server.getCoupon_value());
                        values.put("price", server.getPrice());
                        values.put("sell_num", server.getSell_num());
                        values.put("is_new", server.getIs_new());
                        values.put("is_video", server.getIs_video());
                    }
                    footGoodsDao.update(values, "goods_id = '" + goods.getGoods_id() + "'");
                }
            }
        }
    }

    private void showFootGoods(List<Foot_Goods_Local> footGoods) {
        // Spinners are hidden first so they stop whichever branch follows, the empty one included.
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        if (footGoods.size() == 0) {
            showEmpty();
            return;
        }
        validList = new ArrayList<>();
        invalidList = new ArrayList<>();
        // Splits by overdue, keeping the newest-first order inside each list, e.g. flags 1, 0, 1
        // give valid [first, third] and invalid [second].
        for (Foot_Goods_Local goods : footGoods) {
            if (goods.getOverdue() == 1) {
                validList.add(goods);
            } else {
                invalidList.add(goods);
            }
        }
        view.getEmptyLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setVisibility(View.VISIBLE);
        view.getClearLayout().setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new RecBrowseGoodsListAdapter(activity, validList, invalidList);
            // A click resolves its item through adapter.getItem(position), so positions count from
            // the adapter's own layout of both sections.
            adapter.setOnItemClickListener(new RecBrowseGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    openGoodsDetail(adapter.getItem(position));
                }
            });
            // The clear callback uses the item-click interface but ignores the position.
            adapter.setOnClearListener(new RecBrowseGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    clearInvalidGoods();
                }
            });
            view.getRecyclerView().setAdapter(adapter);
        } else {
            adapter.setData(validList, invalidList);
        }
        adapter.updateFooter(2, "");
    }

    /**
     * Copies the locally cached fields so the detail page has data to show. The origin is marked
     * 20005, not the 20009 used for recommendation clicks.
     */
    private void openGoodsDetail(Foot_Goods_Local goods) {
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goods.getG_id());
        detailBean.setImage(goods.getPic());
        detailBean.setFromType(20005);
        detailBean.setGoodsName(goods.getTitle());
        detailBean.setPrice(goods.getPrice());
        detailBean.setCoupon_value(goods.getCoupon_value());
        detailBean.setSell_num(goods.getSell_num());
        GoodsDetailLauncher.openGoodsDetail(activity, detailBean);
    }

    /**
     * 清除失效商品
     */
    private void clearInvalidGoods() {
        // Deletes every stored row flagged overdue = 0. The valid list is kept as it is and
        // nothing is requested from the server again.
        footGoodsDao.delete("overdue = 0");
        invalidList = new ArrayList<>();
        // If no valid goods remain, clearing the invalid ones leaves nothing to list, so the empty
        // state is shown.
        if (validList.size() == 0) {
            showEmpty();
        } else {
            adapter.setData(validList, invalidList);
        }
    }

    @Override
    public void clearFootGoods() {
        // Asks for confirmation first. Only the positive button deletes the history and shows the
        // empty state; the negative one only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage("确定清空全部浏览记录吗？");
        builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                footGoodsDao.delete("");
                showEmpty();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showError() {
        view.getErrorLayout().setVisibility(View.VISIBLE);
        // The retry passes 70002 so the full loading layout is shown while the request runs again.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    /**
     * 没有足迹：显示空状态和推荐商品，"去逛逛"回到首页
     */
    private void showEmpty() {
        // Empties the adapter's lists too, so old rows do not reappear when the swipe layout is
        // shown again after new history is recorded.
        validList = new ArrayList<>();
        invalidList = new ArrayList<>();
        if (adapter != null) {
            adapter.setData(validList, invalidList);
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        view.getSwipeLayout().setVisibility(View.GONE);
        view.getClearLayout().setVisibility(View.GONE);
        view.getEmptyLayout().setVisibility(View.VISIBLE);
        // The listener is set again on each call; setting it replaces the previous one, so
        // repeated calls do not stack handlers.
        view.getGoShoppingButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openPage("HomePage", activity);
            }
        });
        // A failed recommendation request leaves recommendAdapter null, so the next empty state
        // tries again.
        if (recommendAdapter == null) {
            loadRecommend();
        }
    }

    /**
     * Requests the first page of 20 recommended goods.
     */
    private void loadRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("home/recommend"));
        map.put("page", ApiParams.encode(1));
        map.put("size", ApiParams.encode(20));
        ApiClient.create("http://mapi.shopguide.example/")
                .getRecommendGoods(ApiParams.sign(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseGoods>() {
                    @Override
                    public void call(ResponseGoods response) {
                        // Nothing is set on the recycler unless status is 0 with data, and errors
                        // are only logged, so the empty layout then shows no recommendations.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            final List<GoodsNormalBean> recommendList = response.getData();
                            recommendAdapter = new GoodsDetailRecommendAdapter(activity, recommendList);
                            recommendAdapter.setOnItemClickListener(new GoodsDetailRecommendAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    GoodsNormalBean goods = recommendAdapter.getItem(position);
                                    IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                                    detailBean.setId(goods.getId());
                                    detailBean.setImage(goods.getImage());
                                    detailBean.setFromType(20009);
                                    detailBean.setGoodsName(goods.getTitle());
                                    detailBean.setPrice(goods.getPrice());
                                    detailBean.setCoupon_value(goods.getCoupon_value());
                                    detailBean.setSell_num(goods.getSell_num());
                                    GoodsDetailLauncher.openGoodsDetail(activity, detailBean);
                                }
                            });
                            view.getEmptyRecommendRecycler().setAdapter(recommendAdapter);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.debug("BrowsePresenter_loadRecommend--HTTP_ERROR-->" + throwable.getMessage());
                    }
                });
    }
}
