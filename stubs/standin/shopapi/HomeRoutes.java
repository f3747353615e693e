package standin.shopapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): Home tab and home shell (data/home.json, goods from data/goods.json).
 */
final class HomeRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("home/index-init", r -> Reply.ok(Data.copy("home", "index_init")));
        routes.add("home/new-banner", r -> Reply.ok(Data.copy("home", "banners")));
        routes.add("home/navigation", r -> Reply.ok(Data.copy("home", "navigation")));
        routes.add("home/get-notice", r -> Reply.ok(Data.copy("home", "notice")));
        routes.add("recommend/flash-report", r -> Reply.ok(withServerTime("flash")));
        routes.add("recommend/poster", r -> Reply.ok(withServerTime("poster")));
        routes.add("recommend/pop", r -> Reply.ok(withServerTime("pop")));
        routes.add("home/get-buy", r -> Reply.ok(Data.copy("home", "others_buy")));
        routes.add("home/baidu-appkey", r -> Reply.ok(Data.copy("home", "baidu")));
        routes.add("home/get-hello", r -> {
            JsonObject hello = Data.copy("home", "hello").getAsJsonObject();
            hello.addProperty("server_time", Data.now());
            return Reply.ok(hello);
        });
        routes.add("home/hot-new", r -> {
            List<JsonObject> goods = Goods.all();
            goods.sort((a, b) -> Integer.compare(b.get("sell_num").getAsInt(), a.get("sell_num").getAsInt()));
            return Reply.ok(Goods.normal(goods.subList(0, Data.area("home").get("hot_size").getAsInt())));
        });
        routes.add("home/recommend", r -> {
            List<JsonObject> goods = Goods.select(r);
            JsonObject body = Reply.ok(Goods.page(goods, r));
            body.addProperty("total", goods.size());
            body.addProperty("cac_id", "rec" + r.intParam("page", 1));
            return body;
        });
        routes.add("home/today-new", r -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject g : Goods.all()) {
                if (g.get("is_new").getAsInt() == 0) { // the app's holders show 新 for is_new 0
                    news.add(g);
                }
            }
            JsonObject total = new JsonObject();
            total.add("total", new JsonPrimitive(news.size()));
            return Reply.ok(total);
        });
    }

    /** an ad block {info, list} whose info carries the server time */
    private static JsonObject withServerTime(String key) {
        JsonObject block = Data.copy("home", key).getAsJsonObject();
        block.getAsJsonObject("info").addProperty("server_time", Data.now());
        return block;
    }
}
