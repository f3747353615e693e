package standin.shopapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): The 9.9 goods lists (data/lists.json, goods from data/goods.json). keyword is a 9.9 tab name: the tab's
 * goods are those up to its max_price (0 = all); another keyword selects by title. The 9.9 lists count their own sales for the goods named in
 * nine_nine_sell_num (so that the sales order and the price order differ). sort 0 keeps the data order, 1 sales first, 2 lowest price first.
 */
final class NineNineRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("home/nine-goods", r -> {
            List<JsonObject> goods = tabGoods(r.required("keyword"));
            if (goods == null) {
                goods = Goods.select(r);
            }
            goods = withListSales(goods);
            switch (r.intParam("sort", 0)) {
                case 0:
                    break;
                case 1:
                    goods.sort((a, b) -> Integer.compare(b.get("sell_num").getAsInt(), a.get("sell_num").getAsInt()));
                    break;
                case 2:
                    goods.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
                    break;
                default:
                    throw ApiError.badParam("sort");
            }
            JsonObject body = Reply.ok(Goods.page(goods, r));
            body.addProperty("total", goods.size());
            return body;
        });
    }

    /** copies of the goods with the 9.9 lists' own sales where lists.json names them */
    private static List<JsonObject> withListSales(List<JsonObject> goods) {
        JsonObject sales = Data.area("lists").getAsJsonObject("nine_nine_sell_num");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject copy = g.deepCopy();
            if (sales.has(g.get("id").getAsString())) {
                copy.addProperty("sell_num", sales.get(g.get("id").getAsString()).getAsString());
            }
            out.add(copy);
        }
        return out;
    }

    /** the goods of the 9.9 tab with this name, null if no tab has it */
    private static List<JsonObject> tabGoods(String name) {
        for (JsonElement e : Data.area("lists").getAsJsonArray("nine_nine_tabs")) {
            JsonObject tab = e.getAsJsonObject();
            if (tab.get("name").getAsString().equals(name)) {
                double maxPrice = tab.get("max_price").getAsDouble();
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : Goods.all()) {
                    if (maxPrice == 0 || g.get("price").getAsDouble() <= maxPrice) {
                        goods.add(g);
                    }
                }
                return goods;
            }
        }
        return null;
    }
}
