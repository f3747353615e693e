package standin.shopapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in shop API ({@link ShopApiServer}): The stand-in server's data: one JSON file per area in data/ (read from the source tree; the server runs from
 * the project root). "${host}" in a file becomes the server's host:port, so every URL it hands out points at it.
 */
final class Data {

    static final String DIR = "stubs/standin/shopapi/data";

    private static final Map<String, JsonObject> areas = new HashMap<>();
    private static String host;

    private Data() {
    }

    static synchronized void load(String hostAndPort) throws IOException {
        host = hostAndPort;
        areas.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(System.getProperty("shopapi.data", DIR)), "*.json")) {
            for (Path file : files) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${host}", host);
                areas.put(file.getFileName().toString().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
            }
        }
    }

    /** one area's file, e.g. area("home") is data/home.json */
    static synchronized JsonObject area(String name) {
        JsonObject area = areas.get(name);
        if (area == null) {
            throw new IllegalStateException("no data file " + name + ".json");
        }
        return area;
    }

    /** a copy of one entry of an area, to be completed by a route */
    static JsonElement copy(String area, String key) {
        return area(area).get(key).deepCopy();
    }

    /** a URL on this server */
    static String url(String path) {
        return "http://" + host + path;
    }

    /** server time in seconds */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
