/*
 * Shows each PopShareBean as a grid cell with its name and icon drawable. Each cell's ViewHolder
 * is kept in the view's tag, so inflating and sizing the icon happen once per new view, and a
 * recycled view only gets its text and image set again.
 */
package com.brinolor.shoppingguide.ui.widget.popshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;

import java.util.List;

public class PopShareAdapter extends BaseAdapter {

    private Context context;
    /**
     * Read on every call and not copied, so it must be non-null; changes the caller makes show up
     * on the next redraw.
     */
    private List<PopShareBean> items;

    public PopShareAdapter(Context context, List<PopShareBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same entry only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_share_pop, parent, false);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.linear_item_base);
            holder.iconView = (ImageView) convertView.findViewById(R.id.image_pop_share_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_pop_share_txt);
            // This cast needs the icon's parent in the item layout to be a LinearLayout; any other
            // parent throws ClassCastException here.
            LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) holder.iconView.getLayoutParams();
            // Forces the icon to a 50 dp square in pixels. This is done only at inflation because
            // a recycled view keeps these params.
            int iconWidthHeight = DensityUtil.dip2px(context, 50.0);
            iconLayoutParams.width = iconLayoutParams.height = iconWidthHeight;
            holder.iconView.setLayoutParams(iconLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = items.get(position).getItemName();
        holder.nameView.setText(name);
        int icon = items.get(position).getItemIcon();
        // Glide loads the boxed drawable resource id into the image view, replacing whatever icon
        // the recycled view last showed.
        Glide.with(context).load(Integer.valueOf(icon)).into(holder.iconView);
        return convertView;
    }

    private class ViewHolder {
        LinearLayout itemLayout;
        ImageView iconView;
        TextView nameView;
    }

}
