/*
 * Shows or hides the row that offers to clear the browse-history list, depending on whether that
 * list has entries. When the row is shown, a button tap is passed to the adapter's item-click
 * listener along with this row's current adapter position.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.RecBrowseGoodsListAdapter;
import com.brinolor.shoppingguide.dao.FootGoodsDao;
import com.brinolor.shoppingguide.dao.FootGoodsDaoImpl;
import com.brinolor.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {
    private FootGoodsDao goodsHelper;
    private Button clearButton;
    private LinearLayout clearLayout;

    private Context appContext;
    private Activity activity;

    public BrowseGoodsListClearVH(View itemView, Activity context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = context.getApplicationContext();
        activity = context;
        this.goodsHelper = new FootGoodsDaoImpl();

        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        clearLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    /**
     * An empty list hides the whole row. A non-empty list shows it and attaches a new click
     * handler on every call, so listener must be non-null whenever mList has entries. mList itself
     * must not be null.
     */
    public void updateClearView(List<Foot_Goods_Local> mList, final RecBrowseGoodsListAdapter.OnItemClickListener listener) {
        if (mList.size() == 0) {
            clearLayout.setVisibility(View.GONE);
        } else {
            clearLayout.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not when the row is bound,
                    // so it reflects where the row sits after later inserts or removals.
                    listener.onItemClick(v, BrowseGoodsListClearVH.this.getAdapterPosition());
                }
            });
        }
    }
}
