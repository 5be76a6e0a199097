package app.apis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one connection per API key. */
public class ApiManager {
    public final Map<ApiKey, ApiConnection> connections = new ConcurrentHashMap<>();
}
