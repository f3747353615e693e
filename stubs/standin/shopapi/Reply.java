package standin.shopapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in shop API ({@link ShopApiServer}): What the server sends back: a status code, a content type and a body.
 */
final class Reply {

    final int code;
    final String type;
    final byte[] body;

    private Reply(int code, String type, byte[] body) {
        this.code = code;
        this.type = type;
        this.body = body;
    }

    static Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", ShopApiServer.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String type, byte[] body) {
        return new Reply(200, type, body);
    }

    /** {"status":0,"msg":"成功","data":data} */
    static JsonObject ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("msg", "成功");
        body.add("data", data);
        return body;
    }
}
