package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 引导页(PersonalAppGuideActivity) Presenter接口
 */
public interface IAppGuidePresenter {

    /**
     * 加载引导页图片
     */
    void loadGuidePages();
}
