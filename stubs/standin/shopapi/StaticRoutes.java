package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in shop API ({@link ShopApiServer}): Paths outside the API: server time, Taobao's picture detail, and the images, pages and videos the data names
 * (placeholders: each image one solid colour, chosen by its path so that neighbours differ).
 */
final class StaticRoutes implements Routes.Group {

    /** light colours, under which dark text stays readable */
    private static final int[] COLOURS = {0xF8B4A8, 0xFFD59E, 0xC8E6A0, 0xA8D8F0, 0xD4B8F0, 0xF0B8D8, 0xB8E0D8, 0xE8D0A8};
    /** each colour's PNG, encoded once */
    private static final byte[][] pictures = new byte[COLOURS.length][];

    @Override
    public void addTo(Routes routes) {
        routes.addPath("/server-time", r -> {
            JsonObject time = new JsonObject();
            time.addProperty("time", Data.now());
            return Reply.ok(time);
        });
        routes.addPath("/cache/mtop.wdetail.getItemDescx/", StaticRoutes::taobaoDesc);
        routes.addPath("/img/", r -> Reply.bytes("image/png", picture(r.path)));
        routes.addPath("/page/", r -> Reply.bytes("text/html; charset=utf-8",
                ("<html><head><title>" + r.path.substring("/page/".length()).replace(".html", "") + "</title></head><body>"
                        + r.path + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        routes.addPath("/video/", r -> Reply.bytes("video/mp4", new byte[0]));
    }

    /** ?data={"item_num_id":"..."}: the goods' pictures, or ret FAIL for an unknown item */
    private static Object taobaoDesc(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("api", "mtop.wdetail.getItemDescx");
        body.addProperty("v", "4.1");
        JsonArray ret = new JsonArray();
        JsonObject data = new JsonObject();
        try {
            String itemId = JsonParser.parseString(r.param("data")).getAsJsonObject().get("item_num_id").getAsString();
            for (JsonObject g : Goods.all()) {
                if (g.get("goods_id").getAsString().equals(itemId)) {
                    JsonArray images = new JsonArray();
                    for (int i = 1; i <= 3; i++) {
                        images.add(Data.url("/img/desc/" + itemId + "_" + i + ".png"));
                    }
                    data.add("images", images);
                }
            }
        } catch (RuntimeException e) {
            // bad data: answered as an unknown item
        }
        ret.add(data.has("images") ? "SUCCESS::调用成功" : "FAIL_SYS_ILLEGAL_ACCESS::非法请求");
        body.add("ret", ret);
        body.add("data", data);
        return body;
    }

    private static synchronized byte[] picture(String path) {
        int colour = Math.floorMod(path.hashCode(), COLOURS.length);
        if (pictures[colour] == null) {
            BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(COLOURS[colour]));
            g.fillRect(0, 0, 400, 400);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            pictures[colour] = out.toByteArray();
        }
        return pictures[colour];
    }
}
