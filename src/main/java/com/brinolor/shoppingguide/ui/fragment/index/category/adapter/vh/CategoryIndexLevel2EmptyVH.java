/*
 * Holds the blank row used for second-level items of type 4. Everything it shows comes from its
 * own layout, not from the item.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;

public class CategoryIndexLevel2EmptyVH extends ExRvItemViewHolderBase {

    @Bind(R.id.v_empty)
    View vEmpty;

    public CategoryIndexLevel2EmptyVH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level2_vh_empty);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initRootView(View root) {
        root.setOnClickListener(this);
    }

    /**
     * Does nothing with the category, so changes to the item never change this row.
     */
    public void bind(CategoryLevel2 cate) {

    }
}
