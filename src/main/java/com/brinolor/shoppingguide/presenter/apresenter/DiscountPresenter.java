/*
 * Fills the shared category tab logic with a discount goods list per category, built from the
 * category's cid and banner, and with the pager and tab layout taken from the view.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import com.brinolor.shoppingguide.presenter.apresenter.contract.DiscountContract;
import com.brinolor.shoppingguide.ui.activity.view.PagerTabViews;
import com.brinolor.shoppingguide.ui.fragment.DiscountListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 折扣页：分类 → 标签 + 每个分类一个折扣商品列表
 */
public class DiscountPresenter extends CategoryTabsPresenter implements DiscountContract {

    private PagerTabViews view;

    /**
     * The base class receives the view's activity for signing and for fragment management.
     */
    public DiscountPresenter(PagerTabViews view) {
        super(view.getBaseActivity());
        this.view = view;
    }

    @Override
    protected BaseFragment newPage(ResponseCategoryPro.DataBean category) {
        return DiscountListFragment.newInstance(category.getCid(), category.getBanner());
    }

    @Override
    protected HackyViewPager viewPager() {
        return view.getViewPager();
    }

    @Override
    protected CustomTabLayout tabLayout() {
        return view.getTabLayout();
    }
}
