/*
 * Operations the goods-list page calls on its presenter: start, load by type, scroll.
 */
package com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter;

public interface DdqListPresenterView {
    void start();
    void loadPage(int type);
    void scrollToPosition(int position);
}
