/*
 * Main screen: a non-swipe pager of five fragments switched by a bottom radio group. It also holds
 * ad, welcome and others-bought popups whose views a presenter reaches through the ProfileViews
 * getters. The presenter is created in initView and must already exist right after the base
 * onCreate and in initData. initData looks up the views, builds the pager, and asks the presenter
 * for the popups, the update check and visit tracking. The views, colour and current activity are
 * static so that the static clickN methods can switch tabs from push handling and the back key.
 * onResume schedules the others-bought refresh and onPause cancels it.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.aapush.PushInitializer;
import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.config.PopControllerPrefs;
import com.brinolor.shoppingguide.config.PushIntentPrefs;
import com.brinolor.shoppingguide.presenter.apresenter.IndexAcPresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.IndexAcPresenterContract;
import com.brinolor.shoppingguide.ui.activity.base.ActivityCollector;
import com.brinolor.shoppingguide.ui.activity.base.BaseIndexActivity;
import com.brinolor.shoppingguide.ui.activity.view.ProfileViews;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.brinolor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brinolor.shoppingguide.ui.fragment.index.category1.IndexCategoryPro1Fg;
import com.brinolor.shoppingguide.ui.fragment.index.ddq.IndexDdqNewFragment;
import com.brinolor.shoppingguide.ui.widget.CircleImageView;
import com.brinolor.shoppingguide.ui.widget.NoScrollViewPager;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.update.DownloadPrefsHelper;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能: 首页
 */
