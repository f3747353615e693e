/*
 * Holds one row of the first-level category list: a name and an indicator inside a root layout.
 * The adapter calls bind for a full refresh, or setSelectedStyle and setNormalStyle directly when
 * only the selection changed.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel1;

public class CategoryIndexLevel1VH extends ExRvItemViewHolderBase {

    @Bind(R.id.rlRoot)
    RelativeLayout mRlRoot;
    @Bind(R.id.vIndicator)
    View mIvTip;
    @Bind(R.id.tvName)
    TextView mTvName;
    @Bind(R.id.linear_category_level1_root)
    LinearLayout linear_category_level1_root;

    public CategoryIndexLevel1VH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level1_vh);
        // Runs after super so that itemView is set before the fields are looked up in it.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initRootView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel1 cate, boolean isSelected) {
        // A null category shows an empty name instead of failing.
        mTvName.setText(null == cate ? "" : cate.getTitle());
        if (isSelected) {
            setSelectedStyle();
        } else {
            setNormalStyle();
        }
    }

    /**
     * Both styles set the same four properties, so switching either way fully overrides the other.
     * A property added to one style must be reset in the other, or recycled rows keep it.
     */
    public void setSelectedStyle() {
        mIvTip.setVisibility(View.VISIBLE);
        mTvName.setTextColor(0xFFFF5046);
        mTvName.setTextSize(13.8f);
        linear_category_level1_root.setBackgroundColor(0xffffffff);
    }

    public void setNormalStyle() {
        mIvTip.setVisibility(View.INVISIBLE);
        mTvName.setTextColor(0xFF444444);
        mTvName.setTextSize(12.9f);
        linear_category_level1_root.setBackgroundColor(0xFFF4F4F4);
    }
}
