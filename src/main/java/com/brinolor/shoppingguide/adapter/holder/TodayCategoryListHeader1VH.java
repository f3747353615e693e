/*
 * Renders the header of a category page from a Today_Classify record: an optional banner picture,
 * a grid of sub-categories decoded from the record's JSON subclass string, and a divider whose
 * look depends on whether that grid has entries. Tapping a grid cell rebuilds the tapped
 * sub-category as a CategoryLevel2 and hands it to handleJump, which picks a destination screen by
 * jump type. The activity starts every screen, while the application context serves images,
 * colors, dp conversion and the adapter.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.adapter.SubCategoryAdapter;
import com.brinolor.shoppingguide.aapush.bean.IntentDataBean;
import com.brinolor.shoppingguide.model.IntentGoodsDetailBean;
import com.brinolor.shoppingguide.model.db.Today_Classify;
import com.brinolor.shoppingguide.ui.activity.GatherGoodsListActivity;
import com.brinolor.shoppingguide.ui.activity.IndexActivity;
import com.brinolor.shoppingguide.ui.activity.WebViewAdActivity;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.brinolor.shoppingguide.ui.widget.NoScrollGridView;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.brinolor.shoppingguide.util.navigation.PageRouter;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    @Bind(R.id.image_category_list_header1)
    ImageView ivCategoryBanner;

    @Bind(R.id.grid_category_level_2)
    NoScrollGridView gridCategoryLevel2;

    @Bind(R.id.v_divide)
    View vDivide;

    /**
     * This field is replaced on each bindItem call that has entries. The click listener reads it
     * only when a cell is tapped, so taps resolve positions against the most recently created
     * adapter.
     */
    private SubCategoryAdapter adapter;

    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context is kept for resources and image loading, but navigation in
        // handleJump still needs the activity itself.
        context = this.activity.getApplicationContext();
    }

    public void bindItem(Today_Classify item) {

        String appPic = item.getApp_pic();
        // An empty or null picture address hides the banner entirely instead of leaving an empty
        // image slot.
        if (!TextUtils.isEmpty(appPic)) {
            ivCategoryBanner.setVisibility(View.VISIBLE);
            PicLoader.loadImage(context, appPic, ivCategoryBanner);
        } else {
            ivCategoryBanner.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        List<ResponseCategoryPro.DataBean.SubClassBean> list_subClass = new ArrayList<>();
        TypeToken<List<ResponseCategoryPro.DataBean.SubClassBean>> token = new TypeToken<List<ResponseCategoryPro.DataBean.SubClassBean>>() {
        };
        //这一行是json字符串
        list_subClass = gson.fromJson(item.getSubclass(), token.getType());
        // Gson returns null for a null or empty JSON string, so this fallback turns a missing
        // subclass value into an empty list, which takes the else branch below.
        if (list_subClass == null) {
            list_subClass = new ArrayList<>();
        }

        Logger.debug("TodayCategoryListHeader1VH-bindItem---->" + list_subClass.size());

        // The divider's params are cast to LinearLayout.LayoutParams, so the divider must sit
        // directly in a LinearLayout. Its width is forced to match the parent in both branches.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vDivide.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // With entries, the divider becomes a 5 dp band in the list background color. Without them
        // it shrinks to a 1 dp white line and the grid is hidden.
        if (list_subClass.size() > 0) {
            gridCategoryLevel2.setVisibility(View.VISIBLE);
            vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_recycler_bac));
            layoutParams.height = DensityUtil.dip2px(context, 5);
            vDivide.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams_s = gridCategoryLevel2.getLayoutParams();
            // The grid height in dp is 20 plus 85 times what NumUtils.ceil returns for count / 4.
            // With 6 sub-categories, count / 4 is 1.5, and rounded up to 2 rows that gives 20 +
            // 170 = 190 dp. The height is written into the grid's existing params object.
            layoutParams_s.height = DensityUtil.dip2px(context, 20 + ((NumUtils.ceil(list_subClass.size() / 4d) * 85)));

            adapter = new SubCategoryAdapter(context, list_subClass);
            gridCategoryLevel2.setAdapter(adapter);
            gridCategoryLevel2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped cell's bean is looked up by position in the adapter, and only its
                    // name, jump type and jump value are carried over for navigation.
                    ResponseCategoryPro.DataBean.SubClassBean currentValue = adapter.getSubClass(position);
                    CategoryLevel2 tmp = new CategoryLevel2();
                    tmp.setTitle(currentValue.getName());
                    tmp.setJump_type(currentValue.getJump_type());
                    tmp.setJump_value(currentValue.getJump_value());
                    handleJump(tmp);
                }
            });
        } else {
            gridCategoryLevel2.setVisibility(View.GONE);
            vDivide.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            layoutParams.height = DensityUtil.dip2px(context, 1);
            vDivide.setLayoutParams(layoutParams);
        }
    }

    /**
     * Chooses a destination from jump_type. Type 1 opens the goods detail for the id in
     * jump_value, 4 passes jump_value to PageRouter, 5 opens it as a web page, 6 starts the index
     * screen carrying the type and value, and 7 opens a goods list tagged by jump_value with the
     * sub-category title. Any other type, such as 2 or 3, matches no case and does nothing.
     */
    private void handleJump(CategoryLevel2 data) {
        int type = data.getJump_type();
        switch (type) {
            case 1://单品页
                IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                intentGoodsDetailBean.setId(data.getJump_value());
                // The fixed from-type 20009 is attached to every goods detail opened from this
                // grid.
                intentGoodsDetailBean.setFromType(20009);
                GoodsDetailLauncher.openGoodsDetail(activity, intentGoodsDetailBean);
                break;
            case 4:
                PageRouter.openPage(data.getJump_value(), activity);
                break;
            case 5://H5
                Intent intent_h5 = new Intent(activity, WebViewAdActivity.class);
                intent_h5.putExtra("intent_webview_address", data.getJump_value());
                intent_h5.putExtra("intent_type", 30000);
                activity.startActivity(intent_h5);
                break;
            case 6://首页
                IntentDataBean intentDataBean = new IntentDataBean();
                intentDataBean.setType(data.getJump_type());
                intentDataBean.setUrl(data.getJump_value());
                Intent intent_index = new Intent(activity, IndexActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentBean", intentDataBean);
                intent_index.putExtras(bundle);
                // The IntentDataBean travels in a Bundle through putSerializable, so it is a
                // Serializable, and the launch is marked with the push-start tag under
                // INTENT_FROM_TYPE.
                intent_index.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
                activity.startActivity(intent_index);
                break;
            case 7:
                Intent intent_sub = new Intent(activity, GatherGoodsListActivity.class);
                intent_sub.putExtra("intent_tag", data.getJump_value());
                // The jump type itself, 7, is sent as intent_type together with the tag value and
                // the title.
                intent_sub.putExtra("intent_type", 7);
                intent_sub.putExtra("intent_title", data.getTitle());
                activity.startActivity(intent_sub);
                break;
        }
    }

}
