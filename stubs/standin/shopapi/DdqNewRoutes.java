package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Stand-in shop API ({@link ShopApiServer}): The goods of one flash-sale round (ddq/ddq-goods, round = "yyyy-MM-dd HH:mm:ss" as ddq/ddq-rounds sends
 * it), from data/ddq_new.json: the round's goods rows (DdqNewListBean type 0, starting at the round's time), then the "recommend" (type 1) and
 * "trending" (type 2) modules. A round of another time has no goods.
 */
final class DdqNewRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("ddq/ddq-goods", r -> {
            String round = r.required("round");
            long start;
            try {
                start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(round).getTime() / 1000;
            } catch (ParseException e) {
                throw ApiError.badParam("round");
            }
            String show = round.substring(11, 16);
            JsonObject area = Data.area("ddq_new");
            JsonArray list = new JsonArray();
            JsonObject rounds = area.getAsJsonObject("round_goods");
            if (rounds.has(show)) {
                for (JsonElement e : rounds.getAsJsonArray(show)) {
                    JsonObject entry = e.getAsJsonObject();
                    JsonObject row = goods(entry.get("id").getAsString(), start);
                    row.addProperty("tag", entry.get("tag").getAsInt());
                    row.addProperty("new_words", entry.get("new_words").getAsString());
                    row.addProperty("type", 0);
                    list.add(row);
                }
                list.add(module(1, area.getAsJsonArray("recommend"), start));
                list.add(module(2, area.getAsJsonArray("trending"), start));
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_round", show);
            data.add("banner", new JsonArray());
            data.add("list", list);
            data.addProperty("is_started", start <= Data.now() ? 1 : 0);
            return Reply.ok(data);
        });
    }

    /** a module row (DdqNewListBean with its list of ListBean) */
    private static JsonObject module(int type, JsonArray ids, long start) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : ids) {
            goods.add(goods(id.getAsString(), start));
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.add("list", goods);
        return row;
    }

    /** one goods of data/goods.json in the round's shape */
    private static JsonObject goods(String id, long start) {
        JsonObject g = Goods.find(id);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("goods_id", g.get("goods_id").getAsString());
        out.addProperty("image", g.get("image").getAsString());
        out.addProperty("title", g.get("title").getAsString());
        out.addProperty("price", g.get("price").getAsString());
        out.addProperty("coupon_value", g.get("coupon_value").getAsString());
        out.addProperty("sell_num", g.get("sell_num").getAsString());
        out.addProperty("is_video", g.get("is_video").getAsInt());
        out.addProperty("start_time", start);
        out.addProperty("quan_num", "500");
        out.addProperty("quan_over", "0");
        out.addProperty("overdue", 0);
        out.addProperty("huodong_type", "1");
        return out;
    }
}
