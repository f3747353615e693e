package com.brinolor.shoppingguide.network;

import com.brinolor.shoppingguide.model.response.ResponseAdNewsFlash;
import com.brinolor.shoppingguide.model.response.ResponseAdPopularize;
import com.brinolor.shoppingguide.model.response.ResponseAppConfig;
import com.brinolor.shoppingguide.model.response.ResponseAppUpdate;
import com.brinolor.shoppingguide.model.response.ResponseBaiDu;
import com.brinolor.shoppingguide.model.response.ResponseCommonData;
import com.brinolor.shoppingguide.model.response.ResponseEveryRush;
import com.brinolor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.model.response.ResponseGoodsDetail;
import com.brinolor.shoppingguide.model.response.ResponseHalfFare;
import com.brinolor.shoppingguide.model.response.ResponseHotSearch;
import com.brinolor.shoppingguide.model.response.ResponseLauncherGuide;
import com.brinolor.shoppingguide.model.response.ResponseMessage;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyRound;
import com.brinolor.shoppingguide.model.response.ResponseServerTime;
import com.brinolor.shoppingguide.model.response.ResponseStartPage;
import com.brinolor.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.brinolor.shoppingguide.model.response.ResponseTodayBanner;
import com.brinolor.shoppingguide.model.response.ResponseTodayNavigation;
import com.brinolor.shoppingguide.model.response.ResponseTodayTotalUpdateData;
import com.brinolor.shoppingguide.model.response.ResponseToolsNotice;
import com.brinolor.shoppingguide.model.response.ResponseToolsOthersBuy;
import com.brinolor.shoppingguide.model.response.ResponseToolsWelcome;
import com.brinolor.shoppingguide.model.response.ResponseXbtjSetLike;
import com.brinolor.shoppingguide.model.response.ResponseDiscountGoods;
import com.brinolor.shoppingguide.model.response.ResponseHalfFareNewGoods;
import com.brinolor.shoppingguide.model.response.ResponseRushBuyGoods;
import com.brinolor.shoppingguide.model.response.ResponseSnapUpGoods;
import com.brinolor.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * <h1>接口列表</h1>
 * 接口名放在参数 r 里，参数由 ApiParams.sign 生成。
 */

public interface ApiService {

    // r=home/index-init
    @GET("/")
    Observable<ResponseCommonData> getIndexInit(@QueryMap Map<String, String> params);

    // r=home/new-banner
    @GET("/")
    Observable<ResponseTodayBanner> getTodayBanner(@QueryMap Map<String, String> params);

    // r=home/navigation
    @GET("/")
    Observable<ResponseTodayNavigation> getTodayNavigation(@QueryMap Map<String, String> params);

    // r=recommend/flash-report
    @GET("/")
    Observable<ResponseAdNewsFlash> getNewsFlash(@QueryMap Map<String, String> params);

    // r=home/get-notice
    @GET("/")
    Observable<ResponseToolsNotice> getToolsNotice(@QueryMap Map<String, String> params);

    // r=home/hot-new
    @GET("/")
    Observable<ResponseGoods> getHotGoods(@QueryMap Map<String, String> params);

    // r=recommend/poster
    @GET("/")
    Observable<ResponseAdPopularize> getPopularize(@QueryMap Map<String, String> params);

    // r=home/recommend, page, size, cac_id
    @GET("/")
    Observable<ResponseGoods> getRecommendGoods(@QueryMap Map<String, String> params);

    // r=home/today-new
    @GET("/")
    Observable<ResponseTodayTotalUpdateData> getTodayNewTotal(@QueryMap Map<String, String> params);

    // r=home/get-buy
    @GET("/")
    Observable<ResponseToolsOthersBuy> getOthersBuy(@QueryMap Map<String, String> params);

    // r=center/user-visit, imei, version
    @GET("/")
    Observable<ResponseMessage> userVisit(@QueryMap Map<String, String> params);

    // r=recommend/pop
    @GET("/")
    Observable<ResponseAdPopularize> recommendPop(@QueryMap Map<String, String> params);

    // r=home/get-hello
    @GET("/")
    Observable<ResponseToolsWelcome> getHello(@QueryMap Map<String, String> params);

    // r=home/baidu-appkey
    @GET("/")
    Observable<ResponseBaiDu> getBaiduAppKey(@QueryMap Map<String, String> params);

    // r=center/count, imei, models, phone_os, resolution, version
    @GET("/")
    Observable<ResponseMessage> postPhoneInfo(@QueryMap Map<String, String> params);

    // r=center/initial-config
    @GET("/")
    Observable<ResponseAppConfig> getAppConfig(@QueryMap Map<String, String> params);

    // r=home/agg-class, type
    @GET("/")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    // r=home/start-page
    @GET("/")
    Observable<ResponseStartPage> getStartPages(@QueryMap Map<String, String> params);

    // r=home/introduce-pages
    @GET("/")
    Observable<ResponseLauncherGuide> getLauncherGuide(@QueryMap Map<String, String> params);

