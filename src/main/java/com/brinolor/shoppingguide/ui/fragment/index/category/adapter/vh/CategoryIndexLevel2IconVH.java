/*
 * Shows a second-level category as an icon picture and a name, both filled from the bound item.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class CategoryIndexLevel2IconVH extends ExRvItemViewHolderBase {

    @Bind(R.id.fivCover)
    ImageView mFivCover;
    @Bind(R.id.tvName)
    TextView mTvName;

    public CategoryIndexLevel2IconVH(ViewGroup parent) {
        super(parent, R.layout.item_category_index_level2_vh_icon);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void initRootView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel2 cate) {
        // A null category clears both the name and the picture, so a recycled row does not keep
        // the previous item's content.
        if (null == cate) {
            mTvName.setText("");
            PicLoader.loadImage(GuideApplication.getInstance(), (String) null, mFivCover);
            return;
        }
        // Text and picture come straight from the item. The picture loader gets whatever address
        // getPic returns.
        mTvName.setText(cate.getTitle());
        PicLoader.loadImage(GuideApplication.getInstance(), cate.getPic(), mFivCover);
    }
}
