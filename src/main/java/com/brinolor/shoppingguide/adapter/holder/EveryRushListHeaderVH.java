/*
 * Shows the header row of a list: a banner image loaded from the first banner's url, and a "more"
 * label the caller toggles. The constructor finds both views once, and setShowMore and
 * setBannerList can then be called in either order on each bind.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.EveryRushBannerBean;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 每日半价列表头部：顶部广告图（home/index-init 的 price_half）
 */
public class EveryRushListHeaderVH extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView bannerImage;
    private TextView moreText;

    public EveryRushListHeaderVH(View itemView, Activity activity) {
        super(itemView);
        // Keeps the application context, not the activity, for later image loads.
        context = activity.getApplicationContext();
        // The row spans the full list width and its height follows its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        bannerImage = (ImageView) itemView.findViewById(R.id.img_every_list_banner);
        moreText = (TextView) itemView.findViewById(R.id.tv_every_list_more);
    }

    public void setShowMore(boolean showMore) {
        moreText.setVisibility(showMore ? View.VISIBLE : View.GONE);
    }

    public void setBannerList(List<EveryRushBannerBean> bannerList) {
        // Only the first banner is used; a null or empty list gives a null url.
        String url = bannerList == null || bannerList.isEmpty() ? null : bannerList.get(0).getUrl();
        // The image is hidden for a null or empty url and also for the literal text "null".
        if (TextUtils.isEmpty(url) || url.equals("null")) {
            bannerImage.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            PicLoader.loadImage(context, url, bannerImage);
        }
    }
}
