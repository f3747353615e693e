/*
 * Adapter for the more-menu list that shows each PopMoreBean's name, reusing recycled rows through
 * a ViewHolder kept in the view's tag.
 */
package com.brinolor.shoppingguide.ui.widget.popmore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.ui.widget.popmore.bean.PopMoreBean;

import java.util.List;

public class PopMoreAdapter extends BaseAdapter {

    private List<PopMoreBean> items;
    private Context context;

    public PopMoreAdapter(Context context, List<PopMoreBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder in its
        // tag avoids another findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false lets the row's layout params resolve
            // without adding the row to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_more_pop, viewGroup, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_pop_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String itemName = items.get(i).getItemName();
        holder.nameView.setText(itemName);
        return convertView;
    }
    private class ViewHolder {
        TextView nameView;
    }
}
