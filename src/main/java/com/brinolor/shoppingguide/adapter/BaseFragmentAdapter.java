/*
 * Gives a view pager BaseFragment pages and their tab titles from two caller-owned lists paired by
 * index. Nothing is set until setData runs.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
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
     * Stores both lists as given and notifies the pager so it calls getCount again. Later edits to
     * the caller's lists show through.
     */
    public void setData(List<String> titles, List<BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
