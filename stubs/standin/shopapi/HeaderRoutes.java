package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): The lists the home header opens (data/header.json, goods from data/goods.json): rush-buy goods of a ddq
 * round, half-fare rounds and their goods, the snap-up ranking, the forecast, a gathered set (tag) and the discounts.
 */
final class HeaderRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("ddq/rush-buy", r -> {
            long start = today(r.required("round"));
            JsonObject data = new JsonObject();
            data.addProperty("server_time", Data.now());
            data.add("banner", area("rush").get("banners").deepCopy());
            data.add("list", rushGoods(area("rush").getAsJsonArray("goods"), start));
            return Reply.ok(data);
        });
        routes.add("half/rounds", r -> {
            List<Long> starts = new ArrayList<>();
            for (JsonElement e : area("half").getAsJsonArray("rounds")) {
                starts.add(today(e.getAsString()));
            }
            long current = starts.get(0);
            for (long start : starts) {
                if (start <= Data.now()) {
                    current = start;
                }
            }
            JsonArray rounds = new JsonArray();
            for (long start : starts) {
                JsonObject round = new JsonObject();
                round.addProperty("round", format(start, "yyyy-MM-dd HH:mm:ss"));
                round.addProperty("round_show", format(start, "HH:mm"));
                round.addProperty("over", start < current ? 1 : 0);
                round.addProperty("round_type", start < current ? 0 : start == current ? 1 : 2);
                round.addProperty("is_current", start == current ? 1 : 0);
                rounds.add(round);
            }
            return Reply.ok(rounds);
        });
        routes.add("half/goods", r -> {
            long start;
            try {
                start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.required("round")).getTime() / 1000;
            } catch (ParseException e) {
                throw ApiError.badParam("round");
            }
            JsonArray all = rushGoods(area("half").getAsJsonArray("goods"), start);
            JsonObject data = new JsonObject();
            data.addProperty("server_time", Data.now());
            data.add("banner", area("half").get("banners").deepCopy());
            data.add("list", page(all, r, 10));
            JsonObject body = Reply.ok(data);
            body.addProperty("total", all.size());
            return body;
        });
        routes.add("snap/goods", r -> {
            int cid = r.intParam("cid", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Goods.all()) {
                if (cid <= 0 || g.get("cid").getAsInt() == cid) {
                    goods.add(g);
                }
            }
            goods.sort((a, b) -> Integer.compare(b.get("sell_num").getAsInt(), a.get("sell_num").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject g : goods.subList(0, Math.min(goods.size(), area("snap").get("size").getAsInt()))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "image", "is_video", "title", "price", "is_tmall"}) {
                    item.add(key, g.get(key));
                }
                item.addProperty("sell_num", g.get("sell_num").getAsInt());
                item.addProperty("original_price", plain(g.get("price").getAsBigDecimal().add(g.get("coupon_value").getAsBigDecimal())));
                list.add(item);
            }
            JsonObject body = Reply.ok(list);
            body.addProperty("cur_time", area("snap").getAsJsonArray("day_cids").contains(new JsonPrimitive(cid)) ? -2 : -1);
            return body;
        });
        routes.add("advance/goods", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : area("advance").getAsJsonArray("goods")) {
                goods.add(Goods.find(id.getAsString()));
            }
            JsonArray list = Goods.page(goods, r);
            for (JsonElement g : list) {
                g.getAsJsonObject().addProperty("start_time", Data.now() + 3600 * area("advance").get("hours_ahead").getAsLong());
            }
            JsonObject body = Reply.ok(list);
            body.addProperty("total", goods.size());
            return body;
        });
        routes.add("gather/goods", r -> {
            String tag = r.required("tag");
            List<Integer> cids = new ArrayList<>();
            for (JsonElement c : Data.area("category").getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("name").getAsString().equals(tag)) {
                    cids.add(c.getAsJsonObject().get("cid").getAsInt());
                }
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Goods.all()) {
                if (cids.contains(g.get("cid").getAsInt()) || g.get("title").getAsString().contains(tag)) {
                    goods.add(g);
                }
            }
            JsonObject body = Reply.ok(Goods.page(goods, r));
            body.addProperty("total", goods.size());
            return body;
        });
        routes.add("discount/goods", r -> {
            int cid = r.intParam("cid", 0);
            BigDecimal rate = area("discount").get("rate").getAsBigDecimal();
            Calendar end = Calendar.getInstance();
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            long endTime = end.getTimeInMillis() / 1000;
            JsonArray all = new JsonArray();
            for (JsonObject g : Goods.all()) {
                if (cid > 0 && g.get("cid").getAsInt() != cid) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "goods_id", "image", "is_video", "title", "price", "coupon_value", "is_tmall"}) {
                    item.add(key, g.get(key));
                }
                item.addProperty("huodong_type", 1);
                item.addProperty("sell_num", g.get("sell_num").getAsInt());
                item.addProperty("original_price", plain(g.get("price").getAsBigDecimal().divide(rate, 1, BigDecimal.ROUND_HALF_UP)));
                item.addProperty("activity_end_time", endTime);
                item.addProperty("countdown", endTime - Data.now());
                all.add(item);
            }
            JsonObject body = Reply.ok(page(all, r, 20));
            body.addProperty("total", all.size());
            body.addProperty("server_time", Data.now());
            return body;
        });
    }

    private static JsonObject area(String key) {
        return Data.area("header").getAsJsonObject(key);
    }

    /** RushBuyGoodsBean: a goods of goods.json with the list's own words, tag, type and coupons left, starting at start (seconds) */
    private static JsonArray rushGoods(JsonArray entries, long start) {
        JsonArray list = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject g = Goods.find(entry.get("id").getAsString());
            JsonObject item = entry.deepCopy();
            for (String key : new String[]{"image", "is_video", "title", "coupon_value", "sell_num", "price"}) {
                item.add(key, g.get(key));
            }
            item.addProperty("start_time", start);
            list.add(item);
        }
        return list;
    }

    /** page (from 1) of size (default: fallback) of a list */
    private static JsonArray page(JsonArray all, Request r, int fallback) {
        int page = r.intParam("page", 1);
        int size = r.intParam("size", fallback);
        if (page < 1 || size < 1) {
            throw ApiError.badParam(page < 1 ? "page" : "size");
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** today's time (seconds) of "HH:mm" */
    private static long today(String hourMinute) {
        String[] hm = hourMinute.split(":");
        if (hm.length != 2) {
            throw ApiError.badParam("round");
        }
        Calendar c = Calendar.getInstance();
        try {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0].trim()));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1].trim()));
        } catch (NumberFormatException e) {
            throw ApiError.badParam("round");
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
