/*
 * Template for the app's activities. onCreate caches the intent, then runs a fixed sequence of
 * subclass hooks around layout inflation and view binding, and registers the activity with
 * ActivityCollector. onResume and onPause report the screen to StatAgent. Subclasses supply the
 * layout id and the hooks, and every hook can read the cached intent.
 */
package com.brinolor.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

import core.presenter.BasePresenter;

/**
 * 基类，处理通用逻辑
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Presenter 类
     */
    protected BasePresenter presenter;
    protected Intent intent;

    /*** 生命周期中检查后缀*/
    protected String tagSuffix = null;

    /**
     * 初始化布局之前的工作，eg.隐藏Actionbar {@code this.getSupportActionBar().hide();}
     */
    protected abstract void preInit();

    /**
     * 初始化data
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始话 presenter
     */
    protected abstract void initPresenter();

    /**
     * 初始化view结束之后的其他所有工作
     */
    protected abstract void afterInit();

    /**
     * 初始化事件监听（子类按需覆写）
     */
    protected void initListener() {
    }

    public abstract int getLayoutId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        intent = getIntent();

        // A plain BasePresenter is created first, and initPresenter runs later, where a subclass
        // may create a presenter of its own.
        this.presenter = new BasePresenter();

        // preInit must run before setContentView, and initPresenter must run before initData, so
        // that data loading in initData can use the presenter.
        preInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initPresenter();
        initData(savedInstanceState);
        initListener();

        // Registration comes after the listeners are set but before afterInit, so the activity is
        // already in the collector while afterInit runs.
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

        if (this.intent.getStringExtra("intent_tag") != null && !(this.intent.getStringExtra("intent_tag")).equals("null")) {
            String tag = "" + this.intent.getStringExtra("intent_tag");
        }
        Logger.log("BaseActivity_onPause--className-->" + this.getClass().getSimpleName());
        StatAgent.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("BaseActivity_onResume--className-->" + this.getClass().getSimpleName() + tagSuffix);

        String tag = "";
        // The page name sent to StatAgent gets the intent_tag extra appended after a dash, unless
        // the extra is missing or is the literal string "null". For example, the tag "home" on
        // HalfFareNewActivity gives "HalfFareNewActivity-home".
        if (this.intent.getStringExtra("intent_tag") != null && !(this.intent.getStringExtra("intent_tag")).equals("null")) {
            tag += "-" + this.intent.getStringExtra("intent_tag");
        }
        StatAgent.onResume(this.getClass().getSimpleName() + tag);
    }

}
