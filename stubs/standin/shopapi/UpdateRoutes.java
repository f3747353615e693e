package standin.shopapi;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in shop API ({@link ShopApiServer}): Version check against the latest version of data/launch.json (forced for versions
 * below its force_below_code), and that version's apk (a small file) with its MD5.
 */
final class UpdateRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("center/version-update", r -> {
            r.required("version");
            int versionCode = r.intParam("version_code", -1);
            if (versionCode < 0) {
                throw ApiError.badParam("version_code");
            }
            JsonObject latest = Data.copy("launch", "latest_version").getAsJsonObject();
            if (versionCode >= latest.get("latest_version_code").getAsInt()) {
                JsonObject body = new JsonObject();
                body.addProperty("status", 0);
                body.addProperty("msg", "已是最新版本");
                return body;
            }
            // versions below force_below_code must update (is_force 1)
            if (versionCode < latest.remove("force_below_code").getAsInt()) {
                latest.addProperty("is_force", 1);
            }
            String name = latest.get("apk_name").getAsString();
            latest.addProperty("apk_download", Data.url("/apk/" + name + ".apk"));
            // the system-downloader update (AppUpdateUtil) reads apk_download_url
            latest.addProperty("apk_download_url", Data.url("/apk/" + name + ".apk"));
            latest.addProperty("md5_file", Request.md5(apk(name)));
            latest.addProperty("time", Data.now());
            return Reply.ok(latest);
        });
        routes.addPath("/apk/", r -> Reply.bytes("application/vnd.android.package-archive",
                apk(r.path.substring("/apk/".length()).replace(".apk", "")).getBytes(StandardCharsets.ISO_8859_1)));
    }

    /** the content of a stand-in apk */
    private static String apk(String name) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            content.append("stand-in apk ").append(name).append(' ').append(i).append('\n');
        }
        return content.toString();
    }
}
