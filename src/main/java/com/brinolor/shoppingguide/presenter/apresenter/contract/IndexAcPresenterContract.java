package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 首页(IndexActivity) Presenter接口
 */
public interface IndexAcPresenterContract {

    /**
     * 处理开屏页跳转而来的意图（from_type / to_type / to_url）
     */
    void handleIntentFromType();

    /**
     * 用户访问统计
     */
    void userVisit();

    /**
     * 检查更新
     */
    void checkAppUpdate();

    /**
     * 乐推广弹窗
     */
    void setAdPop();

    /**
     * 欢迎闪屏浮层
     */
    void setWelcomePop();

    /**
     * "别人在买"浮窗
     */
    void setOthersBuyHandlerData();

    /**
     * 初始化"别人在买"刷新间隔
     */
    void initOthersBuyData();

    /**
     * 移除"别人在买"的刷新任务
     */
    void removeOthersBuyCallbacks();

    /**
     * 百度统计、推送初始化
     */
    void initBaidu();
}
