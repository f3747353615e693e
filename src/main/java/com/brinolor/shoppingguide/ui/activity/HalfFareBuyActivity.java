/*
 * Shows a titled page whose pager content depends on a server flag. initData sets the title from
 * the intent, stores the pager and three radio buttons in static fields, and then calls loadData.
 * loadData requests the index-init data on an IO thread and delivers the reply on the main thread.
 * A status-0 reply stores the half-price banner's three values and the activity type, and initTabs
 * builds either one page with the bottom tab bar hidden (type 1) or three pages with the bar
 * shown. Errors are only logged.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.CommonEveryRushBannerBean;
import com.brinolor.shoppingguide.model.response.ResponseCommonData;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.every.EveryListFragment1120;
import com.brinolor.shoppingguide.ui.fragment.every.EveryListFragmentNewYear;
import com.brinolor.shoppingguide.ui.fragment.every.EveryRushFragment;
import com.brinolor.shoppingguide.ui.widget.NoScrollViewPager;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfFareBuyActivity extends BaseActivity {

	private BaseFragmentAdapter fragmentAdapter;
	/**
	 * 适配器填充的视图
	 */
	private List<BaseFragment> fragments = new ArrayList<>();
	/**
	 * 标题
	 */
	private String[] tabNames;

	/**
	 * These four fields are filled by the matching view binder before initData runs, and that code
	 * is where they are read.
	 */
	@Bind(R.id.every_radio_group)
	RadioGroup everyRadioGroup;
	@Bind(R.id.tv_title_every_rush_list)
	TextView tvTitleEveryRush;
	@Bind(R.id.linear_left_back)
	LinearLayout linearLeftBack;
	@Bind(R.id.relative_layout_tab_every)
	RelativeLayout relativeLayoutTabBottom;

	/**
	 * Static, so it is shared by every instance; click1 to click3 read it together with the static
	 * radio buttons and need initData to have set them first.
	 */
	static NoScrollViewPager viewPager;

	private static RadioButton radioButtonFirst;
	private static RadioButton radioButtonSecond;
	private static RadioButton radioButtonThird;
	private String title;

	CommonEveryRushBannerBean bannerBean;
	String speed;
	String limit;
	String worth;


	@Override
	public int getLayoutId() {
		return R.layout.activity_half_fare;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initPresenter() {
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The title comes from the "intent_title" extra.
		title = intent.getStringExtra("intent_title");
		Logger.debug("HalfFareBuyActivity_initViews-intent-title-->" + title);
		tvTitleEveryRush.setText(title);
		linearLeftBack.setOnClickListener(this);
		viewPager = (NoScrollViewPager) findViewById(R.id.every_view_pager);
		radioButtonFirst = (RadioButton)findViewById(R.id.every_radio1);
		radioButtonSecond = (RadioButton)findViewById(R.id.every_radio2);
		radioButtonThird = (RadioButton)findViewById(R.id.every_radio3);
		// Called last, because the reply path reaches initTabs and the click methods, which use
		// the fields set just above.
		loadData();
	}

	public void loadData() {
		Map<String, Object> map = new HashMap<>();
		map.put("r", ApiParams.encode("home/index-init"));
		// subscribeOn moves the request to the IO scheduler and observeOn returns the result to
		// the main thread, so handleResponse and initTabs can touch views.
		ApiClient.create("http://mapi.dataoke.com/").getIndexInit(ApiParams.sign(map, this))
				.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<ResponseCommonData>() {
			@Override
			public void call(ResponseCommonData o) {
				handleResponse(o);
			}
		}, new rx.functions.Action1<Throwable>() {
			@Override
			public void call(Throwable t) {
				handleError(t);
			}
		});
	}

	private void handleResponse(ResponseCommonData responseCommonData) {

		// A null reply or a non-zero status does nothing, and no pages are added to the pager.
		if (responseCommonData != null) {
			if (responseCommonData.getStatus() == 0) {
				// 初始化ui
				bannerBean = responseCommonData.getData().getPrice_half();
				// Read before initTabs, which branches on it.
				halfActivityType = responseCommonData.getData().getHalf_activity();
				speed = bannerBean.getSpeed();
				limit = bannerBean.getLimit();
				worth = bannerBean.getWorth();
				initTabs();
			}
		}
	}

	private void handleError(Throwable throwable) {
		Logger.error("HalfFareBuyActivity_loadUrl_call--HTTP_ERROR-->" + "异常");
		throwable.printStackTrace();
	}

	/**
	 * Starts at 0, so any value other than 1 takes the three-page branch. For example, a reply
	 * value of 2 shows three tabs.
	 */
	int halfActivityType = 0; // 1 代表双旦特价


	private void initTabs() {
		// In this branch one fragment, built from speed, is added, and the pager is left with no
		// bottom padding because the tab bar is hidden.
		if (halfActivityType == 1) {
			// 有特价，只有一个页面
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
			// 设置下方的padding为0
			viewPager.setPadding(0, 0, 0, DensityUtil.dip2px(getApplicationContext(), 0.0));

			relativeLayoutTabBottom.setVisibility(View.GONE);
			tabNames = getResources().getStringArray(R.array.tab_name_every);
			fragments.add(EveryListFragmentNewYear.newInstance("2", speed));
			fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
			fragmentAdapter.setData(Arrays.asList(tabNames), fragments);
			viewPager.setAdapter(fragmentAdapter);
			// Selects page 0 and checks the first radio button; only one page exists in this
			// branch.
			click1(viewPager);
			viewPager.setOffscreenPageLimit(3);
		}
		else {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
			// 为底部标签栏留出padding
			viewPager.setPadding(0, 0, 0, DensityUtil.dip2px(getApplicationContext(), 50.0));

			relativeLayoutTabBottom.setVisibility(View.VISIBLE);
			tabNames = getResources().getStringArray(R.array.tab_name_every);
			// The page order fixes the indices used by the click methods: 0 is built from speed, 1
			// from limit, 2 from worth.
			fragments.add(EveryListFragment1120.newInstance("2", speed));
			fragments.add(EveryRushFragment.newInstance("1", limit));
			fragments.add(EveryListFragment1120.newInstance("3", worth));
			fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
			fragmentAdapter.setData(Arrays.asList(tabNames), fragments);
			viewPager.setAdapter(fragmentAdapter);
			// Opens the middle page (the one built from limit) first and checks the second radio
			// button to match.
			click2(viewPager);
			// A limit of 3 keeps the pages on both sides of the current one in memory, so all
			// three pages stay alive.
			viewPager.setOffscreenPageLimit(3);
		}
	}

	@Override
	protected void preInit() {
	}

	@Override
	public void afterInit() {
	}

	/**
	 * The View argument is not read; each click method only sets the pager index without animation
	 * and checks the matching button.
	 */
	public static void click1(View v){
		viewPager.setCurrentItem(0, false);
		radioButtonFirst.setChecked(true);
	}

	public static void click2(View v){
		viewPager.setCurrentItem(1, false);
		radioButtonSecond.setChecked(true);
	}

	public static void click3(View v){
		viewPager.setCurrentItem(2, false);
		radioButtonThird.setChecked(true);
	}

	public void finishActivity() {
		finish();
	}

	/**
	 * Only the back area is handled, and it closes the activity; any other id is ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.linear_left_back: //　返回键
				finishActivity();
				break;

			default:
				break;
		}
	}
}
