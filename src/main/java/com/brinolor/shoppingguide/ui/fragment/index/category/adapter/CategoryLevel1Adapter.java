/*
 * Drives a first-level category list in which a single row is shown as selected, tracked by its
 * index in selectedPosition. A full bind styles each row by comparing its position with that
 * index. setSelected moves the index and sends string payloads, so only the two affected rows are
 * restyled through bindPayload instead of being rebound in full.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter;

import android.view.ViewGroup;

import com.brinolor.shoppingguide.ui.fragment.index.category.util.CollectionUtils;
import com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh.CategoryIndexLevel1VH;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvAdapterBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel1;

import java.util.List;

public class CategoryLevel1Adapter extends ExRvAdapterBase {

    /**
     * Defaults to 0, so the first row shows as selected until setSelected picks another.
     */
    private int selectedPosition;

    public CategoryIndexLevel1VH createVH(ViewGroup parent, int type) {
        return new CategoryIndexLevel1VH(parent);
    }

    public void bindItem(CategoryIndexLevel1VH holder, int position) {
        final boolean isSelected = position == selectedPosition;
        CategoryLevel1 item = (CategoryLevel1) getItem(position);

        holder.bind(item, isSelected);
    }

    public void bindPayload(CategoryIndexLevel1VH holder, int position, List<Object> payloads) {
        if (!CollectionUtils.isEmpty(payloads)) {
            // Only the first payload is read, and it must be a String. Any payload other than
            // "SELECT" or "NORMAL" leaves the row unchanged.
            String payload = (String) payloads.get(0);
            if ("SELECT".equalsIgnoreCase(payload)) {
                holder.setSelectedStyle();
            } else if ("NORMAL".equalsIgnoreCase(payload)) {
                holder.setNormalStyle();
            }
        }
    }

    @Override
    public void onBindHolder(ExRvItemViewHolderBase holder, int position) {
        bindItem((CategoryIndexLevel1VH) holder, position);

    }

    @Override
    public void onBindHolderPayloads(ExRvItemViewHolderBase holder, int position, List payloads) {
        bindPayload((CategoryIndexLevel1VH) holder, position, payloads);
    }

    @Override
    public ExRvItemViewHolderBase onCreateHolder(ViewGroup parent, int type) {
        return createVH(parent, type);
    }

    public void setSelected(int targetPosition) {
        // Ignores indexes outside the data and repeats of the current selection, so nothing is
        // redrawn needlessly. Example: with row 0 selected, setSelected(3) sends "NORMAL" to row 0
        // and "SELECT" to row 3.
        if (targetPosition >= 0 && targetPosition < getDataCount() && selectedPosition != targetPosition) {
            int normalPosition = selectedPosition;
            selectedPosition = targetPosition;

            notifyItemRangeChanged(normalPosition, 1, "NORMAL");
            notifyItemRangeChanged(selectedPosition, 1, "SELECT");
        }
    }
}
