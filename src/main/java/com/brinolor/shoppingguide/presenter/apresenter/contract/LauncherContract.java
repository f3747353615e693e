package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 开屏页Presenter接口
 */
public interface LauncherContract {

    /**
     * 启动时同步：APP配置、分类主数据、上报手机信息
     */
    void init();

    /**
     * 开屏页：标题动画、倒计时、开屏图片
     */
    void startSplash();

    /**
     * 引导页
     */
    void initGuide();
}
