/*
 * Lays out a RecyclerView as a header built from tags, an empty-state row, the items present at
 * construction, and a footer of its own type right after them. Once items are appended, those
 * extra items follow that footer, and a load footer closes the list. initialCount, taken at
 * construction, marks where the first run of items ends and drives the row count, the view types
 * and the mapping from position to item index. getItemViewType sets headerCount, which binding
 * then uses.
 */
package com.brinolor.shoppingguide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.holder.EmptyNormalVH;
import com.brinolor.shoppingguide.adapter.holder.FooterViewHolder;
import com.brinolor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.brinolor.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.brinolor.shoppingguide.adapter.holder.XbtjListVH;
import com.brinolor.shoppingguide.model.XbtjBean;

import java.util.List;

public class RecXbtjListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Item index worked out by the latest list-row bind; every bind overwrites it.
	 */
	int bindPosition;
	private Activity activity;
	private Context context;
	public List<XbtjBean> items;
	private List<String> tags;
	private int headerCount = 0;
	private int footerCount = 0;
	/**
	 * Size of the list at construction; the row after these items is always the type -4 footer.
	 */
	private int initialCount = 0;
	private OnItemClickListener itemClickListener;
	private int pageSize = 5;

	public RecXbtjListAdapter() {
	}

	public RecXbtjListAdapter(Activity activity, List<String> tags, List<XbtjBean> items) {
		this.activity = activity;
		this.context = activity.getApplicationContext();
		this.items = items;
		this.tags = tags;
		this.initialCount = items.size();
	}

	@Override
	public int getItemCount() {
		// Header, empty row and type -4 footer add 3 rows; the load footer adds a fourth once the
		// list has grown. With initialCount 4: 7 rows before any append, and 10 after two more
		// items.
		return items.size() + (items.size() > initialCount ? 4 : 3);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof XbtjListVH) {
			// Positions past the type -4 footer skip it as well as the two leading rows. With
			// initialCount 4, position 5 gives index 3 and position 7 gives index 4, the first
			// appended item.
			bindPosition = position - headerCount - (position > initialCount + 2 ? 1 : 0);
			final XbtjBean item = items.get(bindPosition);
			XbtjListVH xbtjListVH = (XbtjListVH) holder;
			xbtjListVH.setIsRecyclable(false);
			xbtjListVH.bindData(item, bindPosition);
		} else if (holder instanceof EmptyNormalVH) {
			EmptyNormalVH viewHolder = (EmptyNormalVH) holder;
			viewHolder.setIsRecyclable(false);
			viewHolder.updateEmptyState(items, "暂无推荐内容");
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getAdapterPosition();
				}
			});
		} else if (holder instanceof FooterViewHolder) {
			((FooterViewHolder) holder).bindFooter(pageSize, "");
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getAdapterPosition();
				}
			});
		} else if (holder instanceof XbtjFooterVH) {
			((XbtjFooterVH) holder).bindLoadListener();
		} else if (holder instanceof XbtjHeaderVH) {
			XbtjHeaderVH headerVH = (XbtjHeaderVH) holder;
			headerVH.setIsRecyclable(false);
			headerVH.setImages(tags);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getAdapterPosition();
				}
			});
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
		super.onBindViewHolder(holder, position, payloads);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int position);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public void appendItems(List<XbtjBean> appendGoods) {
		if (appendGoods.size() > 0) {
			// Only a non-empty append switches the footer views; they are reached through the
			// holder class, not through a bound holder.
			XbtjFooterVH.emptyTipView.setVisibility(View.GONE);
			XbtjFooterVH.loadedView.setVisibility(View.VISIBLE);
		}
		for (XbtjBean normalBean : appendGoods) {
			// The next item lands 3 positions past its index, counting header, empty row and
			// footer. With initialCount 4, the first append inserts 2 rows at 7 (the item and the
			// new load footer) and later ones insert 1.
			int lastPosition = items.size() + 3;
			this.items.add(normalBean);
			// 第一次追加时加载底部随之出现
			notifyItemRangeInserted(lastPosition, items.size() == initialCount + 1 ? 2 : 1);
		}
	}

	public int getPageSize() {
		return pageSize;
	}

	// -1 头部，-3 空视图，-4 初始数据之后的底部，-2 加载底部，其余为列表项
	@Override
	public int getItemViewType(int position) {
		footerCount = 1;
		if (position == 0) {
			return -1;
		} else if (position == 1) {
			return -3;
		} else if ((footerCount + position) == initialCount + 3) {
			return -4;
		} else if ((footerCount + position) == getItemCount()) {
			return -2;
		} else {
			headerCount = 2;
			// Each list row's type is its own position, so no two rows share a type.
			return position;
		}
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == -1) {
			View view = View.inflate(parent.getContext(), R.layout.item_head_xbtj, null);
			holder = new XbtjHeaderVH(view, activity);
		} else if (viewType == -2) {
			View view = View.inflate(parent.getContext(),
					R.layout.layout_refresh_load_footer, null);
			holder = new FooterViewHolder(view, activity);
		} else if (viewType == -4) {
			View view = View.inflate(parent.getContext(), R.layout.item_footer_xbtj, null);
			holder = new XbtjFooterVH(view, activity);
		} else if (viewType == -3) {
			View view = View.inflate(parent.getContext(),
					R.layout.layout_status_empty_ddq_goods_list, null);
			holder = new EmptyNormalVH(view, activity);
		} else {
			View view = View.inflate(parent.getContext(), R.layout.item_recycler_xbtj, null);
			// The listener value current at creation, and this adapter, are handed to each list
			// holder.
			holder = new XbtjListVH(view, context, activity, itemClickListener, this);
		}
		return holder;
	}

	@Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		// Rebinding everything passes the new page size to the load footer.
		notifyDataSetChanged();
		notifyItemChanged(items.size() + 1);
	}
}
