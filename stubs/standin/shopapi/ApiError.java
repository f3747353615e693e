package standin.shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in shop API ({@link ShopApiServer}): An answer with a status other than 0: {"status":s,"msg":m,"data":[]}. An empty list parses into the list
 * responses, and an object response fails to parse, as the real API's empty data does.
 */
final class ApiError extends RuntimeException {

    final int status;

    ApiError(int status, String msg) {
        super(msg);
        this.status = status;
    }

    static ApiError badParam(String name) {
        return new ApiError(-1, "参数错误: " + name);
    }

    static ApiError notFound(String what) {
        return new ApiError(1, "数据不存在: " + what);
    }

    JsonObject body() {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("msg", getMessage());
        body.add("data", new JsonArray());
        return body;
    }
}
