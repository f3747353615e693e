/*
 * Shows a list of picture URLs as square images, three to a screen width, loading each one through
 * PicLoader. Every position gets its own view type, so holders are created per position and are
 * not reused between positions.
 */
package com.brinolor.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class RecXbtjGoodsPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> picUrls;
    private Context context;
    /**
     * Never changed from 0, so list positions map straight to URLs.
     */
    private int headerCount = 0;

    public RecXbtjGoodsPicAdapter() {
    }

    public RecXbtjGoodsPicAdapter(Context context, List<String> picUrls) {
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getItemCount() {
        return picUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsPicListViewHolder) {

            String picUrl = picUrls.get(position - headerCount);

            ((GoodsPicListViewHolder) holder).bindPic(picUrl);
        }
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
        notifyDataSetChanged();
    }

    // 以位置作为类型
    @Override
    public int getItemViewType(int position) {
        // Since RecyclerView pools holders by view type, returning the position means a holder is
        // only reused for the same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Positions are never negative, so the -1 and -2 checks never match and a picture holder
        // is always created.
        if (viewType != -1 && viewType != -2) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_xbtj_goods_pic, null);
            holder = new GoodsPicListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    class GoodsPicListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_img_xbtj_goods_pics)
        ImageView imageGoodsPic;

        public GoodsPicListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPic(String picUrl) {

            // Side length is a third of the screen width after removing 20 dp and 16 px. On a 1080
            // px screen where 20 dp is 60 px, this gives (1080 - 60 - 16) / 3 = 334 after integer
            // division.
            int width = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 20.0) - 16) / 3;
            // The image's parent must be a LinearLayout, or this cast throws.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageGoodsPic.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            imageGoodsPic.setLayoutParams(layoutParams);

            PicLoader.loadImage(context, picUrl, imageGoodsPic);
        }
    }

}
