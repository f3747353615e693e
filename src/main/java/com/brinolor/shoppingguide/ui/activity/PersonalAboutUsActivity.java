/*
 * Shows the about-us screen: the app icon, name and version, a QR code area and a share button,
 * plus a hidden device-id panel. Startup runs in onCreate, which binds the views and initializes
 * AppInfo and push. initData then fills the text, loads the icon and wires the click listeners. A
 * share presenter is created with this activity and reaches the QR code and share views through
 * the ToolbarViews getters. Seven quick taps on the develop-mode row reveal the device id.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.aapush.PushInitializer;
import com.brinolor.shoppingguide.presenter.apresenter.SharePresenter;
import com.brinolor.shoppingguide.presenter.apresenter.contract.IAboutUsPresenter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.activity.view.ToolbarViews;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.common.DeviceInfoHelper;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.picload.glide.RoundedCornersTransform;

public class PersonalAboutUsActivity extends BaseActivity implements ToolbarViews {


    @Bind(R.id.img_about_us_app_icon)
    ImageView imgAboutUsAppIcon;

    @Bind(R.id.tv_about_us_app_name)
    TextView tvAboutUsAppName;

    @Bind(R.id.tv_about_us_app_version_name)
    TextView tvAboutUsAppVersionName;

    @Bind(R.id.linear_about_us_code_base)
    LinearLayout linearAboutUsCodeBase;

    @Bind(R.id.img_about_us_qr_code)
    ImageView imgAboutUsQRCode;

    @Bind(R.id.linear_device_info_base)
    LinearLayout linearDeviceInfoBase;

    @Bind(R.id.tv_device_id)
    TextView tvDeviceId;

    @Bind(R.id.linear_hide_device_id)
    LinearLayout linearHideDeviceId;

    @Bind(R.id.linear_develop_model)
    LinearLayout linearDevelopModel;

    @Bind(R.id.tv_about_us_copyright_app_name)
    TextView tvAboutUsCopyrightAppName;

    @Bind(R.id.tv_to_launcher_guide)
    TextView tvToLauncherGuide;

    @Bind(R.id.linear_left_back)
    LinearLayout linearPersonalAboutUsLeftBack;

    @Bind(R.id.linear_personal_about_us_share)
    LinearLayout linearPersonalAboutUsShare;

    /**
     * Created in initPresenter and used by initData and loadAppInfo, so it must be assigned before
     * either runs or those calls throw NullPointerException.
     */
    private IAboutUsPresenter presenter;

    @Override
    protected void preInit() {

    }

    /**
     * Loads the app info first, then attaches the listeners for back, share and the develop-mode
     * tap counter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        loadAppInfo();
        linearPersonalAboutUsLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        linearPersonalAboutUsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showSharePopup();
            }
        });
        //开发者模式
        linearDevelopModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDevelopModelClick();
            }
        });
    }

    /**
     * Time of the last handled tap in milliseconds; 0 means no tap has been seen yet, and it is
     * never set back to 0 afterwards.
     */
    private long lastClickTime = 0;
    /**
     * Number of quick taps in the current run; it drops to 0 on a slow tap or after the seventh
     * tap.
     */
    private int clickCount = 0;

    // 连续快速点击(间隔小于700毫秒)达到7次后显示设备信息
    private void onDevelopModelClick() {
        // On the very first tap the count starts at 1, so six more taps, each less than 700 ms
        // after the previous one, reach 7.
        if (lastClickTime == 0) {
            lastClickTime = System.currentTimeMillis();
            clickCount = 1;
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < 700) {
                lastClickTime = System.currentTimeMillis();
                // The logged value is the count before this tap is added.
                Logger.log("PersonalAboutUsActivity--linearDevelopModel--clickTime-" + clickCount);
                clickCount++;
                if (clickCount == 5) {
                    ToastUtils.show("在按2次打开调试模式");
                }else if(clickCount==6){
                    ToastUtils.show("在按1次打开调试模式");
                }else if (clickCount == 7) {
                    clickCount = 0;
                    showDeviceInfo();
                }
            } else {
                // A slow tap sets the count to 0 without counting itself, so seven further quick
                // taps are then needed. For example, a pause of 900 ms restarts the run.
                lastClickTime = System.currentTimeMillis();
                clickCount = 0;
            }
        }
    }

    private void showDeviceInfo() {
        // Reveals the panel and fills in the device id. The hide listener is reassigned on every
        // reveal and uses INVISIBLE, so the panel keeps its layout space when hidden.
        linearDeviceInfoBase.setVisibility(View.VISIBLE);
        String deviceInfo = DeviceInfoHelper.getInstance().getDeviceInfo(getApplicationContext()).getDeviceId();
        tvDeviceId.setText(deviceInfo);
        linearHideDeviceId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDeviceInfoBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void loadAppInfo() {
        // Loads the bundled icon as a bitmap with a rounded-corner transform of radius argument
        // 10, using the application context so the request is not tied to this activity.
        Glide.with(getApplicationContext())
                .load(R.mipmap.icon)
                .asBitmap()
                .transform(new RoundedCornersTransform(getApplicationContext(), 10)).into(imgAboutUsAppIcon);
        String appName = AppInfo.getAppName();
        String appVersion = AppInfo.getVersionName();
        tvAboutUsAppName.setText(appName);
        // The version name is shown with a "v" prefix, for example "2.3.1" becomes "v2.3.1".
        tvAboutUsAppVersionName.setText("v" + appVersion);
        tvAboutUsCopyrightAppName.setText(appName);
        tvToLauncherGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent guideIntent = new Intent(PersonalAboutUsActivity.this, PersonalAppGuideActivity.class);
                startActivity(guideIntent);
            }
        });
        // Needs presenter to be set already; it is called from initData through loadAppInfo.
        presenter.showShareImage();
    }

    @Override
    public void initPresenter() {
        presenter = new SharePresenter(this);
    }


    public void closePage() {
        finish();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_about_us;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Clicks are handled by the per-view listeners set in initData, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder; the views are only usable after
        // this call.
        ButterKnife.bind(this);
        AppInfo.init();
        PushInitializer.INSTANCE.init(getApplicationContext());
    }

    /**
     * These three getters let the presenter, which receives this activity in its constructor,
     * reach the QR code layout, its image and the share button.
     */
    @Override
    public LinearLayout getQrCodeLayout() {
        return linearAboutUsCodeBase;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalAboutUsShare;
    }

    @Override
    public ImageView getQrCodeImage() {
        return imgAboutUsQRCode;
    }
}
