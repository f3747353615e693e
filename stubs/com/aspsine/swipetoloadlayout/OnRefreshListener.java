// Stand-in for Aspsine's SwipeToLoadLayout library (com.github.Aspsine:SwipeToLoadLayout), not served by the Maven registry.
package com.aspsine.swipetoloadlayout;

/**
 * Called when the user pulls the layout down to refresh, or when refreshing is set on.
 */
public interface OnRefreshListener {
    void onRefresh();
}
