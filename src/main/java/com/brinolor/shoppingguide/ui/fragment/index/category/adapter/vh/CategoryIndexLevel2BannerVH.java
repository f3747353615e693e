/*
 * Shows a second-level banner image. Its width is fixed by the adapter, and its height is derived
 * from that width each time a category is bound, before the category's picture is loaded into it.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class CategoryIndexLevel2BannerVH extends ExRvItemViewHolderBase {

    @Bind(R.id.fivCover)
    ImageView mAivCover;

    /**
     * Width in pixels, chosen by the adapter when the holder is created.
     */
    private int coverWidth;

    public CategoryIndexLevel2BannerVH(ViewGroup parent, int coverWidth) {
        super(parent, R.layout.item_category_index_level2_vh_banner);
        ButterKnife.bind(this, itemView);
        this.coverWidth = coverWidth;
    }

    @Override
    protected void initRootView(View root) {
        root.setOnClickListener(this);
    }

    public void bind(CategoryLevel2 cate) {
        // With no category, the picture loader is given a null address and the view's size is left
        // as it was.
        if (null == cate) {
            PicLoader.loadImage(GuideApplication.getInstance(), (String) null, mAivCover);
            return;
        }

        // banner height follows a 3.5:1 aspect ratio
        ViewGroup.LayoutParams lp = mAivCover.getLayoutParams();
        lp.width = coverWidth;
        // Example: a 750-pixel width gives 750 / 3.5 = 214.28, which is truncated to 214 pixels
        // high.
        lp.height = (int) (coverWidth / 3.5);
        mAivCover.setLayoutParams(lp);

        PicLoader.loadImage(GuideApplication.getInstance(), cate.getPic(), mAivCover);
    }
}
