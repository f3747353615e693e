/*
 * Fills one ranked row of a flash-sale goods list from a SnapUpGoodsBean. The constructor binds
 * the row's views through ButterKnife and keeps the context used for image loading and dp
 * conversion. bindItem then sets, in order, the picture, a rank badge taken from the adapter
 * position, the video tag, the title, a sales label chosen by the time window passed in, and the
 * current and original prices with a Tmall or Taobao label.
 */
package com.brinolor.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.SnapUpGoodsBean;
import com.brinolor.shoppingguide.util.display.DensityUtil;
import com.brinolor.shoppingguide.util.common.NumUtils;
import com.brinolor.shoppingguide.util.picload.PicLoader;

public class SnapUpNewListVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;

    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;

    //排名模块---------------
    @Bind(R.id.linear_recycler_rank_base)
    LinearLayout linear_recycler_rank_base;
    @Bind(R.id.img_recycler_rank_no1)
    ImageView img_recycler_rank_no1;
    @Bind(R.id.tv_recycler_rank)
    TextView tv_recycler_rank;

    //信息模块---------------
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    @Bind(R.id.tv_recycler_sale_num_remind)
    TextView tv_recycler_sale_num_remind;
    @Bind(R.id.tv_recycler_sale_num)
    TextView tv_recycler_sale_num;

    //原价模块---------------
    @Bind(R.id.tv_recycler_goods_price_original_remind)
    TextView tv_recycler_goods_price_original_remind;
    @Bind(R.id.tv_recycler_goods_price_original)
    TextView tv_recycler_goods_price_original;

    //折后卷后价模块---------------
    @Bind(R.id.tv_recycler_goods_price)
    TextView tv_recycler_goods_price;

    //进度模块---------------
    @Bind(R.id.linear_recycler_goods_status)
    LinearLayout linear_recycler_goods_status;
    @Bind(R.id.tv_recycler_goods_status)
    TextView tv_recycler_goods_status;
    @Bind(R.id.img_recycler_goods_status_ing)
    ImageView img_recycler_goods_status_ing;

    public SnapUpNewListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
    }

    /**
     * cur_time selects the sales-window label, position is the zero-based adapter index that
     * becomes the rank, and item supplies every other value. The item's title must not be null,
     * because startsWith is called on it.
     */
    public void bindItem(int cur_time, int position, SnapUpGoodsBean item){
        //一：图片-------------------------------
        PicLoader.loadImage(context, item.getImage(), item_recycler_goods_pic);

        //二：标签模块--------------------------------------------

        int position_real = position+1;
        //排名模块

        if (position_real == 1){
            // Rank 1 (position 0) is the only case that shows the extra first-place image. Ranks 2
            // and 3 get their own backgrounds, and every rank from 4 up shares the no4 background,
            // so position 9 shows "10" on the no4 badge.
            img_recycler_rank_no1.setVisibility(View.VISIBLE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no1);
        }else if (position_real == 2){
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no2);
        }else if (position_real == 3){
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no3);
        }else {
            img_recycler_rank_no1.setVisibility(View.GONE);
            linear_recycler_rank_base.setBackgroundResource(R.drawable.no4);
        }

        String num_first = "NO.";
        String num_last = position_real + "";
        String num_str = num_first+num_last;

        //设置排名可选
        num_str = num_last;

        // Only the bare number is shown, for example "3" for position 2, because num_str was
        // replaced by num_last just above.
        tv_recycler_rank.setText(num_str);
        linear_recycler_rank_base.setVisibility(View.VISIBLE);

        //视频标签
        if (item.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

//判断商品标题是否以"【"开头----------------------------------

        String title = item.getTitle();
        item_recycler_goods_name.setText(title);
        // A title opening with the "【" bracket gets a 17 dp left margin, converted to pixels for
        // the screen density. The new params copy width and height from the current ones, and they
        // must suit a RelativeLayout parent.
        if (title.startsWith("【")){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(item_recycler_goods_name.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(context, 17), 0, 0, 0);
            item_recycler_goods_name.setLayoutParams(layoutParams);
        }

        //三：中间信息模块--------------------------------------------

        //-2时为近24小时疯抢，否则为近2小时疯抢
        if (cur_time == -2){
            // The value -2 picks the 24-hour wording, and any other value, including 0, falls to
            // the 2-hour wording.
            tv_recycler_sale_num_remind.setText("近24小时疯抢");
        }else {
            tv_recycler_sale_num_remind.setText("近2小时疯抢");
        }
        tv_recycler_sale_num.setText(NumUtils.formatWanCount(item.getSell_num()));

        //四：标价-------------------------------
        tv_recycler_goods_price.setText(NumUtils.trimTrailingZeros(item.getPrice()));

        //五：原价-------------------------------
        tv_recycler_goods_price_original.setText(NumUtils.trimTrailingZeros(item.getOriginal_price()));
        // An is_tmall value of exactly 1 labels the original price as Tmall's, and every other
        // value, not only 0, labels it as Taobao's.
        if (item.getIs_tmall() == 1) {
            tv_recycler_goods_price_original_remind.setText("天猫价：");
        } else {
            tv_recycler_goods_price_original_remind.setText("淘宝价：");
        }

    }

}
