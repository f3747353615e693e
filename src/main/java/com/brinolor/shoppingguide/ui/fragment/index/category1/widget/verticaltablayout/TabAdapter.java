/*
 * Supplies the number of tabs and each tab's title by position.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout;

/**
 * VerticalTabLayout 的标签数据
 */
public interface TabAdapter {

    int getCount();

    String getTitle(int position);
}
