// Replacement for the app's REST server (the real one can't be had here): a JDK HttpServer on a
// loopback port, with in-memory state seeded from seed.json, answering each ViralApi call from that
// state. Paths and parameter names are the ones in ViralApi's annotations.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViralServer {
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    /** Support messages received, each with its "email", "rating" and "message". */
    public final List<Map<String, String>> supportMessages = new ArrayList<>();

    /** Starts serving on the given loopback port; 0 picks a free one. */
    public ViralServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                ViralServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Object reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath(), params);
        }
        byte[] body = gson.toJson(reply == null ? envelope(404, "not found") : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "/support/add":
                supportMessages.add(p);
                return envelope(200, "Message sent");
            case "/languages/all":
                return seed.get("languages");
            case "/install/add":
                JsonObject reply = envelope(200, "Installed");
                reply.add("values", seed.get("install"));
                return reply;
            default:
                return null;
        }
    }

    /** The reply envelope: code, message and named values. */
    private static JsonObject envelope(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("values", new JsonArray());
        return reply;
    }
}
