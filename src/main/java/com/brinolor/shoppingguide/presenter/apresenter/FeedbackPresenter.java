/*
 * Collects feedback text and an optional email, sends them to the server and closes the page on
 * success, while keeping a character counter in step with the text. When opened with intentFrom 1
 * it also reads the goods passed in the intent and sends that goods id with the feedback. Text
 * that is empty after trimming is refused locally, and a failed submission keeps the page open.
 */
package com.brinolor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.response.ResponseMessage;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.presenter.apresenter.contract.FeedbackContract;
import com.brinolor.shoppingguide.ui.activity.view.SearchViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 意见反馈Presenter。
 * intentFrom 为 1 时来自商品详情，带上商品 intentGoodsBean
 */

public class FeedbackPresenter implements FeedbackContract {

    // 反馈内容的最大字数（与布局 edt_feedback_detail 的 maxLength 一致）
    private static final int DETAIL_MAX_LENGTH = 200;

    private SearchViews view;
    private Activity activity;
    private Context context;
    /**
     * Read from the intent with a default of 0 and always sent as "from", whatever its value.
     */
    private int intentFrom;
    /**
     * Set only when intentFrom is 1, and stays null otherwise; commitFeedback adds goods_id only
     * when it is non-null.
     */
    private IntentGoodsDetailBean intentGoodsBean;

    public FeedbackPresenter(SearchViews view) {
        this.view = view;
        activity = view.getActivity();
        context = activity.getApplicationContext();
        Intent intent = activity.getIntent();
        intentFrom = intent.getIntExtra("intentFrom", 0);
        if (intentFrom == 1) {
            intentGoodsBean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentGoodsBean");
        }
        // Called at construction so the counter shows the starting length, e.g. "0/200" for an
        // empty box.
        onDetailChanged();
    }

    @Override
    public void commitFeedback() {
        // The text is trimmed, so input made only of spaces counts as empty and nothing is sent.
        String content = view.getDetailEdit().getText().toString().trim();
        if (content.length() == 0) {
            ToastUtils.show("请填写反馈内容");
            return;
        }
        // The email is optional and is sent even when empty.
        String email = view.getEmailEdit().getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("r", ApiParams.encode("center/feedback"));
        map.put("content", ApiParams.encode(content));
        map.put("email", ApiParams.encode(email));
        map.put("from", ApiParams.encode(intentFrom));
        if (intentGoodsBean != null) {
            map.put("goods_id", ApiParams.encode(intentGoodsBean.getId()));
        }
        ApiClient.create("http://mapi.shopguide.example/")
                .submitFeedback(ApiParams.sign(map, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseMessage>() {
                    @Override
                    public void call(ResponseMessage response) {
                        // On status 0 the server's first message is shown when one exists,
                        // otherwise the default text. The page then closes, and on any other
                        // status it stays open for another try.
                        if (response.getStatus() == 0) {
                            String msg = "反馈成功";
                            if (response.getData() != null && response.getData().size() > 0) {
                                msg = response.getData().get(0).getMsg();
                            }
                            ToastUtils.show(msg);
                            activity.finish();
                        } else {
                            ToastUtils.show("提交失败，请稍后重试");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.log("FeedbackPresenter_commitFeedback--HTTP_ERROR-->" + throwable.getMessage());
                        ToastUtils.show("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void onDetailChanged() {
        // Counts the untrimmed text, so surrounding spaces count too, e.g. 37 characters show
        // "37/200".
        int length = view.getDetailEdit().getText().length();
        view.getDetailLengthText().setText(length + "/" + DETAIL_MAX_LENGTH);
    }
}
