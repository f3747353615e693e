/*
 * Shows goods pictures in a view pager, one page per URL. instantiateItem inflates a page, loads a
 * progress image into it, and loads the picture with Glide. When the picture arrives, the progress
 * image is hidden. Pages are plain views added to and removed from the container, and each view is
 * its own key object.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class PagerGoodsPicAdapter extends PagerAdapter {

    private Context context;
    private Activity activity;
    private List<String> pics;

    public PagerGoodsPicAdapter(Activity activity, List<String> pics) {
        this.pics = pics;
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        return pics != null && pics.size() > 0 ? pics.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page be recreated whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = pics.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pager_goods_pic, null);
        final ImageView goodsPic = (ImageView) view.findViewById(R.id.iv_pager_goods_pic);
        final ImageView loadProgress = (ImageView) view.findViewById(R.id.iv_pager_load_progress);

        // The progress drawable is loaded through Glide with itself as the placeholder, so it is
        // visible at once. dontAnimate skips the cross-fade.
        WeakReference<ImageView> loadProgressWeak = new WeakReference<>(loadProgress);
        ImageView imageViewProgress = loadProgressWeak.get();
        if (imageViewProgress != null) {
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.theme_progress_m))
                    .placeholder(R.drawable.theme_progress_m)
                    .fitCenter()
                    .dontAnimate()
                    .into(imageViewProgress);
        }

        // The URL goes through PicLoader.getLoadUrl before loading. The custom target keeps the
        // normal display from super and adds only the hiding of the progress view on success.
        Glide.with(context)
                .load(PicLoader.getLoadUrl(url))
                .fitCenter()
                .dontAnimate()
                .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(goodsPic) {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                        super.onResourceReady(resource, transition);
                        if (loadProgress != null) {
                            loadProgress.setVisibility(View.GONE);
                        }
                    }
                });
        // The page is added to the container before it is returned, as PagerAdapter expects of
        // instantiateItem. destroyItem removes it again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
