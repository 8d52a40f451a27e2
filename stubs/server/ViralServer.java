// Replacement for the app's REST server (the real one can't be had here): a JDK HttpServer on a
// loopback port, with in-memory state seeded from seed.json, answering each ViralApi call from that
// state. Paths and parameter names are the ones in ViralApi's annotations.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ViralServer {
    private static final int PAGE_SIZE = 6;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    /** The posts, with their counts as they change. */
    private final JsonArray posts;
    /** Support messages received, each with its "email", "rating" and "message". */
    public final List<Map<String, String>> supportMessages = new ArrayList<>();

    /** Starts serving on the given loopback port; 0 picks a free one. */
    public ViralServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                ViralServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        posts = seed.getAsJsonArray("posts").deepCopy();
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
            case "/status/fullscreen":
                return page(p, post -> reviewed(post) && inLanguage(post, p.get("language")));
            case "/status/fullscreen/category":
                return page(p, post -> reviewed(post) && inLanguage(post, p.get("language")) && is(post, "category", p.get("category")));
            case "/status/fullscreen/user":
                return page(p, post -> reviewed(post) && inLanguage(post, p.get("language")) && is(post, "userid", p.get("user")));
            case "/status/fullscreen/me":
                return page(p, post -> is(post, "userid", p.get("user")));
            case "/home":
                JsonObject home = new JsonObject();
                home.add("categories", withUrls(seed.getAsJsonArray("categories")));
                home.add("slides", new JsonArray());
                home.add("fullscreen", page(new HashMap<>(), this::reviewed));
                home.add("status", page(new HashMap<>(), this::reviewed));
                return home;
            case "/install/add":
                JsonObject reply = envelope(200, "Installed");
                reply.add("values", seed.get("install"));
                return reply;
            default:
                return null;
        }
    }

    /** One page of the kept posts, newest first or by downloads ("order"), page "page" from 0. */
    private JsonArray page(Map<String, String> p, Predicate<JsonObject> keep) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement post : posts) {
            if (keep.test(post.getAsJsonObject())) {
                chosen.add(post.getAsJsonObject());
            }
        }
        Comparator<JsonObject> order = "downloads".equals(p.get("order"))
                ? Comparator.comparingInt(post -> post.get("downloads").getAsInt())
                : Comparator.comparing(post -> post.get("created").getAsString());
        chosen.sort(order.reversed());
        JsonArray page = new JsonArray();
        int from = Integer.parseInt(p.getOrDefault("page", "0")) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, chosen.size()); i++) {
            page.add(chosen.get(i));
        }
        return withUrls(page);
    }

    private boolean reviewed(JsonObject post) {
        return post.get("review").getAsBoolean();
    }

    /** No language, or "0", means all; else a comma-separated list of language ids. */
    private static boolean inLanguage(JsonObject post, String languages) {
        return languages == null || languages.isEmpty() || languages.equals("0")
                || Arrays.asList(languages.split(",")).contains(post.get("language").getAsString());
    }

    private static boolean is(JsonObject item, String field, String value) {
        return item.get(field).getAsString().equals(value);
    }

    /** A copy of the items whose media paths are full URLs on this server. */
    private JsonArray withUrls(JsonArray items) {
        JsonArray copy = items.deepCopy();
        for (JsonElement item : copy) {
            for (String field : new String[] {"thumbnail", "original", "userimage", "image", "thum"}) {
                if (item.getAsJsonObject().has(field)) {
                    item.getAsJsonObject().addProperty(field, url() + item.getAsJsonObject().get(field).getAsString());
                }
            }
        }
        return copy;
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
