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
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class ViralServer {
    private static final int PAGE_SIZE = 6;
    private static final int POINTS_PER_VIEW = 10;
    private static final int POINTS_PER_USD = 1000;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    /** The posts, with their counts as they change. */
    private final JsonArray posts;
    /** The users, with their counts as they change. */
    private final JsonArray users;
    /** Support messages received, each with its "email", "rating" and "message". */
    public final List<Map<String, String>> supportMessages = new ArrayList<>();
    /** Reports received, each with the post's "id" and the "message". */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /** The comments of each post, oldest first. */
    private final Map<String, JsonArray> comments = new HashMap<>();
    /** Who follows whom, as "follower:user". */
    public final Set<String> follows = new HashSet<>();
    /** Which user has watched which post to its end, as "user:post"; each earns points once. */
    public final Set<String> views = new HashSet<>();
    /** Shares, each with the post's "id", the "user" and the "token". */
    public final List<Map<String, String>> shares = new ArrayList<>();
    /** Reward points earned, each with its "user". */
    private final JsonArray rewards;
    /** Withdrawal requests, each with its "user" and the "points" and "amount" of its balance then. */
    private final JsonArray withdrawals = new JsonArray();
    private int lastCommentId;

    /** Starts serving on the given loopback port; 0 picks a free one. */
    public ViralServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                ViralServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        posts = seed.getAsJsonArray("posts").deepCopy();
        users = seed.getAsJsonArray("users").deepCopy();
        rewards = seed.getAsJsonArray("rewards").deepCopy();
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
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/media/") && ViralServer.class.getResource(path.substring(1)) != null) {
            byte[] media = ViralServer.class.getResourceAsStream(path.substring(1)).readAllBytes();
            exchange.sendResponseHeaders(200, media.length);
            exchange.getResponseBody().write(media);
            exchange.close();
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Object reply;
        synchronized (this) {
            reply = answer(path, params);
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
        if (path.startsWith("/status/add/") || path.startsWith("/status/delete/")) {
            JsonObject post = find(posts, p.get("id"));
            String kind = path.substring(path.lastIndexOf('/') + 1);
            return post == null ? null : add(post, kind, path.startsWith("/status/add/") ? 1 : -1);
        }
        switch (path) {
            case "/status/random":
                JsonArray random = page(new HashMap<>(), post -> reviewed(post) && inLanguage(post, p.get("language")));
                Collections.shuffle(random.asList());
                return random;
            case "/status/view":
                // The key is the post id plus 55463938, as Base64 text.
                String id = String.valueOf(Integer.parseInt(new String(Base64.getMimeDecoder().decode(p.get("key")),
                        StandardCharsets.UTF_8).trim()) - 55463938);
                JsonObject viewed = find(posts, id);
                if (viewed == null) {
                    return null;
                }
                if (!views.add(p.get("user") + ":" + id)) {
                    return viewed.get("views").getAsInt();
                }
                JsonObject reward = new JsonObject();
                reward.addProperty("user", Integer.parseInt(p.get("user")));
                reward.addProperty("label", "Watched: " + viewed.get("title").getAsString());
                reward.addProperty("points", String.valueOf(POINTS_PER_VIEW));
                reward.addProperty("amount", amount(POINTS_PER_VIEW));
                reward.addProperty("created", "now");
                reward.addProperty("image", viewed.get("thumbnail").getAsString());
                rewards.add(reward);
                return add(viewed, "views", 1);
            case "/status/share":
                JsonObject shared = find(posts, p.get("id"));
                if (shared == null) {
                    return null;
                }
                shares.add(p);
                return add(shared, "downloads", 1);
            case "/report/add":
                reports.add(p);
                return envelope(200, "Report sent");
            case "/comments/list":
                return withUrls(comments.getOrDefault(p.get("id"), new JsonArray()));
            case "/comments/add":
                return addComment(p);
            case "/user/get":
                return userValues(p.get("user"), p.get("viewer"));
            case "/user/follow":
                boolean followed = follows.add(p.get("follower") + ":" + p.get("user"));
                if (!followed) {
                    follows.remove(p.get("follower") + ":" + p.get("user"));
                }
                return envelope(followed ? 200 : 202, followed ? "Followed" : "Unfollowed");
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
            case "/user/register":
                return register(p);
            case "/user/update":
                JsonObject updated = signedIn(p);
                if (updated == null) {
                    return envelope(403, "Not signed in");
                }
                updated.addProperty("name", p.get("name"));
                return envelope(200, "Welcome " + p.get("name"));
            case "/user/code":
                JsonObject invited = signedIn(p);
                JsonObject inviter = null;
                for (JsonElement user : users) {
                    if (user.getAsJsonObject().get("code").getAsString().equals(p.get("code")) && user != invited) {
                        inviter = user.getAsJsonObject();
                    }
                }
                if (invited == null || inviter == null || invited.has("invitedBy")) {
                    return envelope(400, "This code can't be used");
                }
                invited.addProperty("invitedBy", inviter.get("id").getAsInt());
                return envelope(200, "Code accepted");
            case "/earnings/summary":
                int points = balance(p.get("user"));
                JsonObject user = find(users, p.get("user"));
                JsonObject summary = envelope(200, "");
                pair(summary, "amount", amount(points));
                pair(summary, "points", String.valueOf(points));
                pair(summary, "usdtopoints", String.valueOf(POINTS_PER_USD));
                pair(summary, "code", user == null ? "" : user.get("code").getAsString());
                return summary;
            case "/earnings/transactions":
                return withUrls(ofUser(rewards, p.get("user")));
            case "/earnings/withdrawals":
                return ofUser(withdrawals, p.get("user"));
            case "/earnings/withdraw":
                JsonObject withdrawal = new JsonObject();
                withdrawal.addProperty("user", Integer.parseInt(p.get("user")));
                withdrawal.addProperty("name", p.get("email"));
                withdrawal.addProperty("method", p.get("method"));
                withdrawal.addProperty("account", p.get("details"));
                int held = balance(p.get("user"));
                withdrawal.addProperty("points", held);
                withdrawal.addProperty("amount", amount(held));
                withdrawal.addProperty("state", "pending");
                withdrawal.addProperty("date", "today");
                withdrawals.add(withdrawal);
                return envelope(200, "Your request has been sent");
            case "/install/add":
                JsonObject reply = envelope(200, "Installed");
                reply.add("values", seed.get("install"));
                return reply;
            default:
                return null;
        }
    }

    /** The user's points: the sum of the rewards earned. */
    private int balance(String user) {
        int points = 0;
        for (JsonElement earned : ofUser(rewards, user)) {
            points += Integer.parseInt(earned.getAsJsonObject().get("points").getAsString());
        }
        return points;
    }

    /** The points' worth in US dollars, with two decimals. */
    private static String amount(int points) {
        return String.format("%.2f", (double) points / POINTS_PER_USD);
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds to one of the post's counts, never below 0, and gives the new count. */
    private static int add(JsonObject post, String count, int by) {
        int value = Math.max(0, post.get(count).getAsInt() + by);
        post.addProperty(count, value);
        return value;
    }

    /** Adds the Base64 "comment" of user "user" to post "id" and answers with the new comment. */
    private JsonObject addComment(Map<String, String> p) {
        JsonObject post = find(posts, p.get("id"));
        JsonObject user = find(users, p.get("user"));
        if (post == null || user == null) {
            return envelope(400, "Unknown post or user");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", ++lastCommentId);
        comment.addProperty("user", user.get("name").getAsString());
        comment.addProperty("content", new String(Base64.getMimeDecoder().decode(p.get("comment")), StandardCharsets.UTF_8));
        comment.addProperty("image", user.get("image").getAsString());
        comment.addProperty("trusted", user.get("trusted").getAsString());
        comment.addProperty("created", "now");
        comment.addProperty("enabled", true);
        comments.computeIfAbsent(post.get("id").getAsString(), key -> new JsonArray()).add(comment);
        add(post, "comments", 1);
        JsonObject reply = envelope(200, "Comment added");
        for (String name : new String[] {"id", "content", "user", "trusted", "image"}) {
            pair(reply, name, withUrls(comment).get(name).getAsString());
        }
        return reply;
    }

    /** Signs up the Google account "account", or finds it, and answers with the user's pairs. */
    private JsonObject register(Map<String, String> p) {
        JsonObject user = null;
        for (JsonElement known : users) {
            if (known.getAsJsonObject().has("account") && known.getAsJsonObject().get("account").getAsString().equals(p.get("account"))) {
                user = known.getAsJsonObject();
            }
        }
        if (user == null) {
            user = new JsonObject();
            int id = users.size() + 1;
            user.addProperty("id", id);
            user.addProperty("account", p.get("account"));
            user.addProperty("email", p.get("email"));
            user.addProperty("name", p.get("name"));
            user.addProperty("image", p.get("image"));
            user.addProperty("type", p.get("type"));
            user.addProperty("key", "key-" + id);
            user.addProperty("code", "CODE" + id);
            user.addProperty("trusted", false);
            users.add(user);
        }
        JsonObject reply = envelope(200, "Registered");
        for (String name : new String[] {"id", "key", "name", "email", "image", "code"}) {
            pair(reply, name, user.get(name).getAsString());
        }
        pair(reply, "status", "active");
        return reply;
    }

    /** The user "user" whose "key" matches, or null. */
    private JsonObject signedIn(Map<String, String> p) {
        JsonObject user = find(users, p.get("user"));
        return user != null && user.has("key") && user.get("key").getAsString().equals(p.get("key")) ? user : null;
    }

    /** The items of user "user", newest first. */
    private static JsonArray ofUser(JsonArray items, String user) {
        JsonArray mine = new JsonArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (is(items.get(i).getAsJsonObject(), "user", user)) {
                mine.add(items.get(i));
            }
        }
        return mine;
    }

    /** A copy of post "id" with its counts as they stand. */
    public synchronized JsonObject post(int id) {
        return find(posts, String.valueOf(id)).deepCopy();
    }

    /** The users, as registered so far. */
    public synchronized JsonArray users() {
        return users.deepCopy();
    }

    /** A user's name, image, trust, follower count and whether the viewer follows them. */
    private JsonObject userValues(String id, String viewer) {
        JsonObject user = find(users, id);
        if (user == null) {
            return envelope(404, "Unknown user");
        }
        JsonObject reply = envelope(200, "");
        pair(reply, "name", user.get("name").getAsString());
        pair(reply, "image", url() + user.get("image").getAsString());
        pair(reply, "trusted", user.get("trusted").getAsString());
        pair(reply, "follow", String.valueOf(follows.contains(viewer + ":" + id)));
        pair(reply, "followers", String.valueOf(follows.stream().filter(f -> f.endsWith(":" + id)).count()));
        return reply;
    }

    private static void pair(JsonObject reply, String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("value", value);
        reply.getAsJsonArray("values").add(pair);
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
        JsonArray copy = new JsonArray();
        for (JsonElement item : items) {
            copy.add(withUrls(item.getAsJsonObject()));
        }
        return copy;
    }

    private JsonObject withUrls(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String field : new String[] {"thumbnail", "original", "userimage", "image", "thum"}) {
            if (copy.has(field)) {
                copy.addProperty(field, url() + copy.get(field).getAsString());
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
