/*
 * Feeds a second-level category list that mixes four row kinds, all backed by CategoryLevel2
 * items. getItemType turns each item's item_type into a view type, and onCreateHolder builds the
 * matching holder for that type. onBindHolder picks the bind call by the holder's class, so these
 * three methods must agree on the type numbers. findPositionById maps a category id back to a row
 * index.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter;

import android.view.ViewGroup;

import com.brinolor.shoppingguide.ui.fragment.index.category.util.CollectionUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.DensityUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.util.ScreenSize;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh.CategoryIndexLevel2BannerVH;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh.CategoryIndexLevel2EmptyVH;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh.CategoryIndexLevel2IconVH;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh.CategoryIndexLevel2TitleVH;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh.ExRvItemViewHolderEmpty;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvAdapterBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;

public class CategoryLevel2Adapter extends ExRvAdapterBase {

    /**
     * Dispatches on the holder's runtime class rather than on the view type. The placeholder
     * holder matches no branch and is left unbound.
     */
    @Override
    public void onBindHolder(ExRvItemViewHolderBase holder, int position) {
        if (holder instanceof CategoryIndexLevel2TitleVH) {
            CategoryIndexLevel2TitleVH titleVH = (CategoryIndexLevel2TitleVH) holder;
            titleVH.bind((CategoryLevel2) getItem(position));
        } else if (holder instanceof CategoryIndexLevel2IconVH) {
            CategoryIndexLevel2IconVH iconVH = (CategoryIndexLevel2IconVH) holder;
            iconVH.bind((CategoryLevel2) getItem(position));
        } else if (holder instanceof CategoryIndexLevel2BannerVH) {
            CategoryIndexLevel2BannerVH bannerVH = (CategoryIndexLevel2BannerVH) holder;
            bannerVH.bind((CategoryLevel2) getItem(position));
        } else if (holder instanceof CategoryIndexLevel2EmptyVH) {
            CategoryIndexLevel2EmptyVH emptyVH = (CategoryIndexLevel2EmptyVH) holder;
            emptyVH.bind((CategoryLevel2) getItem(position));
        }
    }

    @Override
    public ExRvItemViewHolderBase onCreateHolder(ViewGroup parent, int type) {
        ExRvItemViewHolderBase holderBase;
        // Type numbers come from getItemType: 0 is title, 1 is icon, 2 is banner and 4 is the
        // empty block. Any other value, including the 3 used for unrecognised items, falls to the
        // default placeholder.
        switch (type) {
            case 0:
                holderBase = new CategoryIndexLevel2TitleVH(parent);
                break;
            case 1:
                holderBase = new CategoryIndexLevel2IconVH(parent);
                break;
            case 2: {
                // banner spans three quarters of the screen minus 20dp
                int width = (int) (ScreenSize.screenWidth * 0.75f) - DensityUtils.dp2px(20);
                // Example: on a 1080-pixel-wide screen with density 3, the width is 810 - 60 = 750
                // pixels. The holder also uses this width to size the image height.
                holderBase = new CategoryIndexLevel2BannerVH(parent, width);
                break;
            }
            case 4:
                holderBase = new CategoryIndexLevel2EmptyVH(parent);
                break;
            default:
                holderBase = ExRvItemViewHolderEmpty.create(parent);
                break;
        }

        return holderBase;
    }

    /**
     * Returns the item's item_type unchanged when it is 0, 1, 2 or 4. Items that are not
     * CategoryLevel2 also get 3.
     */
    @Override
    public int getItemType(int position) {
        Object obj = getItem(position);
        if (obj instanceof CategoryLevel2) {
            if (((CategoryLevel2) obj).getItem_type() == 1) {
                return 1;
            } else if (((CategoryLevel2) obj).getItem_type() == 2) {
                return 2;
            } else if (((CategoryLevel2) obj).getItem_type() == 0) {
                return 0;
            } else if (((CategoryLevel2) obj).getItem_type() == 4) {
                return 4;
            }
        }
        // unknown item types get an empty placeholder holder
        return 3;
    }

    /**
     * Scans the rows in order and returns the first one whose c_id equals targetCId, or -1 when no
     * row matches or the data is empty or null. Every item is cast to CategoryLevel2, so the data
     * must hold only that type.
     */
    public int findPositionById(int targetCId) {
        for (int i = 0; i < CollectionUtils.size(this.getData()); i++) {
            CategoryLevel2 item = (CategoryLevel2) CollectionUtils.getItem(this.getData(), i);
            if (item.getC_id() == targetCId) {
                return i;
            }
        }
        return -1;
    }
}
