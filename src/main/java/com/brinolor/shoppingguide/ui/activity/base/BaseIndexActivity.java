/*
 * Base for index-style activities, parallel to BaseActivity but without preInit, initPresenter or
 * StatAgent reporting. onCreate caches the intent, creates a BasePresenter, inflates and binds the
 * layout, and calls initView, initData and initListener in that order. It then registers with
 * ActivityCollector and finally calls afterInit; onDestroy removes the activity from the collector
 * again.
 */
package com.brinolor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import core.presenter.BasePresenter;

public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Presenter 类
     */
    protected BasePresenter presenter;


    protected Intent intent;

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 初始化data
     */
    public abstract void initData(Bundle savedInstanceState);


    /**
     * 初始话事件监听
     */
    public abstract void initListener();

    /**
     * 初始化view结束之后的其他所有工作
     */
    protected abstract void afterInit();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();

        this.presenter = new BasePresenter();
        // Views are bound before initView, so bound fields are usable from initView onwards; this
        // class offers no hook that runs ahead of setContentView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData(savedInstanceState);
        initListener();

        ActivityCollector.addActivity(this);

        afterInit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从Activity存储空间中移除该Activity
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
