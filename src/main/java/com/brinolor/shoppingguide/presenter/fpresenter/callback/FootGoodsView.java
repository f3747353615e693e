/*
 * Callback contract for a personal page: version and update entry, opening pages by type, update
 * checks, cache clearing and sharing.
 */
package com.brinolor.shoppingguide.presenter.fpresenter.callback;

/**
 * 足迹界面
 */

public interface FootGoodsView {

    void initVersionAndUpdateEntry();

    void openPersonalPage(int pageType);

    void refreshCacheAndUpdateNotice();

    void openTaobaoPage(int pageType);

    void checkUpdate();

    void checkUpdateInApp();

    void clearCache();

    void share();

}
