/*
 * Pager adapter that builds one list fragment for each rush-buy round in the list it holds;
 * setRounds swaps the list and rebuilds the pages.
 */
package com.brinolor.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.IndexDdqNewListFragment;

import java.util.List;

/**
 * 咚咚抢（旧版 IndexDdqFragment）：每个场次一页商品列表
 */
public class DdqFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public DdqFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    @Override
    public Fragment getItem(int position) {
        return IndexDdqNewListFragment.newInstance(rounds.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing until setRounds supplies
        // rounds.
        return rounds != null ? rounds.size() : 0;
    }

    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged,
        // so no page keeps a fragment built from the old round list.
        return POSITION_NONE;
    }
}
