package standin.shopapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in shop API ({@link ShopApiServer}): User actions kept in memory: visits, likes of editor's picks, feedback.
 */
final class CenterRoutes implements Routes.Group {

    private static final Set<Integer> liked = Collections.synchronizedSet(new HashSet<>());
    private static final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void addTo(Routes routes) {
        routes.add("center/user-visit", r -> {
            r.required("imei");
            r.intParam("version", 0);
            return LaunchRoutes.message("欢迎回来");
        });
        routes.add("home/setlike", r -> {
            int id = r.intParam("id", 0);
            int type = r.intParam("type", -1);
            if (id < 1 || (type != 0 && type != 1)) {
                throw ApiError.badParam(id < 1 ? "id" : "type");
            }
            boolean changed = type == 1 ? liked.add(id) : liked.remove(id);
            JsonObject result = new JsonObject();
            result.addProperty("success", changed ? 1 : 0);
            return Reply.ok(result);
        });
        routes.add("center/feedback", r -> {
            JsonObject item = new JsonObject();
            item.addProperty("content", r.required("content"));
            item.addProperty("email", r.param("email", ""));
            item.addProperty("from", r.intParam("from", 0));
            // feedback from goods detail (from=1) names its goods
            item.addProperty("goods_id", item.get("from").getAsInt() == 1 ? r.required("goods_id") : r.param("goods_id", ""));
            feedback.add(item);
            return LaunchRoutes.message("反馈成功");
        });
    }

    /** whether home/setlike has liked this editor's pick (XbtjRoutes) */
    static boolean isLiked(int id) {
        return liked.contains(id);
    }
}
