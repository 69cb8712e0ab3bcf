/*
 * Stand-in for the app's backend, in memory, on 127.0.0.1:8085 (where R.string.base_url points): the NetApi
 * endpoints over a Store, with the JDK's HTTP server and Gson. It starts the Pusher stand-in beside it
 * (standin.pusher.PusherServer, 127.0.0.1:8086) and publishes the actions' events there.
 * Run alone: java -cp <classes>:<class path> standin.backend.BackendServer [port [pusher port]]
 * In a test: BackendServer.start() ... BackendServer.store() ... BackendServer.stop().
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import standin.pusher.PusherServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HTTP side: each endpoint reads its request, calls the Store and writes {"results": [...]} or the object
 * the app's response bean reads. Store.ApiError becomes a non-2xx {"code","msg"}.
 */
public class BackendServer implements HttpHandler, Store.Events {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8085;

    private static final Gson GSON = new Gson();
    /**
     * A fixed page: every request for /pages/privacy.html gets these same bytes, whatever the
     * caller or the Store holds.
     */
    private static final String PRIVACY_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<title>隐私协议</title></head><body><h1>隐私协议</h1>"
            + "<p>我们只为提供服务收集你的手机号、个人资料和你发布的视频，不会出售给任何第三方。</p></body></html>";
    private static BackendServer running;

    private final int port;
    private final PusherServer pusher;
    private volatile Store store;
    private HttpServer http;
    private ExecutorService executor;

    public BackendServer(int port, int pusherPort) {
        this.port = port;
        this.pusher = new PusherServer(pusherPort);
        this.store = new Store("http://" + HOST + ":" + port, this);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        int pusherPort = args.length > 1 ? Integer.parseInt(args[1]) : PusherServer.PORT;
        new BackendServer(port, pusherPort).open();
        System.out.println("backend stand-in on http://" + HOST + ":" + port + ", pusher stand-in on ws://"
                + HOST + ":" + pusherPort + " (key " + PusherServer.KEY + ")");
        Thread.currentThread().join();
    }

    /** Starts a backend (with a fresh Store) on 8085 and the Pusher stand-in on 8086, for tests in-process. */
    public static synchronized BackendServer start() throws IOException {
        stop();
        BackendServer server = new BackendServer(PORT, PusherServer.PORT);
        server.open();
        running = server;
        return server;
    }

    /** Stops what start() started and frees both ports. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The Store of the server that start() started. */
    public static synchronized Store store() {
        return running.store;
    }

    /** Replaces the running server's state with a fresh Store and returns it. */
    public static synchronized Store reset() {
        running.store = new Store("http://" + HOST + ":" + running.port, running);
        return running.store;
    }

    public Store getStore() {
        return store;
    }

    public PusherServer getPusher() {
        return pusher;
    }

