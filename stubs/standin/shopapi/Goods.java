package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): The goods of data/goods.json and the shapes the app reads them in (GoodsNormalBean, GoodsDetailBean), with
 * the selection every goods list uses: keyword, category and paging. An entry may give its huodong_type, overdue (0: ended) and
 * starts_in (seconds from now; an hour ago when not given).
 */
final class Goods {

    private Goods() {
    }

    static List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.area("goods").getAsJsonArray("goods")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject find(String id) {
        for (JsonObject g : all()) {
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
        }
        throw ApiError.notFound("goods " + id);
    }

    /** goods matching the request's keyword and cid (when given) */
    static List<JsonObject> select(Request request) {
        String keyword = request.param("keyword", "");
        int cid = request.intParam("cid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all()) {
            if ((cid == 0 || g.get("cid").getAsInt() == cid) && g.get("title").getAsString().contains(keyword)) {
                list.add(g);
            }
        }
        return list;
    }

    /** page (from 1) of size (default 20) of a list, as GoodsNormalBean */
    static JsonArray page(List<JsonObject> list, Request request) {
        int page = request.intParam("page", 1);
        int size = request.intParam("size", 20);
        if (page < 1 || size < 1) {
            throw ApiError.badParam(page < 1 ? "page" : "size");
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            out.add(normal(list.get(i)));
        }
        return out;
    }

    static JsonArray normal(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject g : list) {
            out.add(normal(g));
        }
        return out;
    }

    /** GoodsNormalBean */
    static JsonObject normal(JsonObject g) {
        JsonObject out = g.deepCopy();
        String id = g.get("id").getAsString();
        out.addProperty("coupon_id", "q" + id);
        out.addProperty("ci", "goods_" + g.get("cid").getAsInt());
        out.addProperty("cn", g.get("title").getAsString());
        if (!g.has("huodong_type")) {
            out.addProperty("huodong_type", 1);
        }
        out.addProperty("goods_tag_icon", "");
        out.addProperty("price_tag", "券后价");
        out.addProperty("start_time", Data.now() + (g.has("starts_in") ? g.get("starts_in").getAsLong() : -3600));
        return out;
    }

    /** GoodsDetailBean */
    static JsonObject detail(JsonObject g) {
        JsonObject out = normal(g);
        String id = g.get("id").getAsString();
        JsonArray pics = new JsonArray();
        pics.add(g.get("image"));
        pics.add(Data.url("/img/goods/" + id + "_2.png"));
        out.add("pic_list", pics);
        JsonArray tags = new JsonArray();
        tags.add("包邮");
        tags.add(g.get("is_tmall").getAsInt() == 1 ? "天猫" : "淘宝");
        out.add("goods_tag", tags);
        out.addProperty("details", g.get("title").getAsString() + "，领券后更优惠");
        out.addProperty("quan_price", g.get("coupon_value").getAsString());
        if (!g.has("overdue")) {
            out.addProperty("overdue", 1);
        }
        out.addProperty("server_time", Data.now());
        out.addProperty("activity_endtime", Data.now() + 2 * 86400);
        out.addProperty("goods_earnest", "");
        out.addProperty("goods_text", "");
        out.addProperty("goods_button_text", "领券购买");
        out.addProperty("goods_price_text", "券后");
        out.addProperty("url", Data.url("/page/coupon-" + id + ".html"));
        out.addProperty("video_url", g.get("is_video").getAsInt() == 1 ? Data.url("/video/" + id + ".mp4") : "");
        return out;
    }
}
