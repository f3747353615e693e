/*
 * Grid adapter on BaseAdapter that reuses convertView and keeps a ViewHolder in its tag. Only when
 * a view is first created does it inflate the layout, look up the three child views and resize the
 * container. Name and icon are set on every call, and item ids are simply the positions.
 */
package com.brinolor.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.TodayNewNavigationBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 首页导航宫格（每行4个，每行高90dp）：图标 + 名称
 */
public class TodayNewNavigationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TodayNewNavigationBean> navigations;

    public TodayNewNavigationAdapter(Context context, List<TodayNewNavigationBean> navigations) {
        this.context = context;
        this.navigations = navigations;
        // Inflater uses the application context; the given context is still kept for converting
        // density and loading images.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public TodayNewNavigationBean getNavigation(int position) {
        return navigations.get(position);
    }

    @Override
    public int getCount() {
        return navigations.size();
    }

    @Override
    public Object getItem(int position) {
        return getNavigation(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the grid supplies the root's layout params when the
            // view is attached.
            convertView = inflater.inflate(R.layout.item_grid_category_level2, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);

            // The cast requires the container's parent in the layout to be a LinearLayout; the
            // 90dp height is converted to pixels for the screen density.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 90.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(layoutParams);

            // The tag lets a recycled convertView hand back its holder without calling
            // findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled views alike, so each call overwrites the name and requests the
        // icon for this position.
        holder.name.setText(navigations.get(position).getName());
        PicLoader.loadImage(context, navigations.get(position).getImage(), holder.icon);
        return convertView;
    }

    private class ViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView name;
    }
}
