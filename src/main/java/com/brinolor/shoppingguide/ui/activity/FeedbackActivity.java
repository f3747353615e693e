/*
 * Shows a feedback form with an email box, a detail box with a length label and a submit button.
 * FeedbackPresenter reads and updates those views through the SearchViews getters. initPresenter
 * creates the presenter and wires the listeners, so it relies on the fields already being bound.
 * Submitting calls commitFeedback, and every edit of the detail text calls onDetailChanged.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.apresenter.FeedbackPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.FeedbackContract;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.SearchViews;
import com.brinolor.shoppingguide.ui.widget.CleanableEditText;

public class FeedbackActivity extends BaseActivity implements SearchViews {
    //region 控件绑定
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.edt_feedback_email)
    CleanableEditText edtFeedbackEmail;
    @Bind(R.id.edt_feedback_detail)
    EditText edtFeedbackDetail;
    @Bind(R.id.tv_feedback_detail_length)
    TextView tvFeedbackDetailLength;
    @Bind(R.id.btn_feedback_commit)
    Button btnFeedbackCommit;
    //endregion

    private FeedbackContract feedbackPresenter;

    @Override
    protected void preInit() {

    }

    @Override
    protected void afterInit() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTopTitle.setText("意见反馈");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_feedback;
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.linear_left_back:
                goBack();
                break;
            // 意见反馈提交按钮
            case R.id.btn_feedback_commit:
                // Submission is left to the presenter; the activity only forwards the click.
                feedbackPresenter.commitFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as its host.
        return this;
    }

    @Override
    public void initPresenter() {
        feedbackPresenter = new FeedbackPresenter(this);
        // Listeners are set here, directly after the presenter they forward to is created, rather
        // than in initData.
        linearLeftBack.setOnClickListener(this);
        btnFeedbackCommit.setOnClickListener(this);
        // 意见反馈编辑框变化监听
        edtFeedbackDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the detail text, deletions included, so the presenter
                // hears of each edit before afterTextChanged.
                feedbackPresenter.onDetailChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views. The content view must already be set
        // for these lookups to succeed, which is why binding follows super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public CleanableEditText getEmailEdit() {
        return edtFeedbackEmail;
    }

    @Override
    public EditText getDetailEdit() {
        return edtFeedbackDetail;
    }

    @Override
    public TextView getDetailLengthText() {
        return tvFeedbackDetailLength;
    }

}
