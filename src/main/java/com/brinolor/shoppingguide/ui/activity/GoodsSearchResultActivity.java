/*
 * Shows search results as two fragments in a pager under a custom tab strip, with a back control
 * that closes the screen. initData does all the setup once the bound views exist. It inflates the
 * tab strip into the tab container, builds the fragments from a title array and gives the titles
 * and fragments to the adapter. It then turns each title into a tab item and links the strip to
 * the pager.
 */
package com.brinolor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.BaseFragmentAdapter;
import com.brinolor.shoppingguide.ui.activity.base.BaseActivity;
import com.brinolor.shoppingguide.ui.fragment.base.BaseFragment;
import com.brinolor.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.brinolor.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.brinolor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brinolor.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsSearchResultActivity extends BaseActivity {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<TabItem> tabItems=new ArrayList<>();
    private BaseFragmentAdapter pagerAdapter;

    private List<BaseFragment>fragments=new ArrayList<>();
    private String[] tabNames;
    private CustomTabLayout tabLayout;


    @Override
    protected void preInit() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linear_left_back.setOnClickListener(this);
        // attachToRoot is false, so the container supplies the layout params while the view is
        // added explicitly on the next line.
        View tabView= LayoutInflater.from(this).inflate(R.layout.layout_indicator_tab_nine,tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames=getResources().getStringArray(R.array.tab_name_search_pro);

        // The title array needs at least two entries, because each fragment takes the title at its
        // own index: DtkSearchFragment gets index 0 and AllSearchFragment gets index 1.
        fragments.add(DtkSearchFragment.newInstance(tabNames[0]));
        fragments.add(AllSearchFragment.newInstance(tabNames[1]));

        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        List<String>tabs=Arrays.asList(tabNames);
        pagerAdapter.setData(tabs,fragments);
        viewpager.setAdapter(pagerAdapter);
        // One tab item is made per title, so the strip shows as many tabs as the array has titles.
        for (String tabTitle:tabs){
            TabItem tabItem=new TabItem();
            tabItem.setTitle(tabTitle);
            tabItems.add(tabItem);
        }
        tabLayout.setViewPager(viewpager,tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive, which covers
        // both fragments.
        viewpager.setOffscreenPageLimit(2);
    }

    public void initListener() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    public void onClick(View view) {
        // Only the back control is handled; a click on any other view is ignored.
        switch (view.getId()){
            case R.id.linear_left_back:
                finish();
                break;
        }
    }
}
