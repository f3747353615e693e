/*
 * Builds one pager page per rush-buy round and titles each tab with the round's display text. Each
 * getItem call creates a fresh HalfFareNewGoodsListFragment for that round. Returning
 * POSITION_NONE makes the pager drop and rebuild every page after setRounds notifies, so replaced
 * rounds never reuse old fragments.
 */
package com.brinolor.shoppingguide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinolor.shoppingguide.model.RushBuyRoundBean;
import com.brinolor.shoppingguide.ui.activity.mrbj.HalfFareNewGoodsListFragment;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class HalfFareFragmentAdapter extends FragmentStatePagerAdapter {

    private List<RushBuyRoundBean> rounds;

    public HalfFareFragmentAdapter(FragmentManager fm, List<RushBuyRoundBean> rounds) {
        super(fm);
        this.rounds = rounds;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        // A null round list gives zero pages instead of failing.
        return rounds != null ? rounds.size() : 0;
    }

    public void setRounds(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public BaseFragment getFragment(int position) {
        return HalfFareNewGoodsListFragment.newInstance(rounds.get(position));
    }
}
