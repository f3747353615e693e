/*
 * Home-page fragment that shows a title bar with hot-search text, a pager of classification pages
 * with a custom tab strip, a pop-up grid of all classifications, an error reload layout and a
 * draggable float view. inflateView finds a group of views by hand and keeps them in static
 * fields, ButterKnife fills the instance fields in onCreateView, and onDestroyView clears both
 * sets. initViews creates a GoodsSearchPresenter that initData then uses to load hot searches,
 * tabs and the float view, and the presenter reaches the views through the HomeViews getters.
 * Static methods let other classes reload data, handle the Back key and jump to a pushed
 * classification while the view exists.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.config.PushIntentPrefs;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.presenter.fpresenter.GoodsSearchPresenter;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.HomeViews;
import com.brinolor.shoppingguide.ui.widget.DragFloatView;
import com.brinolor.shoppingguide.ui.widget.HackyViewPager;
import com.brinolor.shoppingguide.ui.widget.MyGridView;
import com.brinolor.shoppingguide.ui.widget.XWebView;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页今日新闻
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, HomeViews {
    // 标题栏
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    private static LinearLayout linearTitleTodayNew;

    //tab布局
    public static HackyViewPager viewPager;//ViewPager实现左右滑动选项卡
    /**
     * The hand-found statics are set in inflateView and nulled in onDestroyView, so static callers
     * such as onKeyDown and handlePushJump check layoutTodayPop for null before touching them.
     */
    private static LinearLayout layoutTodayPop;// 全部分类弹出布局
    private static ImageView imgTodayDeploy;// 全部分类展开按钮
    private static MyGridView gridTodayDeploy;// 全部分类弹出Grid
    private static Animation popAnim;// 全部分类弹出动画
    private static Animation rotateAnim;// 全部分类展开按钮旋转动画
    private static Animation layoutDismissAnim;// 全部分类展开布局动画
    /**
     * 0 means the classification pop-up is closed and 1 means it is open; togglePopMenu writes it,
     * and the deploy-row click reads it to choose between opening and closing.
     */
    private static int popState = 0;// 全部分类弹出布局状态，默认关闭
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * Created in initViews and cleared in onDestroy, not in onDestroyView; reloadTodayList and
     * refreshAll return early while it is null.
     */
    private static GoodsSearchPresenter presenter;

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;// 当网络出错,提醒图
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;// 当网络出错,提醒语
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;// 刷新页
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;// 当网络出错,提醒布局
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    /**
     * Static so other classes can reach these float-button and divider views through the static
     * getters below; they are null before inflateView and after onDestroyView.
     */
    private static View viewCutLine;
    private static TextView tvFloatNumCurrent;
    private static TextView tvFloatNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;
    /**
     * Holds the result of the last handlePushJump check and is reset to false in onDestroyView.
     */
    public static boolean pendingPush = false;

    public static View getCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatNumCurrent() {
        return tvFloatNumCurrent;
    }

    public static TextView getTvFloatNumTotal() {
        return tvFloatNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }


    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    /**
     * Receives true from lazyLoad and false from onUserInvisible; the visibilityListener field is
     * null-checked before each call.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    public static void reloadTodayList() {
        if (presenter == null) {
            return;
        }
        presenter.loadClassifyTabs();
    }

    /**
     * Asks the presenter to reload hot search, classification tabs and the float view; does
     * nothing once the presenter is null.
     */
    public static void refreshAll() {
        if (presenter == null) {
            return;
        }
        presenter.loadHotSearch();
        presenter.loadClassifyTabs();
        presenter.loadClassifyTabs();
        presenter.loadFloatAd();
    }

    /**
     * 处理推送通知跳转到指定分类
     */
    public static void handlePushJump() {
        //打开通知栏更改条目
        pendingPush = layoutTodayPop != null && IndexActivity.fromPush;
        if (pendingPush) {
            togglePopMenu(false);
            //推送通知跳转固定条目
            int currentPage = 0;
            List<Today_Classify> todayClassifyList = new ArrayList<>();
            todayClassifyList = GoodsSearchPresenter.todayClassifyList;
            Logger.debug("push-todayClassifyList-->" + todayClassifyList.size());
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String intentClassify = PushIntentPrefs.getPushIntentClassify(activity.getApplicationContext());
                // The loop has no break, so when several entries carry the pushed cid the last one
                // wins; the cid is turned into a string to compare with the stored value.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    String classifyidString = todayClassifyList.get(i).getCid() + "";
                    if (classifyidString.equals(intentClassify)) {
                        currentPage = 1 + i;
                    }
                }
            }
            Logger.debug("push-currentPage-->" + currentPage);
            // 通知跳转之后，处理完fromPush状态改为false
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    private void switchPage(final int position) {
        togglePopMenu(false);
        viewPager.setCurrentItem(position, true);


    }

    /**
     * Returns true, consuming the key, when Back closes an open pop-up and for every key other
     * than Back; it returns false only for Back with no pop-up showing.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (layoutTodayPop != null && layoutTodayPop.isShown()) {
                    togglePopMenu(false);
                } else {
                    result = false;
                }
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * gridview条目点击事件
     */
    private void setupGridClick() {
        // Runs each time the pop-up opens, so the presenter refills the grid and the item listener
        // is replaced before the grid is shown.
        presenter.showClassifyGrid();
        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                switchPage(position);
                // Choosing a classification also hides the float button group.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * linear_today_new标题栏搜索点击事件
     */
    private void onSearchClick() {
        // Records the tap as a statistics event, closes the pop-up if it is open, then hands over
        // to the presenter to open search.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        // 关闭type弹窗
        togglePopMenu(false);
        presenter.openSearch();
    }

    /**
     * 每个viewpager包含的fragment，通过实例化newInstance创建
     */
    public static IndexTodayNewsFragment newInstance(String strArg) {
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        Bundle bundle = new Bundle();
        // The argument string is stored under the key tag in the fragment's arguments.
        bundle.putString("tag", strArg);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 全部分类弹窗展开/关闭
     *
     * @param visible true展开，false关闭
     */
    private static void togglePopMenu(boolean visible) {
        // Opening starts a 0-to-180 rotation on the deploy arrow and a show animation on the grid,
        // shows the chosen-type label, sets popState to 1 and hides the float buttons. rotateAnim
        // must already be non-null because reset runs first, and the deploy-row click makes sure
        // of that.
        if (visible) {
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            // 全部分类弹窗时，浮层广告消失
            relativeFloatBtn.setVisibility(View.GONE);

        } else {
            // Closing acts only while the pop-up is on screen, so extra close calls from search,
            // the grid or Back do nothing.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeploy.startAnimation(popAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The layout is hidden only when the grid's dismiss animation ends, so it stays up
                // while the grid animates out; viewPopClose is made clickable again at that point.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // popState returns to 0 right away, not when the animation ends.
                popState = 0;
            }
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Notifies the listener first, then ends the statistics page only when the inherited
        // hasBeenVisible flag is set, pairing with onPageStart in lazyLoad.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
            Logger.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Inflates the custom tab indicator into the bound tab frame and keeps the CustomTabLayout
        // found inside it, so getTabLayout returns it before the presenter starts loading tabs.
        View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(tabItem);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSize(13f, 13f);
        presenter.loadHotSearch();
        presenter.loadClassifyTabs();
        presenter.loadFloatAd();
        presenter.initErrorReload();
        linearTitleTodayRec.setOnClickListener(this);// 搜索点击

        // popState is static and can still hold 1 from an earlier view, so it is reset here along
        // with the new view.
        popState = 0;// 全部分类弹出布局状态，默认关闭
        // 全部分类关闭
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopMenu(false);
            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopMenu(false);
            }
        });
        //展开全部对话框事件
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh rotation is assigned before togglePopMenu runs, which keeps rotateAnim
                // non-null for its reset call on the open path.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);

                // State 0 refills the grid and opens the pop-up; state 1 closes it and also makes
                // the pager unfocusable.
                if (popState == 0) {
                    setupGridClick();
                    togglePopMenu(true);
                } else if (popState == 1) {
                    togglePopMenu(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // Color 0 is fully transparent, so whatever lies behind the web view shows through.
        web_wg_index_effects.setBackgroundColor(0);

    }

    @Override
    public void initViews() {
        // Stored in a static field so the static helpers can reach it; the presenter receives this
        // fragment as its HomeViews.
        presenter = new GoodsSearchPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, so the @Bind fields are set only
        // after that call returns.
        ButterKnife.bind(this, view);
        Logger.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public LinearLayout getTopLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private VisibilityListener visibilityListener;

    @Override
    protected void lazyLoad() {
        // Starts a statistics page named after this class, which onUserInvisible ends, then tells
        // the listener the fragment is visible.
        super.lazyLoad();
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        Logger.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }

    }

    @Override
    public TextView getHotSearchText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views not handled by ButterKnife are found here from the inherited rootView and kept in
        // the static fields that the static methods and getters read.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getBannerImage() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The static view fields would otherwise keep the destroyed views reachable, so each is
        // nulled here after ButterKnife clears the bound ones.
        viewPager = null;
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeploy = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatNumCurrent = null;
        tvFloatNumTotal = null;
        linearFloatBtnNum = null;
        linearFloatToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        // The stored push classification is replaced with -1 and pendingPush is cleared, so a
        // later view starts without the old push target.
        PushIntentPrefs.setPushIntentClassify(activity.getApplicationContext(), "-1");
        pendingPush = false;
        Logger.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    /**
     * The HomeViews getters below give the presenter its views; the bound and static ones return
     * null once onDestroyView has run.
     */
    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public MyGridView getGridView() {
        return gridTodayDeploy;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public View getDivider() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the search row has this fragment as its click listener in initData; other ids fall
        // through.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewBase;
    }
}
