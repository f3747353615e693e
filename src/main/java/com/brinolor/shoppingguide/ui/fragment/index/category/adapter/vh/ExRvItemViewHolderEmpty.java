/*
 * Supplies a placeholder holder with no content for view types the second-level adapter does not
 * recognise. Unknown items still get a row, built in code without inflating a layout.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brinolor.shoppingguide.ui.fragment.index.category.base.ExRvItemViewHolderBase;

public class ExRvItemViewHolderEmpty extends ExRvItemViewHolderBase {

    private ExRvItemViewHolderEmpty(ViewGroup parent, int type) {
        super(createView(parent, type));
    }

    private static View createView(ViewGroup parent, int type) {
        View view = new View(parent.getContext());
        // RecyclerView.LayoutParams are set because this view becomes a direct child of the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The placeholder registers no click listener, unlike the other holders, so clicks on it are
     * ignored.
     */
    @Override
    protected void initRootView(View root) {

    }

    public static ExRvItemViewHolderEmpty create(ViewGroup parent) {
        return new ExRvItemViewHolderEmpty(parent, 1);
    }
}