    public void open() throws IOException {
        pusher.open();
        try {
            http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        } catch (IOException e) {
            pusher.close();
            throw e;
        }
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this);
        http.start();
    }

    public void close() {
        http.stop(0);
        executor.shutdownNow();
        pusher.close();
    }

    @Override
    public void publish(String channel, String event, String data) {
        pusher.publish(channel, event, data);
    }

    // ---------------------------------------------------------------- requests

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                Store.Media media = store.media(path.substring("/media/".length()));
                if (media == null) {
                    throw new Store.ApiError(404, 40400, "文件不存在");
                }
                // Files live only in the current Store's memory, so reset() or a restart loses
                // them and their URLs then answer 404.
                send(exchange, 200, media.contentType, media.data);
            } else if (path.equals("/pages/privacy.html")) {
                send(exchange, 200, "text/html; charset=utf-8", PRIVACY_PAGE.getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] body = readAll(exchange.getRequestBody());
                Store current = store;
                String json;
                synchronized (current) {
                    json = GSON.toJson(route(current, exchange, exchange.getRequestMethod() + " " + path, body));
                }
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Store.ApiError e) {
            sendError(exchange, e.status, e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendError(exchange, 400, 40000, "请求格式错误");
        } finally {
            exchange.close();
        }
    }

    private Object route(Store store, HttpExchange exchange, String route, byte[] body) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        switch (route) {
            case "POST /v1/verification_code/sms":
            // The call route shares the SMS case, so no call is placed and no SMS goes out either;
            // Store.sendCode only prints and keeps the code.
            case "POST /v1/verification_code/call": {
                JsonObject in = json(body);
                store.sendCode(str(in, "country_code"), str(in, "phone_number"));
                return new JsonObject();
            }
            case "POST /v1/users/signup_by_phone_codes": {
                JsonObject in = json(body);
                String phone = in.has("phone_number") ? str(in, "phone_number") : str(in, "phone");
                store.signUp(str(in, "country_code"), phone, str(in, "verification_code"), str(in, "invitation_code"));
                return new JsonObject();
            }
            case "POST /v1/users/signin_by_phone_code": {
                JsonObject in = json(body);
                return store.signIn(str(in, "country_code"), str(in, "phone_number"), str(in, "verification_code"));
            }
            default:
                break;
        }
        String token = exchange.getRequestHeaders().getFirst("Bubble-TOKEN");
        Store.User me = store.auth(token);
        switch (route) {
            // Launch is answered with {} and nothing is recorded; the body is never parsed, though
            // the token is still checked.
            case "POST /v1/actions/launch":
                return new JsonObject();
            case "POST /v1/users/signout":
                store.signOut(token);
                return new JsonObject();
            case "POST /v1/users/profile": {
                JsonObject in = json(body);
                return one("profile", store.updateProfile(me, str(in, "gender"), str(in, "username"),
                        str(in, "nickname"), str(in, "introduction")));
            }
            case "POST /v1/users/avatar": {
                Part file = multipart(exchange, body).get("file");
                if (file == null) {
                    throw new Store.ApiError(400, 40000, "请选择头像图片");
                }
                String type = file.type("image/jpeg");
                return one("profile", store.setAvatar(me, file.data, type, extension(type)));
            }
            case "GET /v1/users/search":
                return results(store.search(me, query.get("username")));
            case "GET /v1/users/relations":
                return store.relations(me, query.get("username"));
            case "POST /v1/blocks/creater":
                store.block(me, str(json(body), "username"));
                return new JsonObject();
            case "POST /v1/blocks/creater/delete":
                store.unblock(me, str(json(body), "username"));
                return new JsonObject();
            // The report is only appended to the Store's list, which tests read through reports();
            // nothing else changes for the reported user.
            case "POST /v1/actions/report/user":
                store.report(me, str(json(body), "username"));
                return new JsonObject();
            case "GET /v1/friends/recommendations":
                return results(store.recommendations(me));
            case "POST /v1/friends/request": {
                List<String> names = new ArrayList<>();
                JsonElement list = json(body).get("usernames");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement name : list.getAsJsonArray()) {
                        names.add(name.getAsString());
                    }
                }
                store.requestFriends(me, names);
                return new JsonObject();
            }
            case "POST /v1/friends/addressbook": {
                List<List<String>> book = new ArrayList<>();
                JsonElement list = json(body).get("addressbook");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement contact : list.getAsJsonArray()) {
                        List<String> numbers = new ArrayList<>();
                        for (JsonElement number : contact.getAsJsonArray()) {
                            numbers.add(number.getAsString());
                        }
                        book.add(numbers);
                    }
                }
                return results(store.addressbook(me, book));
            }
            case "GET /v1/friends/list":
                return results(store.friends(me));
            case "POST /v1/videos/create": {
                Map<String, Part> parts = multipart(exchange, body);
                Part media = parts.get("media");
                Part thumbnail = parts.get("thumbnail");
                if (media == null || thumbnail == null) {
                    throw new Store.ApiError(400, 40000, "视频或封面缺失");
                }
                JsonObject elements = null;
                Part meta = parts.get("meta");
                if (meta != null) {
                    JsonElement e = json(meta.data).get("elements");
                    elements = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
                }
                String mediaType = media.type("video/mp4");
                String thumbnailType = thumbnail.type("image/jpeg");
                return one("video", store.createVideo(me,
                        store.putMedia(media.data, mediaType, extension(mediaType)),
                        store.putMedia(thumbnail.data, thumbnailType, extension(thumbnailType)), elements));
            }
            case "GET /v1/videos/feeds":
                return results(store.feeds(me, number(query, "count", 5)));
            case "GET /v1/videos/likes":
                return results(store.likes(me, number(query, "video_id", 0), number(query, "count", 5)));
            case "GET /v1/videos/comments":
                return results(store.comments(me, number(query, "video_id", 0), number(query, "cursor_id", 0),
                        number(query, "count", 1000), query.get("direction")));
            case "POST /v1/videos/comment": {
                JsonObject in = json(body);
                return one("comment", store.comment(me, integer(in, "video_id"), str(in, "content")));
            }
            case "POST /v1/videos/comment/reply": {
                JsonObject in = json(body);
                return one("reply", store.reply(me, integer(in, "video_id"), integer(in, "comment_id"),
                        str(in, "content")));
            }
            case "POST /v1/videos/like":
                return one("like", store.like(me, integer(json(body), "video_id")));
            case "POST /v1/videos/read":
                store.read(me, integer(json(body), "video_id"));
                return new JsonObject();
            case "GET /v1/events/notifications":
                return results(store.notifications(me, number(query, "cursor_id", 0), number(query, "count", 10),
                        query.get("direction")));
            case "POST /v1/actions/pusher/auth": {
                Map<String, String> form = query(new String(body, StandardCharsets.UTF_8));
                return one("auth", store.pusherAuth(me, form.get("socket_id"), form.get("channel_name")));
            }
            default:
                throw new Store.ApiError(404, 40400, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> results(List<?> list) {
        return one("results", list);
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The string under key, or null when absent or JSON null. */
    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject in, String key) {
        JsonElement e = in.get(key);
        if (e == null || e.isJsonNull()) {
            throw new Store.ApiError(400, 40000, "缺少参数 " + key);
        }
        return e.getAsInt();
    }

    private static int number(Map<String, String> query, String key, int fallback) {
        String value = query.get(key);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
    }

    /** Decodes a query string or a form body (application/x-www-form-urlencoded). */
    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return m;
    }

    private static String extension(String contentType) {
        String type = contentType.toLowerCase();
        if (type.contains("jpeg") || type.contains("jpg")) {
            return "jpg";
        } else if (type.contains("png")) {
            return "png";
        } else if (type.contains("mp4")) {
            return "mp4";
        } else if (type.contains("3gpp")) {
            return "3gp";
        }
        return "bin";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    private static void sendError(HttpExchange exchange, int status, int code, String msg) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", msg);
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
    }

    /** One part of a multipart/form-data body. */
    private static class Part {
        String contentType;
        byte[] data;

        /** The part's content type, or the fallback when it sent none or only application/octet-stream. */
        String type(String fallback) {
            return contentType == null || contentType.startsWith("application/octet-stream") ? fallback : contentType;
        }
    }

    /** The parts of a multipart/form-data body by their field name. */
    private static Map<String, Part> multipart(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new Store.ApiError(400, 40000, "需要 multipart/form-data 请求");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 2 > body.length || (body[pos] == '-' && body[pos + 1] == '-')) {
                break;
            }
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = headersEnd < 0 ? -1 : indexOf(body, next, headersEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    int n = lower.indexOf(" name=\"") >= 0 ? lower.indexOf(" name=\"") : lower.indexOf(";name=\"");
                    if (n >= 0) {
                        int start = n + " name=\"".length();
                        name = line.substring(start, line.indexOf('"', start));
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.data = new byte[end - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, part.data, 0, part.data.length);
            if (name != null) {
                parts.put(name, part);
            }
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
