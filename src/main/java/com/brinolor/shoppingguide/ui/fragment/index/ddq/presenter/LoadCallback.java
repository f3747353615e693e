package com.brinolor.shoppingguide.ui.fragment.index.ddq.presenter;

/**
 * Lets the error button's retry and other callers restart a load without knowing the presenter
 * type.
 */
public interface LoadCallback {
    void load();
}
