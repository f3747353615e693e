/*
 * Sends real requests through ApiClient to the server the rule runs, with parameter maps built by
 * ApiParams, and checks the response models and the failure modes callers rely on. Each map starts
 * from route(), which stores the encoded route under "r". Further values are encoded one by one,
 * and ApiParams.sign then adds device_id, app_key and sign. The Observables that come back are
 * read synchronously through first().
 */
package com.brinolor.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.brinolor.shoppingguide.model.request.RequestDetailPic;
import com.brinolor.shoppingguide.model.response.ResponseGoods;
import com.brinolor.shoppingguide.model.response.ResponseGoodsDetail;
import com.brinolor.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.brinolor.shoppingguide.ui.activity.TestSupport;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.crypto.Md5Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

/** Requests through the app's ApiClient and ApiParams to the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The TestSupport rule runs the server these requests reach, for each test.
     */
    @Rule
    public final TestRule server = TestSupport.standInServer();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Every value goes into the map already encoded, the route included.
     */
    private Map<String, Object> route(String r) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode(r));
        return params;
    }

    /**
     * Blocks for the first emitted item; if the Observable emits an error instead, the exception
     * is thrown into the test.
     */
    private static <T> T first(Observable<T> observable) {
        return observable.toBlocking().first();
    }

    @Test
    public void goodsPagesComeBackAsTheResponseModel() {
        Map<String, Object> params = route("home/recommend");
        params.put("page", ApiParams.encode(1));
        params.put("size", ApiParams.encode("20"));
        ResponseGoods page1 = first(ApiClient.create("http://api.shopping-guide.example/").getRecommendGoods(ApiParams.sign(params, context)));
        assertEquals(0, page1.getStatus());
        // Page 1 is full at 20 items, and a total above 20 means a second page exists.
        assertEquals(20, page1.getData().size());
        assertTrue(page1.getTotal() > 20);

        params.put("page", ApiParams.encode(2));
        ResponseGoods page2 = first(ApiClient.create("http://api.shopping-guide.example/").getRecommendGoods(ApiParams.sign(params, context)));
        // Page 2 holds the remainder, for example 5 items for a total of 25; the assertion also
        // implies the total is at most 40.
        assertEquals(page1.getTotal() - 20, page2.getData().size());
        assertFalse(page1.getData().get(0).getId().equals(page2.getData().get(0).getId()));

        Map<String, Object> detail = route("details/details-goods");
        // The detail request uses the id of page 2's first item and must return the same title and
        // at least one picture.
        detail.put("id", ApiParams.encode(page2.getData().get(0).getId()));
        ResponseGoodsDetail goods = first(ApiClient.create("http://mapi.dataoke.com/").goodsDetail(ApiParams.sign(detail, context)));
        assertEquals(page2.getData().get(0).getTitle(), goods.getData().getTitle());
        assertTrue(goods.getData().getPic_list().size() > 0);

        RequestDetailPic request = new RequestDetailPic();
        request.setItem_num_id(goods.getData().getGoods_id());
        // This request sends the goods_id as a JSON string built by Gson instead of a signed map.
        ResponseTaoGoodsDetail pics = first(ApiClient.create("http://hws.m.taobao.com/").getTaobaoDetailPics(new Gson().toJson(request)));
        assertTrue(pics.getData().getImages().size() > 0);
    }

    @Test
    public void valuesAreEncodedWithoutTheTrailingNewlineAndTheMapIsSigned() {
        String longValue = "一个很长的参数值，长到 Base64 要换行：0123456789012345678901234567890123456789";
        String encoded = ApiParams.encode(longValue);
        // The value is long enough that Base64 output would wrap; encode must strip the trailing
        // newline and give the same result on each call.
        assertFalse(encoded.endsWith("\n"));
        assertEquals(encoded, ApiParams.encode(longValue));

        Map<String, Object> params = route("center/feedback");
        params.put("content", encoded);
        // sign keeps the values it is given and adds encoded device_id and app_key, plus a sign
        // that is the encoded MD5 of the device id, a fixed string and the app key joined
        // together.
        Map<String, String> signed = ApiParams.sign(params, context);
        assertEquals(encoded, signed.get("content"));
        assertEquals(ApiParams.encode(AppInfo.getDeviceId()), signed.get("device_id"));
        assertEquals(ApiParams.encode(AppInfo.getAppKey()), signed.get("app_key"));
        assertEquals(ApiParams.encode(Md5Util.md5(AppInfo.getDeviceId() + "shopguide" + AppInfo.getAppKey())), signed.get("sign"));
        // the server decodes the long value and accepts the signature
        assertEquals(0, first(ApiClient.create("http://api.shopguide.example/").postPhoneInfo(signed)).getStatus());
    }

    @Test
    public void wrongRouteOrBadParamsGiveTheErrorsTheCallersHandle() {
        try {
            first(ApiClient.create("http://api.shopguide.example/").getAppConfig(ApiParams.sign(route("center/no-such-route"), context)));
            fail();
        } catch (RuntimeException e) {
            // An unknown route answers HTTP 404, which reaches the caller as an HttpException.
            assertEquals(404, ((HttpException) e).code());
        }

        Map<String, Object> badPage = route("home/recommend");
        badPage.put("page", ApiParams.encode("two"));
        ResponseGoods goods = first(ApiClient.create("http://api.shopping-guide.example/").getRecommendGoods(ApiParams.sign(badPage, context)));
        // A non-numeric page is still answered, but with a non-zero status and empty data, so
        // callers have to check status.
        assertTrue(goods.getStatus() != 0);
        assertTrue(goods.getData().isEmpty());

        Map<String, String> forged = ApiParams.sign(route("home/hot-new"), context);
        // Replacing the signature after signing makes the server reject the request with a
        // non-zero status.
        forged.put("sign", ApiParams.encode("forged"));
        assertTrue(first(ApiClient.create("http://api.shopping-guide.example/").getHotGoods(forged)).getStatus() != 0);

        Map<String, Object> missing = route("details/details-goods");
        missing.put("id", ApiParams.encode("no-such-goods"));
        try {
            // An unknown goods id makes parsing fail with JsonSyntaxException instead of returning
            // a model.
            first(ApiClient.create("http://mapi.dataoke.com/").goodsDetail(ApiParams.sign(missing, context)));
            fail();
        } catch (JsonSyntaxException e) {
            // GoodsDetailPresenter shows "数据不存在" for this
        }
    }
}
