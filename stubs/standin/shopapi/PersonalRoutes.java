package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in shop API ({@link ShopApiServer}): Browse history: which of the viewed goods are still on offer. The goods whose coupon has ended are listed
 * in data/personal.json; an id that no goods has is ended too.
 */
final class PersonalRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        // ids: the app's goods ids, comma separated -> one FootGoodsServer per id, overdue 1 = on offer, 0 = ended
        routes.add("center/foot-goods", r -> {
            Set<String> ended = new HashSet<>();
            for (JsonElement e : Data.area("personal").getAsJsonArray("ended")) {
                ended.add(e.getAsString());
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray out = new JsonArray();
            for (String id : r.required("ids").split(",")) {
                id = id.trim();
                if (id.isEmpty()) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                for (JsonObject g : Goods.all()) {
                    if (g.get("id").getAsString().equals(id)) {
                        item = Goods.normal(g);
                    }
                }
                boolean onOffer = item.has("goods_id") && !ended.contains(id);
                item.addProperty("quan_time", format.format(new Date((Data.now() + (onOffer ? 2 : -1) * 86400) * 1000)));
                item.addProperty("overdue", onOffer ? 1 : 0);
                out.add(item);
            }
            return Reply.ok(out);
        });
    }
}
