package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in shop API ({@link ShopApiServer}): Flash-sale rounds (ddq) and the daily rush rounds of each type with their goods (data/ddq.json); the rounds are today's
 * times of the file, placed relative to the current time (a round is "over" = 已开抢 once it has started, the running one too).
 */
final class DdqRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("ddq/ddq-rounds", r -> {
            List<Long> starts = today(Data.area("ddq").getAsJsonArray("rush_rounds"));
            long current = current(starts);
            JsonArray rounds = new JsonArray();
            for (long start : starts) {
                JsonObject round = new JsonObject();
                round.addProperty("round", format(start, "yyyy-MM-dd HH:mm:ss"));
                round.addProperty("round_show", format(start, "HH:mm"));
                round.addProperty("over", start <= Data.now() ? 1 : 0);
                round.addProperty("round_type", start < current ? 0 : start == current ? 1 : 2);
                round.addProperty("is_current", start == current ? 1 : 0);
                rounds.add(round);
            }
            return Reply.ok(rounds);
        });
        routes.add("ddq/every", r -> {
            JsonObject type = Data.area("ddq").getAsJsonObject("every_rounds").getAsJsonObject(r.required("type"));
            if (type == null) {
                throw ApiError.badParam("type");
            }
            int rob = r.intParam("rob", 0);
            List<Long> starts = today(type.getAsJsonArray("times"));
            long current = current(starts);
            if (rob == 1) {
                return Reply.ok(goods(type, current));
            }
            JsonArray rounds = new JsonArray();
            for (long start : starts) {
                if (rob == 2 && start <= Data.now()) {
                    continue;
                }
                JsonObject round = new JsonObject();
                round.addProperty("start_time", format(start, "yyyy-MM-dd HH:mm:ss"));
                round.addProperty("server_time", Data.now());
                round.addProperty("title", format(start, "HH:mm") + "场");
                round.addProperty("current", start == current ? 1 : 0);
                round.add("list", goods(type, start));
                rounds.add(round);
            }
            return Reply.ok(rounds);
        });
        routes.add("ddq/miu", r -> {
            String id = r.required("id");
            for (JsonElement g : Data.area("ddq").getAsJsonArray("every_goods")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject intent = new JsonObject();
                    intent.addProperty("url", Data.url("/page/miu-" + id + ".html"));
                    return Reply.ok(intent);
                }
            }
            throw ApiError.notFound("goods " + id);
        });
    }

    /** the rush goods of one round of a type (EveryRushGoodsBean / HalfFareGoodsBean) */
    private static JsonArray goods(JsonObject type, long start) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.area("ddq").getAsJsonArray("every_goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            if (!type.getAsJsonArray("goods").contains(g.get("id"))) {
                continue;
            }
            g.addProperty("start_time", format(start, "yyyy-MM-dd HH:mm:ss"));
            g.addProperty("server_time", Data.now());
            list.add(g);
        }
        return list;
    }

    /** today's times (seconds) of a list of "HH:mm" */
    private static List<Long> today(JsonArray times) {
        List<Long> starts = new ArrayList<>();
        for (JsonElement e : times) {
            String[] hm = e.getAsString().split(":");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            starts.add(c.getTimeInMillis() / 1000);
        }
        return starts;
    }

    /** the round going on now: the last one started, or the first when none has */
    private static long current(List<Long> starts) {
        long current = starts.get(0);
        for (long start : starts) {
            if (start <= Data.now()) {
                current = start;
            }
        }
        return current;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
