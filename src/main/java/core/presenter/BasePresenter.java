/*
 * Gives every presenter one CompositeSubscription, created along with it. getCallback hands that
 * collection out so subscriptions can be added and later unsubscribed together.
 */
package core.presenter;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有页面的订阅集合（CompositeSubscription 为 final，不能继承）
 */
public class BasePresenter {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 页面的订阅集合，网络请求的订阅加入其中
     */
    public CompositeSubscription getCallback() {
        return subscriptions;
    }
}
