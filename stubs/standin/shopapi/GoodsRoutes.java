package standin.shopapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): Goods detail by id and the goods recommended beside it (data/goods.json).
 */
final class GoodsRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("details/details-goods", r -> Reply.ok(Goods.detail(Goods.find(r.required("id")))));
        routes.add("details/boutique", r -> {
            JsonObject goods = Goods.find(r.required("id"));
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject g : Goods.all()) {
                if (g.get("cid").equals(goods.get("cid")) && !g.get("id").equals(goods.get("id"))) {
                    same.add(g);
                }
            }
            return Reply.ok(Goods.normal(same));
        });
    }
}