    // r=ddq/ddq-rounds
    @GET("/")
    Observable<ResponseRushBuyRound> getRushBuyRounds(@QueryMap Map<String, String> params);

    // r=ddq/every, type, [rob=2]：场次列表
    @GET("/")
    Observable<ResponseHalfFare> getEveryRush(@QueryMap Map<String, String> params);

    // r=ddq/every, rob=1, type=1：正在抢的商品
    @GET("/")
    Observable<ResponseEveryRush> getEveryRushIng(@QueryMap Map<String, String> params);

    // r=ddq/miu, id
    @GET("/")
    Observable<ResponseEveryRushIntentData> getEveryRushIntent(@QueryMap Map<String, String> params);

    // r=details/details-goods, id, origin
    @GET("/")
    Observable<ResponseGoodsDetail> goodsDetail(@QueryMap Map<String, String> params);

    // r=details/boutique, id
    @GET("/")
    Observable<ResponseGoods> goodsList(@QueryMap Map<String, String> params);

    // r=home/setlike, id, type
    @GET("/")
    Observable<ResponseXbtjSetLike> setXbtjLike(@QueryMap Map<String, String> params);

    // r=center/version-update, version, version_code
    @GET("/")
    Observable<ResponseAppUpdate> checkUpdate(@QueryMap Map<String, String> params);

    // 服务器时间
    @GET("server-time")
    Observable<ResponseServerTime> getServerTime();

    // 淘宝图文详情，data = RequestDetailPic 的 JSON
    @GET("cache/mtop.wdetail.getItemDescx/4.1/")
    Observable<ResponseTaoGoodsDetail> getTaobaoDetailPics(@Query("data") String json);

    // r=center/feedback, content, email, from, goods_id：意见反馈
    @GET("/")
    Observable<ResponseMessage> submitFeedback(@QueryMap Map<String, String> params);

    // r=center/foot-goods, ids（商品id，逗号分隔）：足迹商品是否仍有效
    @GET("/")
    Observable<com.brinolor.shoppingguide.model.response.ResponseFootGoods> getFootGoods(@QueryMap Map<String, String> params);

    // 首页（home）：热搜词 r=home/hot-search
    @GET("/")
    Observable<ResponseHotSearch> getHotSearch(@QueryMap Map<String, String> params);

    // 首页（home）：浮层广告 r=recommend/float
    @GET("/")
    Observable<ResponseAdPopularize> getFloatAd(@QueryMap Map<String, String> params);

    // 首页（home）：分类商品 r=home/class-goods, cid, page, size
    @GET("/")
    Observable<ResponseGoods> getCategoryGoods(@QueryMap Map<String, String> params);

    // ---- 首页头部打开的列表（团抢、秒抢、预告、半价、折扣、商品集合） ----

    // r=ddq/rush-buy, round（场次 round_show）：团抢商品与横幅
    @GET("/")
    Observable<ResponseRushBuyGoods> getRushBuyGoods(@QueryMap Map<String, String> params);

    // r=half/rounds：半价场次
    @GET("/")
    Observable<ResponseRushBuyRound> getHalfFareRounds(@QueryMap Map<String, String> params);

    // r=half/goods, round, page, size：半价商品与横幅
    @GET("/")
    Observable<ResponseHalfFareNewGoods> getHalfFareGoods(@QueryMap Map<String, String> params);

    // r=snap/goods, cid：秒抢疯抢榜
    @GET("/")
    Observable<ResponseSnapUpGoods> getSnapUpGoods(@QueryMap Map<String, String> params);

    // r=advance/goods, page, size：预告商品
    @GET("/")
    Observable<ResponseGoods> getForecastGoods(@QueryMap Map<String, String> params);

    // r=gather/goods, tag, page, size：商品集合
    @GET("/")
    Observable<ResponseGoods> getGatherGoods(@QueryMap Map<String, String> params);

    // r=discount/goods, cid, page, size：折扣商品
    @GET("/")
    Observable<ResponseDiscountGoods> getDiscountGoods(@QueryMap Map<String, String> params);

    // 搜索（search）：r=search/goods, keyword, page, size, type (1 站内, 2 全网), sort, price_min, price_max, source, property
    @GET("/")
    Observable<ResponseGoods> searchGoods(@QueryMap Map<String, String> params);

    // r=home/nine-goods, keyword（九块九标签名）, sort（0 综合，1 销量，2 价格）, page, size：九块九商品列表
    @GET("/")
    Observable<ResponseGoods> getNineNineGoods(@QueryMap Map<String, String> params);

    // r=ddq/ddq-goods, round：咚咚抢一场的商品（ddq 组）
    @GET("/")
    Observable<com.brinolor.shoppingguide.model.response.ResponseDdqNewData> getDdqRoundGoods(@QueryMap Map<String, String> params);

    // r=home/xbtj-list, day（0 今日，1 昨日）：小编推荐
    @GET("/")
    Observable<com.brinolor.shoppingguide.model.response.ResponseXbtjList> getXbtjList(@QueryMap Map<String, String> params);
}
