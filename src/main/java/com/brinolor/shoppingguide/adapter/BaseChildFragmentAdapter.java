/*
 * Feeds a view pager BaseChildFragment pages and their tab titles from two lists held by
 * reference. Both start null, so setData must run before the pager asks for a count, an item or a
 * title.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinolor.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.List;

public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseChildFragment> fragments;
    private List<String> titles;

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The lists pair by index, so titles needs an entry for every fragment position or
     * getPageTitle fails.
     */
    public void setData(List<String> titles, List<BaseChildFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
