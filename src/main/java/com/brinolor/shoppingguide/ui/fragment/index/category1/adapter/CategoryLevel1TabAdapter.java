/*
 * Gives the vertical tab layout one tab per first-level category, titled with that category's
 * title. Count and titles are read from the passed list on every call, not from a copy.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel1;
import com.brinolor.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.TabAdapter;

import java.util.List;

/**
 * 左侧一级分类标签
 */
public class CategoryLevel1TabAdapter implements TabAdapter {

    private FragmentActivity activity;
    private List<CategoryLevel1> list;

    public CategoryLevel1TabAdapter(FragmentActivity activity, List<CategoryLevel1> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getTitle(int position) {
        return list.get(position).getTitle();
    }
}
