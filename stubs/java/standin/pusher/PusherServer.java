/*
 * Stand-in for the Pusher service, which can't be had here: a WebSocket server on 127.0.0.1:8086 speaking the
 * part of Pusher's protocol that the served client (com.pusher:pusher-java-client 1.8.0) uses: connection with a
 * socket_id, subscribe (with the auth check for private channels), subscription_succeeded, ping/pong,
 * unsubscribe, and channel events whose data is a JSON string. The backend stand-in signs private channels
 * (auth) and publishes the events (publish). Key and secret are the settings below; the app's pusher_key is KEY.
 */
package standin.pusher;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.framing.CloseFrame;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One WebSocket server; each connection keeps the channels it subscribed. Create, open(), publish, close().
 */
public class PusherServer extends WebSocketServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8086;
    /** The application key; the app's R.string.pusher_key. */
    public static final String KEY = "bubble-key";
    /** The secret that signs private channels; only the stand-ins know it. */
    public static final String SECRET = "bubble-secret";

    private static final Gson GSON = new Gson();
    private final int port;
    private final Random random = new Random();
    private final Map<WebSocket, String> socketIds = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    private volatile Exception bindError;
    private volatile Selector selector;

    public PusherServer(int port) {
        super(new InetSocketAddress(HOST, port));
        this.port = port;
    }

    /** "KEY:hex HMAC-SHA256(SECRET, socket_id:channel_name)", the auth a private subscription must carry. */
    public static String auth(String socketId, String channelName) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((socketId + ":" + channelName).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(KEY).append(':');
            for (byte b : sig) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts listening and returns once a connection was accepted; fails when the port is taken. */
    public void open() throws IOException {
        ServerSocket probe = new ServerSocket();
        probe.setReuseAddress(true);
        probe.bind(new InetSocketAddress(HOST, port));
        probe.close();
        start();
        long end = System.currentTimeMillis() + 5000;
        while (selector == null) {
            if (bindError != null) {
                throw new IOException("pusher stand-in cannot listen on " + HOST + ":" + port, bindError);
            }
            if (System.currentTimeMillis() > end) {
                throw new IOException("pusher stand-in did not start on " + HOST + ":" + port);
            }
            try {
                new Socket(HOST, port).close();
            } catch (IOException e) {
                // not listening yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Drops every connection and frees the port. The server's stop closes its channel but not its selector,
     * which keeps the port bound, so the selector (seen in onConnect) is closed here.
     */
    public void close() {
        try {
            List<WebSocket> open;
            // The server adds and removes connections under this lock on its own thread.
            synchronized (connections()) {
                open = new ArrayList<>(connections());
            }
            for (WebSocket conn : open) {
                conn.closeConnection(CloseFrame.GOING_AWAY, "server stopped");
            }
            stop();
            if (selector != null) {
                selector.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected boolean onConnect(SelectionKey key) {
        selector = key.selector();
        return super.onConnect(key);
    }

    /** Sends {"event","channel","data"} to every connection subscribed to the channel. */
    public void publish(String channel, String event, String data) {
        // Every open connection subscribed to the channel gets the event, with no way to leave out
        // a sender's socket_id as Pusher's trigger API allows.
        for (Map.Entry<WebSocket, Set<String>> entry : channels.entrySet()) {
            if (entry.getValue().contains(channel) && entry.getKey().isOpen()) {
                send(entry.getKey(), event, channel, data);
            }
        }
    }

    private static void send(WebSocket conn, String event, String channel, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        if (channel != null) {
            message.addProperty("channel", channel);
        }
        message.addProperty("data", data);
        conn.send(GSON.toJson(message));
    }

    private static void error(WebSocket conn, Integer code, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        if (code != null) {
            data.addProperty("code", code);
        }
        JsonObject message = new JsonObject();
        message.addProperty("event", "pusher:error");
        message.add("data", data);
        conn.send(GSON.toJson(message));
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        // Only the path is checked, so any protocol version the client puts in the query string is
        // accepted, whereas the Pusher service closes connections that ask for an unsupported
        // protocol version.
        if (!path.equals("/app/" + KEY) && !path.startsWith("/app/" + KEY + "?")) {
            error(conn, 4001, "App key not found: " + path);
            conn.close(4001);
            return;
        }
        String socketId = (1 + random.nextInt(999999)) + "." + (1 + random.nextInt(999999));
        socketIds.put(conn, socketId);
        channels.put(conn, ConcurrentHashMap.<String>newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        send(conn, "pusher:connection_established", null, GSON.toJson(data));
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Set<String> subscribed = channels.get(conn);
        if (subscribed == null) {
            return;
        }
        JsonObject message = new JsonParser().parse(text).getAsJsonObject();
        String event = message.has("event") ? message.get("event").getAsString() : "";
        JsonObject data = message.has("data") && message.get("data").isJsonObject()
                ? message.getAsJsonObject("data") : new JsonObject();
        String channel = data.has("channel") ? data.get("channel").getAsString() : null;
        // Events the client sends other than ping, subscribe and unsubscribe, including client-
        // events, are dropped silently, whereas Pusher relays client events to the other
        // subscribers of a private or presence channel when the app enables them.
        if ("pusher:ping".equals(event)) {
            send(conn, "pusher:pong", null, "{}");
        } else if ("pusher:subscribe".equals(event) && channel != null) {
            // Presence channels are refused with an error, whereas the Pusher service serves them
            // and sends member data with subscription_succeeded.
            if (channel.startsWith("presence-")) {
                error(conn, null, "Presence channels are not served: " + channel);
                return;
            }
            if (channel.startsWith("private-")) {
                String sent = data.has("auth") ? data.get("auth").getAsString() : "";
                if (!auth(socketIds.get(conn), channel).equals(sent)) {
                    error(conn, null, "Invalid signature for " + channel);
                    return;
                }
            }
            subscribed.add(channel);
            send(conn, "pusher_internal:subscription_succeeded", channel, "{}");
        } else if ("pusher:unsubscribe".equals(event) && channel != null) {
            subscribed.remove(channel);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        socketIds.remove(conn);
        channels.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            bindError = ex;
        }
    }
}
