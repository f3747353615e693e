package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;

import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.DiscountContract;
import com.brinolor.shoppingguide.ui.activity.view.PagerTabViews;
import com.brinolor.shoppingguide.ui.fragment.DiscountListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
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
 * 折扣页：分类 → 标签 + 每个分类一个折扣商品列表
 */
public class DiscountPresenter implements DiscountContract {

    private PagerTabViews view;
    private Activity activity;

    public DiscountPresenter(PagerTabViews view) {
        this.view = view;
        this.activity = view.getBaseActivity();
    }

    @Override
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
                        Logger.log("DiscountPresenter_loadData--HTTP_ERROR-->" + throwable.getMessage());
                        ToastUtils.show("网络异常，请稍后重试");
                    }
                });
    }

    private void setTabs(List<ResponseCategoryPro.DataBean> classes) {
        List<String> titles = new ArrayList<>();
        List<BaseFragment> fragments = new ArrayList<>();
        List<TabItem> tabs = new ArrayList<>();
        for (ResponseCategoryPro.DataBean bean : classes) {
            titles.add(bean.getName());
            fragments.add(DiscountListFragment.newInstance(bean.getCid(), bean.getBanner()));
            TabItem tab = new TabItem();
            tab.setTitle(bean.getName());
            tabs.add(tab);
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getBaseActivity().getSupportFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }
}
