/*
 * Shows a section heading in the second-level list, with the "more" label beside it kept hidden.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.ViewUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;

public class CategoryIndexLevel2TitleVH extends ExRvItemViewHolderBase {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvMore)
    TextView mTvMore;

    public CategoryIndexLevel2TitleVH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level2_vh_title);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initRootView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel2 cate) {
        // Hides the "more" label on every bind, whether or not the category is null, so a title
        // row never shows it.
        mTvMore.setVisibility(View.INVISIBLE);
        if (null == cate) {
            // Clears the title so a recycled row does not show a stale heading.
            mTvTitle.setText("");
            ViewUtils.hide(mTvMore);
            return;
        }

        mTvTitle.setText(cate.getTitle());
    }
}
