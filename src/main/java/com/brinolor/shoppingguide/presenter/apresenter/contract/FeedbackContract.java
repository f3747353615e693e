package com.brinolor.shoppingguide.presenter.apresenter.contract;

/**
 * 意见反馈
 */
public interface FeedbackContract {

    /**
     * 提交反馈
     */
    void commitFeedback();

    /**
     * 反馈内容变化：更新字数
     */
    void onDetailChanged();
}
