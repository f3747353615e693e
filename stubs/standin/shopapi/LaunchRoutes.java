package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in shop API ({@link ShopApiServer}): Splash start-up: start pages, guide images, app config, the device report (data/launch.json).
 */
final class LaunchRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("home/start-page", r -> Reply.ok(Data.copy("launch", "start_pages")));
        routes.add("home/introduce-pages", r -> Reply.ok(Data.copy("launch", "guide")));
        routes.add("center/initial-config", r -> Reply.ok(Data.copy("launch", "app_config")));
        routes.add("center/count", r -> {
            for (String name : new String[]{"imei", "models", "phone_os", "resolution"}) {
                r.required(name);
            }
            r.intParam("version", 0);
            return message("统计成功");
        });
    }

    /** ResponseMessage: data = [{msg}] */
    static JsonObject message(String msg) {
        JsonObject item = new JsonObject();
        item.addProperty("msg", msg);
        JsonArray data = new JsonArray();
        data.add(item);
        return Reply.ok(data);
    }
}
