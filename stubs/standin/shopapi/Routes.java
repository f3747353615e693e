package standin.shopapi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in shop API ({@link ShopApiServer}): The routes of the stand-in server. Each group of routes is one small class in {@link #GROUPS}; a new group
 * (for a list the app adds later) is one more class there, its data one more file in data/.
 */
final class Routes {

    /** A group of routes: adds its routes by name (parameter r) or by path prefix. */
    interface Group {
        void addTo(Routes routes);
    }

    static final Group[] GROUPS = {
            new HomeRoutes(),
            new LaunchRoutes(),
            new UpdateRoutes(),
            new CategoryRoutes(),
            new GoodsRoutes(),
            new DdqRoutes(),
            new DdqNewRoutes(),
            new CenterRoutes(),
            new StaticRoutes(),
            new PersonalRoutes(),
            new HomeTabRoutes(),
            new HeaderRoutes(),
            new SearchRoutes(),
            new NineNineRoutes(),
            new XbtjRoutes(),
    };

    private final Map<String, Route> byName = new HashMap<>();
    private final Map<String, Route> byPath = new LinkedHashMap<>();

    Routes() {
        for (Group group : GROUPS) {
            group.addTo(this);
        }
    }

    /** an API route, called with r=name */
    void add(String name, Route route) {
        byName.put(name, route);
    }

    /** a route for every path that starts with prefix */
    void addPath(String prefix, Route route) {
        byPath.put(prefix, route);
    }

    Route find(Request request) {
        if ("/".equals(request.path)) {
            String name = request.name();
            return name == null ? null : byName.get(name);
        }
        for (Map.Entry<String, Route> e : byPath.entrySet()) {
            if (request.path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }
}
