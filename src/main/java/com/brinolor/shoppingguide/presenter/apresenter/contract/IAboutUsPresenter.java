package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 关于我们
 */
public interface IAboutUsPresenter {

    /**
     * 展示下载二维码
     */
    void showShareImage();

    /**
     * 分享弹窗
     */
    void showSharePopup();
}
