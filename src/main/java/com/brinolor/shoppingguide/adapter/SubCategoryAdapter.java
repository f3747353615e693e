/*
 * Supplies grid cells for a list of sub-category beans, each showing the bean's name and its icon
 * loaded by URL through PicLoader. Cells are inflated once and set to 85 dp high when first
 * created. Their child views are cached in a holder kept as the view tag for reuse.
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
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater = null;
    private List<ResponseCategoryPro.DataBean.SubClassBean> subClasses;

    public SubCategoryAdapter(Context context, List<ResponseCategoryPro.DataBean.SubClassBean> subClasses) {
        this.context = context;
        this.subClasses = subClasses;
        // The inflater is built from the application context; the context passed in is kept for
        // sizing and image loading.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
        int width = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Typed access to an entry; getItem returns the same object through this method.
     */
    public ResponseCategoryPro.DataBean.SubClassBean getSubClass(int position) {
        return subClasses.get(position);
    }

    @Override
    public int getCount() {
        return subClasses.size();
    }

    @Override
    public Object getItem(int position) {
        return getSubClass(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change when entries move.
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
            convertView = this.inflater.inflate(R.layout.item_grid_category_level2, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);

            // Size is set only when the cell is first created, so a reused cell keeps the 85 dp
            // height. The container's parent must be a LinearLayout for this cast.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(this.context, 85.0);
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Name and icon are refreshed on every call, so a reused cell shows the entry at its new
        // position.
        holder.name.setText(subClasses.get(position).getName());

        PicLoader.loadImage(context, subClasses.get(position).getIcon(), holder.icon);

        return convertView;
    }

    private class ViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView name;
    }

}
