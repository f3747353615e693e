/*
 * Pages of second-level categories, one CategoryLevel2Fg per CategoryLevel2Base. setData swaps the
 * list and notifies the pager, and getItemPosition reports every page as gone. Each fragment holds
 * its data in arguments fixed when it was created, so reporting them gone makes the pager destroy
 * them and ask getItem for new ones, which then show the new list.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinolor.shoppingguide.ui.fragment.index.category1.CategoryLevel2Fg;
import com.brinolor.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 右侧二级分类页：每个一级分类一页
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> list;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    public void setData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs to create a page, and builds a new fragment from that
        // position's data each time.
        return CategoryLevel2Fg.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
