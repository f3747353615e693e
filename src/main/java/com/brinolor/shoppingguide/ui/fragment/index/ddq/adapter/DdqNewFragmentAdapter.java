/*
 * Gives a ViewPager one goods-list fragment per rush-buy round, built from that round's data on
 * demand. A null round list gives zero pages, and setRounds swaps in a new list and refreshes the
 * pager.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.IndexDdqNewListFragment;

import java.util.List;

/**
 * 咚咚抢：每个场次一页商品列表
 */
public class DdqNewFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqNewFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    @Override
    public Fragment getItem(int position) {
        return IndexDdqNewListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getCount() {
        return rounds != null ? rounds.size() : 0;
    }

    /**
     * 场次有变化时换成新的场次
     */
    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // pages built from replaced rounds are not kept.
        return POSITION_NONE;
    }
}
