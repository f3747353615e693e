package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in shop API ({@link ShopApiServer}): Editor's picks (小编推荐, data/xbtj.json): day=0 today's posts with the banner pictures, day=1
 * yesterday's. A post's like count and is_like follow the likes kept by home/setlike ({@link CenterRoutes}).
 */
final class XbtjRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("home/xbtj-list", r -> {
            int day = r.intParam("day", 0);
            if (day != 0 && day != 1) {
                throw ApiError.badParam("day");
            }
            JsonObject area = Data.area("xbtj");
            JsonArray posts = new JsonArray();
            for (JsonElement e : area.getAsJsonArray(day == 0 ? "today" : "yesterday")) {
                JsonObject post = e.getAsJsonObject().deepCopy();
                boolean liked = CenterRoutes.isLiked(post.get("rid").getAsInt());
                post.addProperty("is_like", liked ? 1 : 0);
                post.addProperty("like_num", post.get("like_num").getAsLong() + (liked ? 1 : 0));
                posts.add(post);
            }
            JsonObject list = new JsonObject();
            list.add("tags", day == 0 ? area.get("tags").deepCopy() : new JsonArray());
            list.add("list", posts);
            return Reply.ok(list);
        });
    }
}