public final class IndexActivity
        extends BaseIndexActivity
        implements ProfileViews {

    @Bind(R.id.index_radio_group)
    RadioGroup indexRadioGroup;
    @Bind(R.id.linear_index_tab_notification1)
    LinearLayout linearIndexTabNotification1;
    @Bind(R.id.linear_index_tab_notification2)
    LinearLayout linearIndexTabNotification2;
    @Bind(R.id.linear_index_tab_notification3)
    LinearLayout linearIndexTabNotification3;
    @Bind(R.id.linear_index_tab_notification4)
    LinearLayout linearIndexTabNotification4;
    @Bind(R.id.tv_index_notification4)
    TextView tvIndexNotification4;
    @Bind(R.id.linear_index_tab_notification5)
    LinearLayout linearIndexTabNotification5;

    @Bind(R.id.image_index_ad_reminder)
    ImageView imageIndexAdReminder;
    @Bind(R.id.image_index_ad_close)
    ImageView imageIndexAdClose;
    @Bind(R.id.linear_index_ad_close)
    LinearLayout linearIndexAdClose;
    @Bind(R.id.relative_index_ad_base)
    RelativeLayout relativeIndexAdBase;

    @Bind(R.id.relative_index_welcome_base)
    RelativeLayout relativeIndexWelcomeBase;

    @Bind(R.id.imageIndexWelcomeReminder)
    ImageView imageIndexWelcomeReminder;
    @Bind(R.id.linearIndexWelcomeClose)
    LinearLayout linearIndexWelcomeClose;
    @Bind(R.id.imageIndexWelcomeClose)
    ImageView imageIndexWelcomeClose;

    private boolean initialized = false;
    private String[] tabNames;
    /**
     * Time in milliseconds of the last back press on the first page that showed the exit hint; it
     * is zero until then.
     */
    private long lastBackTime;
    /**
     * Receives the index of the newly checked tab; every call is skipped while this is null.
     */
    private IndexActivity.TabSelectListener tabListener;

    /**
     * Set to true by a type-6 push launch and to false when an intent arrives without push data;
     * all other cases leave it unchanged.
     */
    public static boolean fromPush = false;
    private BaseFragmentAdapter adapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private IndexAcPresenterContract indexPresenter;
    /**
     * Assigned in initData from the latest instance's layout and read by the static clickN
     * methods.
     */
    private static RelativeLayout drawerLayout;
    private static int statusBarColor;
    private static RadioButton radioButton1, radioButton2,
            radioButton3, radioButton4, radioButton5;
    protected static NoScrollViewPager viewPager;
    private static LinearLayout otherBuyBase;

    private static CircleImageView otherBuyPic;
    private static LinearLayout otherBuyLinear;
    private static TextView otherBuyRemind;

    /**
     * Set in onCreate; the static code uses it as the context for stats events and push
     * preferences.
     */
    public static Activity currentActivity;

    /**
     * Acts only when the intent carries both the source type and the bean, and the type equals the
     * push-start tag. Bean type 6 opens the first page, stores the bean's url as the push classify
     * and lets the news fragment follow the push. Type 3 picks a page by url: Ddq gives page 3,
     * EditorSay gives page 2, and anything else gives page 0. Any other bean type changes nothing.
     * If either extra is missing, fromPush is cleared and the classify is reset to -1.
     */
    private void handlePushIntent(Intent intent, String methodName) {
        Logger.d("IndexActivity_fromPush--from-->" + methodName);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        Logger.d("IndexActivity_fromPush--intent_from_type-->" + intent_from_type);

        if (intent_from_type != null && intentBean != null) {
            if (intent_from_type.equals("intent_tag_push_start")) {
                Logger.d("IndexActivity_fromPush--intent_param-->" + intentBean.getUrl());

                switch (intentBean.getType()) {
                    case 6:
                        fromPush = true;
                        click1(null);
                        PushIntentPrefs.setPushIntentClassify(currentActivity
                                .getApplicationContext(), intentBean.getUrl());
                        IndexTodayNewsFragment.handlePushJump();
                        break;
                    case 3:
                        // getUrl must not be null here, because equals is called on it.
                        if (intentBean.getUrl().equals("Ddq")) {
                            click4(null);
                        } else if (intentBean.getUrl().equals("EditorSay")) {
                            click3(null);
                        } else {
                            click1(null);
                        }
                        break;
                }
            }
        } else {
            fromPush = false;
            PushIntentPrefs.setPushIntentClassify(currentActivity.getApplicationContext(), "-1");
        }
    }

    /**
     * Jumps to page 0 without animation and checks its button, which fires the group listener.
     * Unlike the other clickN methods, it returns quietly if initData has not stored the views
     * yet.
     */
    public static void click1(View view) {
        if (drawerLayout != null) {
            drawerLayout.setBackgroundColor(statusBarColor);
            viewPager.setCurrentItem(0, false);
            StatAgent.onEvent(currentActivity, "rbtn_click_index_bottom_tab", "tab_jin_ri_shang_xin");
            radioButton1.setChecked(true);
        }
    }

    /**
     * Needs initData to have run, because the static views are used without a null check. Checking
     * the button makes the group listener hide the others-bought popup.
     */
    public static void click2(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(1, false);
        StatAgent.onEvent(currentActivity, "rbtn_click_index_bottom_tab", "tab_jiu_kuai_jiu");
        radioButton2.setChecked(true);
    }

    /**
     * Works like click2 for page 2, but logs no stats event.
     */
    public static void click3(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(2, false);
        radioButton3.setChecked(true);
    }

    /**
     * Works like click3 for page 3, and also logs no stats event.
     */
    public static void click4(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(3, false);
        radioButton4.setChecked(true);
    }

    public static void click5(View view) {
        drawerLayout.setBackgroundColor(statusBarColor);
        viewPager.setCurrentItem(4, false);
        StatAgent.onEvent(currentActivity, "rbtn_click_index_bottom_tab", "tab_wo_de");
        radioButton5.setChecked(true);
    }

    /**
     * Created while the activity is constructed on the main thread, so refreshTask runs on the
     * main looper.
     */
    Handler handler = new Handler();
    private IndexActivity.RefreshTask refreshTask = new IndexActivity.RefreshTask();

    /**
     * Runs the presenter's others-bought update once per post; onResume posts it and onPause
     * removes it.
     */
    class RefreshTask implements Runnable {
        @Override
        public void run() {
            indexPresenter.setOthersBuyHandlerData();
        }
    }

    /**
     * Returns the static view, which is null until initData has looked it up.
     */
    @Override
    public CircleImageView getOthersBuyImage() {
        return otherBuyPic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The static views are stored first, so clickN and the ProfileViews getters return them to
        // the presenter calls below.
        statusBarColor = getResources().getColor(R.color.color_primary_statusbar);
        drawerLayout = (RelativeLayout) findViewById(R.id.drawer_layout);
        otherBuyBase = (LinearLayout) findViewById(R.id.layout_other_buy_base);
        otherBuyLinear = (LinearLayout) findViewById(R.id.linear_other_buy_base);
        otherBuyPic = (CircleImageView) findViewById(R.id.img_others_buy_goods_pic);
        otherBuyRemind = (TextView) findViewById(R.id.tv_other_buy_remind);
        viewPager = (NoScrollViewPager) findViewById(R.id.index_view_pager);
        radioButton1 = (RadioButton) findViewById(R.id.index_radio1);
        radioButton2 = (RadioButton) findViewById(R.id.index_radio2);
        radioButton3 = (RadioButton) findViewById(R.id.index_radio3);
        radioButton4 = (RadioButton) findViewById(R.id.index_radio4);
        radioButton5 = (RadioButton) findViewById(R.id.index_radio5);

        indexPresenter.handleIntentFromType();

        tabNames = getResources().getStringArray(R.array.index_tab_name);

        // This order fixes the page indices used by clickN, the radio listener and onKeyDown: 0
        // today-news, 1 nine-nine, 2 category, 3 Ddq, 4 personal.
        fragments.add(IndexTodayNewsFragment.newInstance("今日上新"));
        fragments.add(IndexNineNineFragment.newInstance("9.9包邮"));
        fragments.add(IndexCategoryPro1Fg.newInstance());
        fragments.add(IndexDdqNewFragment.newInstance("咚咚抢"));
        fragments.add(IndexPersonalFragment.newInstance("我的"));

        adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // The adapter takes its titles from the string array, not from the titles passed to the
        // fragments.
        adapter.setData(Arrays.asList(tabNames), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Five pages are at most four apart, so a limit of 5 keeps every page alive, and switching
        // tabs never recreates one.
        viewPager.setOffscreenPageLimit(5);

        indexPresenter.setAdPop();
        indexPresenter.setWelcomePop();

        initialized = true;
        indexPresenter.checkAppUpdate();
        indexPresenter.userVisit();

        // Reads the id from the group rather than from checkedId. Every page except the first
        // hides the others-bought popup, and returning to the first page does not show it again.
        indexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.index_radio1:
                        if (tabListener != null)
                            tabListener.onTabSelected(0);
                        break;

                    case R.id.index_radio2:
                        otherBuyBase.setVisibility(View.GONE);
                        if (tabListener != null)
                            tabListener.onTabSelected(1);
                        break;

                    case R.id.index_radio3:
                        otherBuyBase.setVisibility(View.GONE);
                        if (tabListener != null)
                            tabListener.onTabSelected(2);
                        break;

                    case R.id.index_radio4:
                        otherBuyBase.setVisibility(View.GONE);
                        if (tabListener != null)
                            tabListener.onTabSelected(3);
                        break;

                    case R.id.index_radio5:
                        otherBuyBase.setVisibility(View.GONE);
                        if (tabListener != null)
                            tabListener.onTabSelected(4);
                        break;
                }
            }
        });

        Logger.d("IndexActivity_initViews--BaiduMobStat-testDeviceId->" + StatService
                .getTestDeviceId
                        (this.getApplicationContext()));
    }

    @Override
    protected void afterInit() {

    }

    /**
     * 退出当前应用
     */
    public void exitApp() {
        // Resets the push classify to -1 and drops the stored intent, so getLaunchIntent returns
        // null afterwards. It then finishes every collected activity and this one.
        PushInitializer.INSTANCE.init(getApplicationContext());
        PushIntentPrefs.setPushIntentClassify(getApplicationContext(), "-1");
        intent = null;
        ActivityCollector.finishAll();
        finish();
    }

    @Override
    public void initView() {
        // The presenter receives this activity as its ProfileViews.
        indexPresenter = new IndexAcPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the push handling below, so the static calls there have a context.
        currentActivity = this;

        DownloadPrefsHelper.saveDownloadStatus(getApplicationContext(), 4096);
        StatAgent.start();
        // Handles the stored launch intent; later intents go through onNewIntent.
        handlePushIntent(intent, "onCreate");

        indexPresenter.initBaidu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("IndexActivity_onDestroy---->");
        StatAgent.stop();
        intent = null;
    }

    /**
     * 返回键：首页连按两次退出，其他页面回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current page decides the handling, and that page's fragment hook sees the key first,
        // consuming it by returning true. Example on page 0: a back press at 10000 ms with
        // lastBackTime 0 gives 10000 > 2000, so the hint shows and lastBackTime becomes 10000. A
        // second press at 11500 gives 1500, which is not over 2000, so the app exits. Waiting
        // until 12500 instead would give 2500 and show the hint again.
        Logger.d("IndexActivity_onKeyDown---->" + keyCode);
        if (viewPager.getCurrentItem() == 0) {
            if (IndexTodayNewsFragment.onKeyDown(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    ToastUtils.show("再按一次就退出");
                    lastBackTime = System.currentTimeMillis();
                    return true;
                } else {
                    exitApp();
                    return true;
                }
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (IndexNineNineFragment.isNotBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // On pages 1 to 4, back returns to the first page instead of leaving; click1
                // ignores its view argument.
                click1(indexRadioGroup);
                return true;
            }
        } else if (viewPager.getCurrentItem() == 2) {
            // Page 2 has no fragment hook, so back always goes straight to the first page.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                click1(indexRadioGroup);
                return true;
            }
        } else if (viewPager.getCurrentItem() == 3) {
            if (IndexDdqNewFragment.isNotBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                click1(indexRadioGroup);
                return true;
            }
        } else if (viewPager.getCurrentItem() == 4) {
            if (IndexPersonalFragment.isNotBackKey(keyCode, event)) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                click1(indexRadioGroup);
                return true;
            }
        }
        // Keys that no hook consumed, other than back, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles the intent passed in; the stored intent that getLaunchIntent returns stays as it
        // was.
        handlePushIntent(intent, "onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d("IndexActivity_onPause---->");
        // Stats stop, and both the pending refresh and the presenter's others-bought callbacks are
        // cancelled, so none of them run while the screen is paused.
        StatAgent.stop();
        handler.removeCallbacks(refreshTask);
        indexPresenter.removeOthersBuyCallbacks();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume finishes the activities held by ActivityCollector and re-initialises push.
        ActivityCollector.finishAll();
        PushInitializer.INSTANCE.init(getApplicationContext());

        // The interval is multiplied by 1000 for postDelayed, so it is treated as seconds: 5 gives
        // a refresh after 5000 ms. Removing the task first keeps at most one pending. An interval
        // of 0 calls initOthersBuyData at once instead.
        if (PopControllerPrefs.getToolsOtherBuyIntervalTime(getApplicationContext()) != 0) {
            if (indexPresenter != null) {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 1000 * PopControllerPrefs.getToolsOtherBuyIntervalTime(getApplicationContext()));
            }
        } else {
            if (indexPresenter != null) {
                indexPresenter.initOthersBuyData();
            }
        }
    }

    /**
     * Receives a value from 0 to 4, the index of the newly checked bottom tab.
     */
    public interface TabSelectListener {
        void onTabSelected(int currentPosition);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the stored intent, which is null once exitApp or onDestroy has cleared it.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public NoScrollViewPager getPager() {
        return viewPager;
    }

    /**
     * The ad and welcome getters return views set by the view binder, while the others-bought
     * getters return static views found in initData.
     */
    @Override
    public RelativeLayout getAdPopupLayout() {
        return relativeIndexAdBase;
    }

    @Override
    public ImageView getAdImage() {
        return imageIndexAdReminder;
    }

    @Override
    public LinearLayout getAdCloseLayout() {
        return linearIndexAdClose;
    }

    @Override
    public RelativeLayout getWelcomeLayout() {
        return relativeIndexWelcomeBase;
    }

    @Override
    public ImageView getWelcomeImage() {
        return imageIndexWelcomeReminder;
    }

    @Override
    public LinearLayout getWelcomeCloseLayout() {
        return linearIndexWelcomeClose;
    }

    @Override
    public LinearLayout getOthersBuyLayout() {
        return otherBuyBase;
    }

    @Override
    public LinearLayout getOthersBuyItemLayout() {
        return otherBuyLinear;
    }

}
