/*
 * Runs the personal tab: it inflates its layout, binds its views and passes every row click to a
 * presenter. Through the StatusViews getters it also hands those views to the presenter, which
 * fills in cache size, version and download status. initViews must create the presenter before
 * initData, which uses it to set up the version entry and then calls loadData. loadData refreshes
 * only once the fragment is both visible and initialized. lazyLoad and onUserInvisible report page
 * start and end to two statistics services.
 */
package com.brinolor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.presenter.fpresenter.IndexPersonalFgPresenter;
import com.brinolor.shoppingguide.presenter.fpresenter.callback.FootGoodsView;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.holder.StatusViews;
import com.brinolor.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Acts as the single click listener for all clickable rows and as the StatusViews the presenter
 * writes to.
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, StatusViews {

    // View
    @Bind(R.id.zoom_scroll_view_personal)
    PullToZoomScrollViewEx zoomScrollViewPersonal;
    /**
     * Its layout params are reused as the zoom header's params in initData.
     */
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;

    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;

    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;

    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;

    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    /**
     * Bound to the id linear_download_status despite the Pro suffix; getDownloadStatusLayout
     * returns it.
     */
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status; // 下载文字

    // Presenter
    private FootGoodsView presenter;

    /**
     * Stores clazzName under the "tag" argument key; arguments must be set here, before the
     * fragment is attached.
     */
    public static IndexPersonalFragment newInstance(String clazzName) {
        Bundle args = new Bundle();
        args.putString("tag", clazzName);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The page-end reports are sent only if hasBeenVisible is set, so they pair with a page-start
     * from lazyLoad instead of firing for a page never shown.
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (hasBeenVisible) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "我的页面");
            StatAgent.onPageEnd();
        }
    }

    /**
     * Both flags must be true: initData sets initialized and then calls this, so a fragment not
     * yet visible skips the refresh until loadData is called again.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && initialized) {
            presenter.refreshCacheAndUpdateNotice();
            visibleToUser = true;
        }
    }

    /**
     * Needs the bound views and a presenter, so it depends on onCreateView having bound the fields
     * and initViews having run.
     */
    @Override
    protected void initData() {
        ViewGroup.LayoutParams localObject = imagePersonalTopLogo.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the header spans the full width.
        localObject.width = -1;
        // 150 dp converted to pixels for the current display, giving the header a fixed height on
        // every screen density.
        localObject.height = DensityUtil.dip2px(getActivity(), 150.0D);
        // The params object is the logo image's own, so the image and the zoom header share one
        // width and height.
        zoomScrollViewPersonal.setHeaderLayoutParams(localObject);

        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);

        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);

        linearPersonalShare.setOnClickListener(this);

        // Both update rows get the listener; onClick sends the old one to checkUpdate and the pro
        // one to checkUpdateInApp.
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        presenter.initVersionAndUpdateEntry();

        // Set before loadData so its initialized check passes on this first call.
        initialized = true;
        loadData();
    }

    /**
     * The presenter receives this fragment as its StatusViews; every later presenter call depends
     * on this having run first.
     */
    @Override
    public void initViews() {
        presenter = new IndexPersonalFgPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super, which yields the view the ids are looked up in; until then
        // every @Bind field is null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reports the page start with a fixed label to StatService, and with the class's simple name
     * plus a suffix to StatAgent, for example "IndexPersonalFragment_我的页面".
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        StatService.onPageStart(getActivity().getApplicationContext(), "我的页面");
        StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");
    }

    /**
     * Like the other getters, it returns the bound field directly, so after onDestroyView it
     * returns null.
     */
    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public TextView getVersionNameRemindOldText() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public TextView getVersionNameProText() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionNoticeProText() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public TextView getVersionNameOldText() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getVersionNoticeOldText() {
        return tvPersonalVersionNameNotificationOld;
    }

    /**
     * Dispatches on the clicked view's id. The four order-area rows pass distinct codes to
     * openTaobaoPage, while footprint, suggestion, service and about-us pass codes to
     * openPersonalPage. Share, clear cache and the two update rows call their own presenter
     * methods. Any other id falls through to default and is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_to_myorder:
                presenter.openTaobaoPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTaobaoPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTaobaoPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTaobaoPage(30004);
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20008);
                break;
            case R.id.linear_personal_update_old:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_update_pro:
                presenter.checkUpdateInApp();
                break;
            default:
                break;
        }
    }

    @Override
    public TextView getDownloadStatusText() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getVersionNameRemindProText() {
        return tvPersonalVersionNameRemindPro;
    }

    /**
     * Only keyCode is examined: it returns false for 4, which is KeyEvent.KEYCODE_BACK, and true
     * for every other code, whatever event holds.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return true;
        } else {
            return false;
        }
    }
}
