// Part of the API server replacement: one request's params (query, form or JSON body), body and caller.
package com.fennedex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest {
    public final String path;
    public final byte[] body;
    private final Map<String, String> params = new HashMap<>();
    private final JsonObject json;
    private final String token;
    private final State state;

    ApiRequest(HttpExchange exchange, State state) throws IOException {
        this.state = state;
        path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        token = exchange.getRequestHeaders().getFirst("token");
        parse(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(text);
        }
        json = type.startsWith("application/json") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A param from the query, the form or the JSON body; null when absent. */
    public String param(String name) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return params.get(name);
    }

    public String required(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, name + " is required");
        }
        return value;
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, name + " is not a number");
        }
    }

    /** A JSON body member as it is, or null. */
    public JsonElement json(String name) {
        return json.get(name);
    }

    /** The caller, from the token header; refused when not signed in. */
    public State.User user() {
        State.User user = token == null ? null : state.userByToken(token);
        if (user == null) {
            throw new ApiError(401, "请先登录");
        }
        return user;
    }
}
