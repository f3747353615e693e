/*
 * Requests the category list and builds one tab and one page per category inside a ViewPager.
 * Subclasses supply the page for a category and the pager and tab layout to fill. A null response,
 * a non-zero status, a missing data list or a network error only shows a toast and leaves the
 * pager as it was.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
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
 * 按分类的标签页（折扣、秒抢）：取分类（home/agg-class），每个分类一个标签与一个列表页；失败时提示网络异常。
 * 子类给出分类的列表页与页面的 ViewPager、标签栏
 */
public abstract class CategoryTabsPresenter {

    /**
     * Used to sign requests and to supply the fragment manager for the pager adapter.
     */
    private BaseActivity activity;

    protected CategoryTabsPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 一个分类的列表页
     */
    protected abstract BaseFragment newPage(ResponseCategoryPro.DataBean category);

    /**
     * Called again each time it is needed, so implementations should return the same view every
     * time.
     */
    protected abstract HackyViewPager viewPager();

    protected abstract CustomTabLayout tabLayout();

    /**
     * Has no guard against repeated calls; each successful reply builds a new adapter and replaces
     * the old one.
     */
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("home/agg-class"));
        params.put("type", ApiParams.encode("0"));
        ApiClient.create("http://api.shopguide.example/")
                .getCategoryPro(ApiParams.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response != null && response.getStatus() == 0 && response.getData() != null) {
                            setTabs(response.getData());
                        } else {
                            ToastUtils.show("网络异常，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log(getClass().getSimpleName() + "_loadData--HTTP_ERROR-->" + throwable.getMessage());
                        ToastUtils.show("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * The three lists are filled in step, so index i holds the title, page and tab of the same
     * category.
     */
    private void setTabs(List<ResponseCategoryPro.DataBean> classes) {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> tabs = new ArrayList<>();
        for (ResponseCategoryPro.DataBean bean : classes) {
            titles.add(bean.getName());
            fragments.add(newPage(bean));
            TabItem tab = new TabItem();
            tab.setTitle(bean.getName());
            tabs.add(tab);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
        adapter.setData(titles, fragments);
        viewPager().setAdapter(adapter);
        // The offscreen limit equals the page count, so once created every page stays alive while
        // switching tabs, e.g. 6 categories give a limit of 6.
        viewPager().setOffscreenPageLimit(fragments.size());
        tabLayout().setViewPager(viewPager(), tabs);
    }
}
