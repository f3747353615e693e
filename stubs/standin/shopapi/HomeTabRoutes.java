package standin.shopapi;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): Home tab shell and its category pages (data/hometab.json, goods from data/goods.json): the hot words of
 * the title bar, the float ad, and the goods of one category page by cid.
 */
final class HomeTabRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("home/hot-search", r -> Reply.ok(Data.copy("hometab", "hot_search")));
        routes.add("recommend/float", r -> {
            JsonObject block = Data.copy("hometab", "float_ad").getAsJsonObject();
            block.getAsJsonObject("info").addProperty("server_time", Data.now());
            return Reply.ok(block);
        });
        routes.add("home/class-goods", r -> {
            r.required("cid");
            List<JsonObject> goods = Goods.select(r);
            JsonObject body = Reply.ok(Goods.page(goods, r));
            body.addProperty("total", goods.size());
            return body;
        });
    }
}
