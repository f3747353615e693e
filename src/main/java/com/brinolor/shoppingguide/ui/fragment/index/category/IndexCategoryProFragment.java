/*
 * Shows a two-pane category browser: a narrow first-level list on the left and a three-column grid
 * of headers, banners and sub-items on the right, both filled from one signed network request.
 * initData wires up both lists and starts loadCategories, whose response is flattened into the two
 * adapters; pull-to-refresh repeats the same request. Tapping a first-level item scrolls the grid
 * to that category, and scrolling the grid moves the highlight on the left. The
 * level2TargetPosition field keeps these two directions apart: while a tap-driven scroll runs,
 * scroll syncing is off. Tapping a grid item opens a goods, category, web, tab or collection
 * screen, chosen by its jump type.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.ScreenSize;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.StringUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.CategoryLevel1Adapter;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.CategoryLevel2Adapter;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.OnItemClickListener;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel1;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.fragment.index.category.decoration.CategoryIndexDecoration;
import com.brinolor.shoppingguide.ui.fragment.index.category.manager.TopSnappedLayoutManager;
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
 * 超级分类
 */
public class IndexCategoryProFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @Bind(R.id.ervLevel1)
    RecyclerView mErvLevel1;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mErvLevel2;

    /**
     * Marker for "no tap-driven scroll in progress". It differs from -1, which other methods here
     * use to mean "not found".
     */
    private final int noPosition = -1024;
    /**
     * Half the grid's height, computed on first use. A value of -1 means it has not been measured
     * yet.
     */
    private float scrollThreshold = -1;
    /**
     * Holds the grid position of a scroll started by a tap on the left list. While it holds
     * anything other than noPosition, onScrolled skips syncing the left list.
     */
    private int level2TargetPosition = noPosition;
    public CategoryLevel1Adapter level1Adapter;
    public CategoryLevel2Adapter level2Adapter;
    public LinearLayoutManager level1LayoutManager;
    public TopSnappedLayoutManager level2LayoutManager;
    /**
     * Last first-level position highlighted by scroll syncing. It is compared against new results
     * so the highlight is only redrawn when the category changes.
     */
    private int selectedLevel1Position;

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Only ends the page statistic when the fragment was actually shown, pairing with the
        // onPageStart call in lazyLoad.
        if (hasBeenVisible) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
        }
    }

    @Override
    protected void loadData() {
        if (visibleToUser && !initialized) {

        }
    }

    @Override
    protected void initData() {
        // Adapters are created before loadCategories runs, so the response callback always has
        // adapters to fill.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initEmptyState();
        initLevels();
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro, container, false);
        initialized = true;
        loadData();
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initEmptyState() {
    }

    /**
     * Both lists must be configured before the request starts, because the success callback writes
     * straight into their adapters.
     */
    private void initLevels() {
        initLevel1();
        initLevel2();
        loadCategories();
    }

    private void initLevel1() {
        level1Adapter = new CategoryLevel1Adapter();
        level1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectLevel1(position);
            }
        });
        level1LayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mErvLevel1.setLayoutManager(level1LayoutManager);
        mErvLevel1.setAdapter(level1Adapter);
        mErvLevel1.addItemDecoration(new CategoryIndexDecoration(0));
        // The left list takes a quarter of the screen width, and initLevel2 gives the refresh
        // layout the other three quarters.
        mErvLevel1.getLayoutParams().width = (int) (ScreenSize.screenWidth * 0.25);
    }

    private void initLevel2() {
        level2Adapter = new CategoryLevel2Adapter();
        level2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openLevel2Item(position);
            }
        });
        // A grid with 3 spans per row, so items of other view types sit three to a row.
        level2LayoutManager = new TopSnappedLayoutManager(getActivity().getApplicationContext(), 3, TopSnappedLayoutManager.VERTICAL, false);
        // Recycles the grid's children when it is detached, so its view pool can be refilled on
        // return.
        level2LayoutManager.setRecycleChildrenOnDetach(true);
        level2LayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header and banner rows take the full width
                switch (level2Adapter.getItemViewType(position)) {
                    // Types 0 and 2 use all 3 spans and fill a whole row.
                    case 0:
                    case 2:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        mErvLevel2.setLayoutManager(level2LayoutManager);
        mErvLevel2.setItemViewCacheSize(10);
        mErvLevel2.addItemDecoration(new CategoryIndexDecoration(1));
        mErvLevel2.setAdapter(level2Adapter);
        mErvLevel2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle ends any tap-driven scroll, and a drag by the user also cancels it,
                // so the user's own scrolling always re-enables syncing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    level2TargetPosition = noPosition;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    level2TargetPosition = noPosition;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Syncing is skipped during a tap-driven smooth scroll, so the left highlight does
                // not jump through each category the grid passes.
                if (level2TargetPosition == noPosition) {
                    syncLevel1WithScroll();
                }
            }
        });
        // Allows up to 20 recycled views of type 1, the sub-item cells, since many of them are on
        // screen at once.
        mErvLevel2.getRecycledViewPool().setMaxRecycledViews(1, 20);
        mSwipeToLoadLayout.getLayoutParams().width = (int) (ScreenSize.screenWidth * 0.75);
    }

    /**
     * Sends the category request on an IO thread and handles the result on the main thread. It
     * serves both the first load and pull-to-refresh.
     */
    private void loadCategories() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/agg-class"));
        params.put("type", ApiParams.encode("0"));
        String HOST_URL = "http://mapi.category-service.example/";
        // Parameters are signed using the activity before sending, so the fragment must be
        // attached when this runs.
        ApiClient.create(HOST_URL)
                .getCategoryPro(ApiParams.sign(params, this.getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // The view field is null after onDestroyView, so the refresh indicator is
                        // only stopped while the view still exists.
                        if (mSwipeToLoadLayout != null)
                            mSwipeToLoadLayout.setRefreshing(false);

                        Logger.debug("IndexCategoryProFragment" + "--call---->" + responseCategoryPro.getStatus());
                        if (responseCategoryPro != null) {
                            // Flattens each category into one left-hand entry plus a run of grid
                            // entries. Each grid entry is tagged with the category's index and cid
                            // so positions can be mapped both ways. For example, category A with a
                            // banner and two sub-classes, then category B with one sub-class and
                            // no banner, yields grid items A-header, A-banner, A1, A2, B-header,
                            // B1, with parent positions 0,0,0,0,1,1.
                            List<ResponseCategoryPro.DataBean> sourceCategories = responseCategoryPro.getData();
                            List<CategoryLevel1> level1s = new ArrayList<>();
                            List<CategoryLevel2> level2s = new ArrayList<>();
                            for (int i = 0; i < sourceCategories.size(); i++) {
                                ResponseCategoryPro.DataBean bean = sourceCategories.get(i);
                                CategoryLevel1 level1 = new CategoryLevel1();
                                level1.setC_id(bean.getCid());
                                level1.setTitle(bean.getName());
                                level1s.add(level1);

                                String cateName = bean.getName();
                                // The header row (type 0) is only added when the category has a
                                // name. Its jump type 0 falls to the default case in
                                // openLevel2Item, so tapping it does nothing.
                                if (!StringUtils.isEmpty(cateName)) {
                                    CategoryLevel2 level2 = new CategoryLevel2();
                                    level2.setParentPosition(i);
                                    level2.setC_id(bean.getCid());
                                    level2.setItem_type(0);
                                    level2.setTitle(bean.getName());
                                    level2.setPic(cateName);
                                    level2.setJump_type(0);
                                    level2.setJump_value("");
                                    level2s.add(level2);
                                }

                                String banner = bean.getBanner();
                                // A banner row (type 2) is only added when a banner is present. It
                                // carries the category's own jump target.
                                if (!StringUtils.isEmpty(banner)) {
                                    CategoryLevel2 level2 = new CategoryLevel2();
                                    level2.setParentPosition(i);
                                    level2.setC_id(bean.getCid());
                                    level2.setItem_type(2);
                                    level2.setTitle(bean.getName());
                                    level2.setPic(banner);
                                    level2.setJump_type(bean.getJump_type());
                                    level2.setJump_value(bean.getJump_value());
                                    level2s.add(level2);
                                }

                                List<ResponseCategoryPro.DataBean.SubClassBean> subClasses = new ArrayList<>();
                                // Each sub-class becomes a one-span cell (type 1) that keeps the
                                // parent's cid but has its own title, icon and jump target.
                                for (ResponseCategoryPro.DataBean.SubClassBean sub:bean.getSub_class()) {
                                    CategoryLevel2 level2 = new CategoryLevel2();
                                    level2.setParentPosition(i);
                                    level2.setC_id(bean.getCid());
                                    level2.setItem_type(1);
                                    level2.setTitle(sub.getName());
                                    level2.setPic(sub.getIcon());
                                    level2.setJump_type(sub.getJump_type());
                                    level2.setJump_value(sub.getJump_value());
                                    level2s.add(level2);
                                }
                            }

                            // Both adapters are replaced in full on every load, so a refresh
                            // rebuilds both lists rather than appending to them.
                            showLevel1(level1s);
                            showLevel2(level2s);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the indicator is still stopped, so a pull-to-refresh never
                        // stays spinning. The existing lists are left as they were.
                        if (mSwipeToLoadLayout != null)
                            mSwipeToLoadLayout.setRefreshing(false);
                        Logger.debug("IndexCategoryProFragment" + "_call---HTTP_ERROR->" + "异常");
                        Logger.error("IndexCategoryProFragment" + "_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Called on every grid scroll step that was not started by a tap. Any exception is caught and
     * printed, so syncing can never crash scrolling.
     */
    private void syncLevel1WithScroll() {
        try {
            // 同步Level1位置（Scroll）
            int lastParentPosition = findCurrentParentPosition();
            // A result of -1 means no header was visible, so the highlight stays where it is.
            if (lastParentPosition != -1) {
                // fix more than the maxPosition scroll
                if (!mErvLevel2.canScrollVertically(1)) {
                    // Once the grid cannot scroll further down, the last category is selected,
                    // because a short final category's header may never rise above the half-height
                    // threshold.
                    lastParentPosition = level1Adapter.getLastPosition();
                }
                // move level1
                if (level1LayoutManager.findFirstVisibleItemPosition() > lastParentPosition) {
                    mErvLevel1.smoothScrollToPosition(lastParentPosition);
                } else if (level1LayoutManager.findLastVisibleItemPosition() < lastParentPosition) {
                    mErvLevel1.smoothScrollToPosition(lastParentPosition);
                }

                // Centering and highlighting happen once per category change, not on every scroll
                // step.
                if (selectedLevel1Position != lastParentPosition) {
                    scrollLevel1To(lastParentPosition);
                    selectedLevel1Position = lastParentPosition;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the visible grid items for the first header (type 0). If that header sits in the lower
     * half of the grid, the previous category is still the one being read, so it returns the
     * parent position minus one; otherwise it returns the header's own parent position. For
     * example, with a 1200-pixel grid the threshold is 600, so a header for parent 3 at top 700
     * gives 2, and at top 300 gives 3. For parent 0 in the lower half the result is -1, which
     * callers treat as no header found.
     */
    private int findCurrentParentPosition() {
        int firstVisibleItem = level2LayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = level2LayoutManager.findLastVisibleItemPosition();
        if (scrollThreshold == -1) {
            // Measured lazily because the grid has no height until it is laid out.
            scrollThreshold = mErvLevel2.getHeight() * 0.5f;
        }
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            Object obj = level2Adapter.getItem(i);
            if (obj instanceof CategoryLevel2) {
                CategoryLevel2 pojo = (CategoryLevel2) obj;
                int type = pojo.getItem_type();
                if (type == 0) {
                    // Child views are indexed from the first visible item, so the adapter position
                    // is converted to a child index.
                    int top = mErvLevel2.getChildAt(i - firstVisibleItem).getTop();
                    return top > scrollThreshold ? pojo.getParentPosition() - 1 : pojo.getParentPosition();
                }
            }
        }
        return -1;
    }

    /**
     * Highlights the tapped category on the left, then scrolls the grid to that category's first
     * entry.
     */
    private void selectLevel1(int position) {
        scrollLevel1To(position);
        scrollLevel2ToParent(position);
    }

    private void showLevel1(List<CategoryLevel1> level1s) {
        Logger.debug("IndexCategoryProFragment" + "_invalidateLevel1View---->" + level1s.size());
        level1Adapter.setData(level1s);
        level1Adapter.notifyDataSetChanged();
    }

    private void openLevel2Item(int position) {
        Object obj = level2Adapter.getItem(position);
        if (obj instanceof CategoryLevel2) {
            CategoryLevel2 bean = (CategoryLevel2) obj;
            // Only jump types 1, 4, 5, 6 and 7 open anything. Headers (type 0) and any other value
            // are ignored.
            switch (bean.getJump_type()) {
                case 1:
                    // 单品
                    IntentGoodsDetailBean goodsBean = new IntentGoodsDetailBean();
                    goodsBean.setId(bean.getJump_value());
                    // Fixed source code passed with the goods id so the detail screen knows where
                    // the request came from.
                    goodsBean.setFromType(20009);
                    GoodsDetailLauncher.openGoodsDetail(getActivity(), goodsBean);
                    break;
                case 4:
                    // 品类
                    PageRouter.openCategory(bean.getJump_value(), getActivity());
                    break;
                case 5:
                    // html
                    Intent htmlIntent = new Intent(getActivity(), WebViewAdActivity.class);
                    htmlIntent.putExtra("intent_webview_address", bean.getJump_value());
                    htmlIntent.putExtra("intent_type", 30000);
                    getActivity().startActivity(htmlIntent);
                    break;
                case 6:
                    // tab
                    IntentDataBean tabBean = new IntentDataBean();
                    // The jump type stored here is always 6 in this branch. The target screen
                    // receives it with the URL under the intentBean key.
                    tabBean.setType(bean.getJump_type());
                    tabBean.setUrl(bean.getJump_value());
                    Intent tabIntent = new Intent(getActivity(), IndexActivity.class);
                    Bundle bundleTabIndex = new Bundle();
                    bundleTabIndex.putSerializable("intentBean", tabBean);
                    tabIntent.putExtras(bundleTabIndex);
                    tabIntent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
                    getActivity().startActivity(tabIntent);
                    break;
                case 7:
                    // 原子集合
                    Intent gatherIntent = new Intent(getActivity(), GatherGoodsListActivity.class);
                    gatherIntent.putExtra("intent_tag", bean.getJump_value());
                    gatherIntent.putExtra("intent_type", 7);
                    gatherIntent.putExtra("intent_title", bean.getTitle());
                    getActivity().startActivity(gatherIntent);
                    break;
                default:
                    break;
            }
        }
    }

    private void showLevel2(List<CategoryLevel2> level2s) {
        Logger.debug("IndexCategoryProFragment" + "_invalidateLevel2View---->" + level2s.size());
        level2Adapter.setData(level2s);
        level2Adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the left list so the chosen item's top moves to about the vertical middle, then
     * highlights it. For example, an item at top 900 in a 1000-pixel list scrolls by 900 − 500 =
     * 400.
     */
    private void scrollLevel1To(int position) {
        try {
            // getChildAt returns null when the item is not laid out on screen, so an off-screen
            // item is highlighted without scrolling.
            View pickedLevel1 = mErvLevel1.getChildAt(position - level1LayoutManager.findFirstVisibleItemPosition());
            if (pickedLevel1 != null) {
                int top = pickedLevel1.getTop();
                int offset = top - mErvLevel1.getHeight() / 2;
                mErvLevel1.smoothScrollBy(0, offset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so the highlight is applied even if the scroll calculation throws.
            level1Adapter.setSelected(position);
        }
    }

    /**
     * Looks up the grid position that matches the category's cid and smooth-scrolls there. The
     * stored target turns off scroll syncing until the grid goes idle or the user drags.
     */
    private void scrollLevel2ToParent(int position) {
        Object obj = level1Adapter.getItem(position);
        if (obj instanceof CategoryLevel1) {
            CategoryLevel1 level1 = (CategoryLevel1) obj;
            level2TargetPosition = level2Adapter.findPositionById(level1.getC_id());
            // A lookup result of -1 or lower is still stored, so syncing stays off until the next
            // idle or drag state, even though no scroll starts.
            if (level2TargetPosition > -1) {
                mErvLevel2.smoothScrollToPosition(level2TargetPosition);
            }
        }
    }
}
