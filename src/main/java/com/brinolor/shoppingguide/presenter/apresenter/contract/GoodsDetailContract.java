package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 商品详情页的 Presenter 接口（GoodsDetailActivity 调用，GoodsDetailPresenter 实现）
 */
public interface GoodsDetailContract {

    /**
     * 商品详情：先显示列表带来的数据，再请求 details/details-goods
     */
    void loadGoodsDetail();

    /**
     * 底部精品推荐 details/boutique
     */
    void loadRecommend();

    /**
     * 标题栏右侧"更多"弹窗
     */
    void showMorePop();

    /**
     * 展开/收起图文详情
     */
    void toggleDetail();

    /**
     * 播放商品视频
     */
    void playVideo();

    /**
     * 同步"别人在买"的刷新间隔
     */
    void syncOthersBuyTime();

    /**
     * 拉取"别人在买"
     */
    void loadOthersBuy();

    /**
     * 停止"别人在买"的定时拉取
     */
    void release();
}
