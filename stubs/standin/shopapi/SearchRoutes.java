package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): Search over the goods of data/goods.json, with its sort and filters. A keyword matches a goods whose
 * title contains it, whose category (data/category.json) bears it as name, or whose category a word of data/search.json names. Type 1 is the in-app
 * search, 2 the whole-net search (the same goods here).
 */
final class SearchRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("search/goods", r -> {
            String keyword = r.required("keyword");
            int type = r.intParam("type", 1);
            if (type != 1 && type != 2) {
                throw ApiError.badParam("type");
            }
            double min = price(r, "price_min", 0);
            double max = price(r, "price_max", Double.MAX_VALUE);
            String source = r.param("source", "");
            List<String> properties = new ArrayList<>();
            for (String p : r.param("property", "").split(",")) {
                if (!p.isEmpty()) {
                    properties.add(p);
                }
            }
            JsonArray cids = categories(keyword);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Goods.all()) {
                boolean match = g.get("title").getAsString().contains(keyword) || cids.contains(g.get("cid"));
                double price = g.get("price").getAsDouble();
                if (match && price >= min && price <= max && fromSource(g, source) && hasProperties(g, properties)) {
                    goods.add(g);
                }
            }
            goods.sort(order(r.param("sort", "default")));
            JsonObject body = Reply.ok(Goods.page(goods, r));
            body.addProperty("total", goods.size());
            return body;
        });
    }

    /** the cids a keyword names: a category of that name, and the word's categories in search.json */
    private static JsonArray categories(String keyword) {
        JsonArray cids = new JsonArray();
        for (JsonElement c : Data.area("category").getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("name").getAsString().equals(keyword)) {
                cids.add(c.getAsJsonObject().get("cid"));
            }
        }
        JsonArray words = Data.area("search").getAsJsonObject("words").getAsJsonArray(keyword);
        if (words != null) {
            cids.addAll(words);
        }
        return cids;
    }

    private static double price(Request r, String name, double fallback) {
        String value = r.param(name, "");
        if (value.isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw ApiError.badParam(name);
        }
    }

    /** source: tmall, taobao or empty (all) */
    private static boolean fromSource(JsonObject g, String source) {
        switch (source) {
            case "":
                return true;
            case "tmall":
                return g.get("is_tmall").getAsInt() == 1;
            case "taobao":
                return g.get("is_tmall").getAsInt() == 0;
            default:
                throw ApiError.badParam("source");
        }
    }

    /** property: video (has a video), coupon (coupon of 10 or more) */
    private static boolean hasProperties(JsonObject g, List<String> properties) {
        for (String p : properties) {
            if (p.equals("video")) {
                if (g.get("is_video").getAsInt() != 1) {
                    return false;
                }
            } else if (p.equals("coupon")) {
                if (g.get("coupon_value").getAsDouble() < 10) {
                    return false;
                }
            } else {
                throw ApiError.badParam("property");
            }
        }
        return true;
    }

    /** sort: default (data order), sales (most sold first), price (lowest first), coupon (largest first) */
    private static Comparator<JsonObject> order(String sort) {
        switch (sort) {
            case "default":
                return (a, b) -> 0;
            case "sales":
                return Comparator.comparingDouble((JsonObject g) -> number(g, "sell_num")).reversed();
            case "price":
                return Comparator.comparingDouble((JsonObject g) -> number(g, "price"));
            case "coupon":
                return Comparator.comparingDouble((JsonObject g) -> number(g, "coupon_value")).reversed();
            default:
                throw ApiError.badParam("sort");
        }
    }

    private static double number(JsonObject g, String field) {
        JsonElement e = g.get(field);
        return e.getAsDouble();
    }
}
