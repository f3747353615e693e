package standin.shopapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the shop's HTTP API (the hosts the app names: mapi.dataoke.com, cmsstatic.dataoke.com and the
 * placeholders), for Taobao's picture-detail call (hws.m.taobao.com) and for the image, page and apk hosts its
 * data names. The app sends every request here through the setting R.string.api_server_url.
 * <p>
 * Requests to "/" carry the route in parameter r; every value is RC4+Base64 with the app's key (ApiParams.KEY)
 * and the map is signed (sign = md5(device_id + secret + app_key)). Routes are registered by the groups listed
 * in {@link Routes}; answers come from the JSON files in data/.
 * <p>
 * Start: {@code start()} (port of the setting) or {@code start(port)}; one instance per JVM. On its own: main.
 */
public final class ShopApiServer {

    /** where the app's setting lives (read for the default port) */
    static final String SETTING_FILE = "src/main/res/values/network.xml";

    private static HttpServer server;
    private static Routes routes;
    private static final Gson GSON = new Gson();

    private ShopApiServer() {
    }

    /** Starts the server on the port of the app's setting api_server_url. */
    public static void start() {
        start(settingPort());
    }

    /** Starts the server on 127.0.0.1:port, once per JVM (a server already answering there is kept). */
    public static synchronized void start(int port) {
        if (server != null || answers(port)) {
            return;
        }
        try {
            Data.load("127.0.0.1:" + port);
            routes = new Routes();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "shopapi");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", ShopApiServer::handle);
            s.start();
            server = s;
        } catch (BindException e) {
            throw new IllegalStateException("port " + port + " is taken", e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            ShopApiServer.class.notifyAll();
        }
    }

    /** The port of a base URL such as http://127.0.0.1:18279/ */
    public static int portOf(String url) {
        try {
            return new URL(url).getPort();
        } catch (IOException e) {
            throw new IllegalArgumentException(url, e);
        }
    }

    static int settingPort() {
        try {
            String xml = new String(Files.readAllBytes(Paths.get(SETTING_FILE)), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"api_server_url\"[^>]*>([^<]+)<").matcher(xml);
            if (!m.find()) {
                throw new IllegalStateException("no api_server_url in " + SETTING_FILE);
            }
            return portOf(m.group(1).trim());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SETTING_FILE + " (run from the project root)", e);
        }
    }

    private static boolean answers(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/server-time").openConnection();
            c.setConnectTimeout(300);
            c.setReadTimeout(1000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.of(exchange.getRequestURI());
            Route route = routes.find(request);
            if (route == null) {
                reply = Reply.json(404, new ApiError(404, "no such route: " + request.name()).body());
            } else {
                request.checkSign();
                Object answer = route.answer(request);
                reply = answer instanceof Reply ? (Reply) answer : Reply.json(200, answer);
            }
        } catch (ApiError e) {
            reply = Reply.json(200, e.body());
        } catch (RuntimeException e) {
            reply = Reply.json(500, new ApiError(500, String.valueOf(e)).body());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort();
        start(port);
        System.out.println("stand-in shop API on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
        synchronized (ShopApiServer.class) {
            while (server != null) {
                try {
                    ShopApiServer.class.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
