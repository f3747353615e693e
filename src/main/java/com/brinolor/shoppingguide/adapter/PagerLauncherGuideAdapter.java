/*
 * Shows launch guide pages in a view pager. Images come from URLs when the pics list has entries
 * and from drawable resource ids otherwise. Each page is an inflated view loaded through Glide.
 * The last page, from either source, opens the ShangXin page through PageRouter when tapped. Page
 * views serve as their own keys, and POSITION_NONE makes all pages rebuild on
 * notifyDataSetChanged.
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.util.navigation.PageRouter;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class PagerLauncherGuideAdapter extends PagerAdapter {

    private Context context;
    private Activity activity;
    private List<String> pics;
    private List<Integer> resIds;

    public PagerLauncherGuideAdapter(Activity activity, List<String> pics, List<Integer> resIds) {
        this.pics = pics;
        this.resIds = resIds;
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    @Override
    public int getCount() {
        // URLs win when the list is non-empty. Otherwise resIds gives the count, so resIds must be
        // non-null whenever pics is null or empty. For example, an empty pics list and three
        // resIds give three pages.
        return pics != null && pics.size() > 0 ? pics.size() : resIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View view = LayoutInflater.from(activity).inflate(R.layout.item_pager_launcher_guide, null);
        ImageView guidePic = (ImageView) view.findViewById(R.id.iv_pager_guide_pic);
        // This is the same test as in getCount, so the page source always matches the count
        // source.
        if (pics != null && pics.size() > 0) {
            final String url = pics.get(position);
            Glide.with(context)
                    .load(PicLoader.getLoadUrl(url))
                    .dontAnimate()
                    .into(new GlideDrawableImageViewTarget(guidePic) {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                GlideAnimation<? super GlideDrawable> transition) {
                            super.onResourceReady(resource, transition);
                        }
                    });
            // Only the final page gets the click handler. With three URLs, position 2 passes
            // because 2 + 1 == 3.
            if (position + 1 == pics.size()) {
                guidePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.openPage("ShangXin", activity);

                    }
                });
            }
        } else {
            // The resource id is handed to Glide as an Integer, which Glide loads as a drawable
            // resource.
            int resId = resIds.get(position);
            Glide.with(context)
                    .load(Integer.valueOf(resId))
                    .dontAnimate()
                    .into(new GlideDrawableImageViewTarget(guidePic) {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                GlideAnimation<? super GlideDrawable> transition) {
                            super.onResourceReady(resource, transition);
                        }
                    });
            // This mirrors the URL branch: only the last resource page opens the ShangXin page.
            if (position + 1 == resIds.size()) {
                guidePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.openPage("ShangXin", activity);
                    }
                });
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
