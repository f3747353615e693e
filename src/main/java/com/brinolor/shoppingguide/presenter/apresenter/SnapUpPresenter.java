/*
 * Shows one SnapUpListFragment per category, built from the category's cid, on top of
 * CategoryTabsPresenter. The overrides supply the per-category page together with the host view's
 * pager and tab strip.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import com.brinolor.shoppingguide.presenter.apresenter.contract.SnapUpContract;
import com.brinolor.shoppingguide.ui.activity.view.TabPagerViews;
import com.brinolor.shoppingguide.ui.fragment.SnapUpListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 秒抢页：分类 → 标签 + 每个分类一个疯抢榜
 */
public class SnapUpPresenter extends CategoryTabsPresenter implements SnapUpContract {

    private TabPagerViews view;

    public SnapUpPresenter(TabPagerViews view) {
        super(view.getBaseActivity());
        this.view = view;
    }

    @Override
    protected BaseFragment newPage(ResponseCategoryPro.DataBean category) {
        return SnapUpListFragment.newInstance(category.getCid());
    }

    @Override
    protected HackyViewPager viewPager() {
        return view.getTabPager();
    }

    @Override
    protected CustomTabLayout tabLayout() {
        return view.getTabStrip();
    }
}
