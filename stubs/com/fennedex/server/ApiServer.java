// Replacement of the app's API server (AppConfig.API_ENDPOINT): a small HTTP server on 127.0.0.1 with
// in-memory state. Every answer is {"code":0,"msg":"ok","data":...}, or a non-zero code and its message.
package com.fennedex.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class ApiServer {
    /** The areas whose routes the server serves; each registers its own paths. */
    private static final List<Consumer<ApiServer>> AREAS = List.of(ImRoutes::register, UserRoutes::register, MediaRoutes::register,
            SettingsRoutes::register, LoginRoutes::register, PostRoutes::register, CallRoutes::register);

    /** Answers one path; what it returns becomes the envelope's data. */
    public interface Route {
        Object handle(ApiRequest request);
    }

    /** A body sent as it is, without the envelope. */
    public record Raw(byte[] bytes, String contentType) {
    }

    public final State state = new State();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        AREAS.forEach(area -> area.accept(this));
    }

    /** Starts on 127.0.0.1; port 0 takes any free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String endpoint() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A path ending in "/" serves every path under it. */
    public void register(String path, Route route) {
        routes.put(path, route);
    }

    /** A new user, signed in with a fresh token (for tests; no endpoint does this). */
    public State.User createAccount(String nickname) {
        synchronized (state) {
            State.User user = state.newUser();
            user.nickname = nickname;
            state.signIn(user);
            return user;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            if (route == null && e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                route = e.getValue();
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Object data = null;
        try {
            if (route == null) {
                throw new ApiError(404, "no such path: " + path);
            }
            ApiRequest request = new ApiRequest(exchange, state);
            synchronized (state) {
                data = route.handle(request);
            }
            envelope.put("code", 0);
            envelope.put("msg", "ok");
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
        }
        envelope.put("data", data);
        Raw raw = data instanceof Raw r ? r : new Raw(gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Content-Type", raw.contentType());
        exchange.sendResponseHeaders(200, raw.bytes().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes());
        }
    }
}
