/*
 * Supplies the views for a grid of Fb_Category entries, showing each entry's source name and
 * drawing the cell as selected or not from its source value. Each cell is inflated once, and its
 * child views are cached in a holder stored as the view tag. Every getView call then refills that
 * holder, and setCategories swaps in a new list and asks the grid to redraw.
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
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.db.Fb_Category;
import com.brinolor.shoppingguide.util.display.DensityUtil;

import java.util.List;

public class FbCategoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<Fb_Category> categories;

    /**
     * Keeps the given list object itself and notifies observers, so the grid calls getCount and
     * getView again for every visible cell.
     */
    public void setCategories(List<Fb_Category> categories){
        this.categories = categories;
        this.notifyDataSetChanged();
    }
    public FbCategoryAdapter(Context context, List<Fb_Category> categories) {
        this.context = context;
        this.categories = categories;
        // The inflater is built from the application context, while sizes and colours below are
        // resolved through the context passed in.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        // The list must be non-null here; the adapter does no null check of its own.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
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
            convertView = this.inflater.inflate(R.layout.item_grid_fb_category, null);
            holder.container = (LinearLayout) convertView.findViewById(R.id.linear_item_fb_category_base);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_fb_category_value);
            holder.selectedTag = (ImageView) convertView.findViewById(R.id.iv_item_fb_selected_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Fb_Category category = categories.get(position);
        // Height is forced to 35 dp and width to match parent on every bind, whatever the layout
        // file declares.
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(this.context, 35.0);
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        holder.container.setLayoutParams(layoutParams);

        holder.label.setText(category.getSrc_name()+"");

        // Only a value of exactly 1 marks the entry selected. Both branches set background, text
        // colour and tag visibility, so a recycled cell never keeps the look of the entry it
        // showed before.
        if (category.getSrc_value()==1) {
            holder.container.setBackgroundResource(R.drawable.shape_item_fb_category_selected);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.color_new_top_tab_enabled));
            holder.selectedTag.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundResource(R.drawable.shape_item_fb_category_normal);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.color_not_selected));
            holder.selectedTag.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class ViewHolder {
        LinearLayout container;
        TextView label;
        ImageView selectedTag;
    }
}
