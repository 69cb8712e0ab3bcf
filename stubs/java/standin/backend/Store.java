/*
 * Stand-in for the app's backend, in memory, on 127.0.0.1:8085: the state and the rules.
 * BackendServer puts the HTTP endpoints over it; tests call its methods directly to act as another user or
 * to read what the server holds (lastCode gives the verification code that was "sent").
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The backend's whole state: users by phone, tokens, profiles, friends and pending requests, blocks, reports,
 * videos and their files, comments and replies, likes, reads and notifications. Every public method is
 * synchronized on the store; the model objects are serialized by Gson straight into the wire JSON.
 */
public class Store {

    /** Receives the real-time events that the actions publish (the Pusher stand-in). */
    public interface Events {
        void publish(String channel, String event, String data);
    }

    /** An answer that is not 2xx: the HTTP status and the {"code","msg"} body. */
    public static class ApiError extends RuntimeException {
        public final int status;
        public final int code;

        public ApiError(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    public static final int TOKEN_INVALID = 40001;

    public static class User {
        @SerializedName("username")
        public String username;
        @SerializedName("gender")
        public String gender;
        @SerializedName("nickname")
        public String nickname;
        /** Empty until the user writes one. */
        @SerializedName("introduction")
        public String introduction = "";
        @SerializedName("avatar_url")
        public String avatarUrl;
        @SerializedName("created_at")
        public int createdAt;
        @SerializedName("updated_at")
        public int updatedAt;

        public transient String countryCode;
        public transient String phone;
        public final transient Set<User> friends = new LinkedHashSet<>();
        /** When each friendship began (created_at of the friend list item). */
        public final transient Map<User, Integer> friendSince = new HashMap<>();
        /** Pending requests this user sent. */
        public final transient Set<User> requested = new LinkedHashSet<>();
        public final transient Set<User> blocked = new LinkedHashSet<>();
        /** Videos read, liked ones included. */
        public final transient Set<Video> read = new LinkedHashSet<>();
        public final transient List<Notification> notifications = new ArrayList<>();
        /** The newest notification a "new" page from cursor 0 has handed out. */
        public transient int deliveredNotificationId;
    }

    public static class Video {
        @SerializedName("id")
        public int id;
        @SerializedName("thumbnail_url")
        public String thumbnailUrl;
        @SerializedName("media_url")
        public String mediaUrl;
        @SerializedName("elements")
        public JsonObject elements;
        @SerializedName("created_at")
        public int createdAt;

        public transient User creator;
        public final transient List<Comment> comments = new ArrayList<>();
        public final transient List<Like> likes = new ArrayList<>();
    }

    public static class Comment {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public String type;
        @SerializedName("creator")
        public User creator;
        @SerializedName("audience")
        public User audience;
        @SerializedName("content")
        public String content;
        @SerializedName("created_at")
        public int createdAt;

        public transient Video video;
    }

    public static class Like {
        @SerializedName("creator")
        public User creator;
        @SerializedName("created_at")
        public int createdAt;

        public transient Video video;
    }

    public static class Payload {
        @SerializedName("user")
        public User user;
        @SerializedName("video")
        public Video video;
        @SerializedName("comment")
        public Comment comment;
        @SerializedName("like")
        public Like like;
        @SerializedName("video_creater")
        public User videoCreater;
        @SerializedName("created_at")
        public int createdAt;
    }

    public static class Notification {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public String type;
        @SerializedName("payload")
        public Payload payload;
        @SerializedName("created_at")
        public int createdAt;
    }

    public static class FeedItem {
        @SerializedName("type")
        public int type;
        @SerializedName("video")
        public Video video;
        @SerializedName("creater")
        public User creater;
        @SerializedName("deliverer")
        public User deliverer;
        @SerializedName("multiple_deliver")
        public boolean multipleDeliver;

        transient int deliveredAt;
        final transient Set<User> deliverers = new LinkedHashSet<>();
    }

    /** A user with their number of friends: recommendations, friend list items and addressbook matches. */
    public static class UserCard {
        @SerializedName("profile")
        public User profile;
        @SerializedName("friends_count")
        public int friendsCount;
        /** Friend list items only: when the friendship began. */
        @SerializedName("created_at")
        public Long createdAt;
        /** Addressbook matches only: the number exactly as uploaded. */
        @SerializedName("origin_phone")
        public String originPhone;
    }

    public static class Login {
        @SerializedName("profile")
        public User profile;
        @SerializedName("extra")
        public Map<String, String> extra = new LinkedHashMap<>();

        public String token() {
            return extra.get("bubble_token");
        }
    }

    public static class Relations {
        @SerializedName("is_friend")
        public boolean isFriend;
        @SerializedName("is_block")
        public boolean isBlock;
    }

    public static class Report {
        public final User reporter;
        public final User user;
        public final int createdAt;

        Report(User reporter, User user, int createdAt) {
            this.reporter = reporter;
            this.user = user;
            this.createdAt = createdAt;
        }
    }

    public static class Media {
        public final byte[] data;
        public final String contentType;

        Media(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private final Events events;

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Media> media = new HashMap<>();
    private final List<Video> videos = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private int lastSecond;
    private int lastVideoId;
    private int lastCommentId;
    private int lastNotificationId;

    /** A store whose files are served under baseUrl (e.g. http://127.0.0.1:8085) and whose events go to events. */
    public Store(String baseUrl, Events events) {
        this.baseUrl = baseUrl;
        this.events = events;
    }

    public Store() {
        this("http://127.0.0.1:" + BackendServer.PORT, null);
    }

    // ---------------------------------------------------------------- time, errors

    /** Seconds since the epoch, strictly increasing over the store, so every created_at is unique. */
    private int now() {
        // A burst of events runs created_at ahead of the clock: three events within the same
        // second t get t, t+1 and t+2.
        lastSecond = Math.max(lastSecond + 1, (int) (System.currentTimeMillis() / 1000));
        return lastSecond;
    }

    private static ApiError badRequest(String msg) {
        return new ApiError(400, 40000, msg);
    }

    private static ApiError notFound(String msg) {
        return new ApiError(404, 40400, msg);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String phoneKey(String countryCode, String phone) {
        return digits(countryCode) + " " + digits(phone);
    }

    private void publish(String channel, String event, Object data) {
        if (events != null) {
            events.publish(channel, event, GSON.toJson(data));
        }
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    // ---------------------------------------------------------------- codes, sign-up, sign-in, tokens

    /** Issues a fresh code for the phone (by SMS or call), prints it on the console and returns it. */
    public synchronized String sendCode(String countryCode, String phone) {
        if (isEmpty(phone)) {
            throw badRequest("手机号不能为空");
        }
        // No SMS or call goes out: the code is printed and returned, and a new code for the same
        // phone replaces the previous one.
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phoneKey(countryCode, phone), code);
        System.out.println("verification code for +" + digits(countryCode) + " " + digits(phone) + ": " + code);
        return code;
    }

    /** The code last sent to the phone, or null. */
    public synchronized String lastCode(String countryCode, String phone) {
        return codes.get(phoneKey(countryCode, phone));
    }

    private void checkCode(String countryCode, String phone, String code) {
        if (isEmpty(phone)) {
            throw badRequest("手机号不能为空");
        }
        String sent = codes.get(phoneKey(countryCode, phone));
        // A code never expires and is not used up, so it keeps working for any number of sign-ups
        // and sign-ins until another code is sent.
        if (sent == null || !sent.equals(code == null ? null : code.trim())) {
            throw new ApiError(400, 40002, "验证码错误");
        }
    }

    private User createUser(String countryCode, String phone) {
        User user = new User();
        user.countryCode = digits(countryCode);
        user.phone = digits(phone);
        user.createdAt = now();
        user.updatedAt = user.createdAt;
        usersByPhone.put(phoneKey(countryCode, phone), user);
        return user;
    }

    /** Registers the phone; the code stays valid for the sign-in that follows. */
    public synchronized User signUp(String countryCode, String phone, String code, String invitationCode) {
        checkCode(countryCode, phone, code);
        // Any non-empty invitation code is accepted; none is looked up or used up.
        if (isEmpty(invitationCode)) {
            throw badRequest("邀请码不能为空");
        }
        if (usersByPhone.containsKey(phoneKey(countryCode, phone))) {
            throw new ApiError(409, 40009, "该手机号已注册");
        }
        return createUser(countryCode, phone);
    }

    /** Checks the code, creates the account when the phone has none, and issues a new token. */
    public synchronized Login signIn(String countryCode, String phone, String code) {
        checkCode(countryCode, phone, code);
        User user = usersByPhone.get(phoneKey(countryCode, phone));
        boolean created = user == null;
        if (created) {
            user = createUser(countryCode, phone);
        }
        // Tokens never expire; each sign-in adds one, and the user's earlier tokens stay valid
        // until signOut removes them one by one.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        Login login = new Login();
        login.profile = user;
        login.extra.put("bubble_token", token);
        login.extra.put("newly_arrival", String.valueOf(created));
        return login;
    }

    /** The user holding the token; 40001 for a missing, empty or unknown one. */
    public synchronized User auth(String token) {
        User user = token == null ? null : tokens.get(token.trim());
        if (user == null) {
            throw new ApiError(401, TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    public synchronized void signOut(String token) {
        auth(token);
        tokens.remove(token.trim());
    }

    /**
     * For tests: a signed-in user with a Bubble ID, made the way the app makes one (code, sign-in, profile).
     * Returns the sign-in, whose token() acts as that user.
     */
    public synchronized Login newUser(String countryCode, String phone, String username, String nickname) {
        Login login = signIn(countryCode, phone, sendCode(countryCode, phone));
        // Users made this way always get the gender female and no introduction.
        updateProfile(login.profile, "female", username, nickname, null);
        return login;
    }

    // ---------------------------------------------------------------- profiles and files

    /** Updates the keys given (null = unchanged); a Bubble ID held by another user is refused. */
    public synchronized User updateProfile(User me, String gender, String username, String nickname,
                                           String introduction) {
        if (username != null) {
            if (isEmpty(username)) {
                throw badRequest("Bubble ID不能为空");
            }
            User holder = user(username.trim());
            if (holder != null && holder != me) {
                throw new ApiError(409, 40009, "该Bubble ID已被占用");
            }
            me.username = username.trim();
        }
        if (gender != null) {
            me.gender = gender;
        }
        if (nickname != null) {
            me.nickname = nickname;
        }
        if (introduction != null) {
            me.introduction = introduction;
        }
        me.updatedAt = now();
        return me;
    }

    /** Stores a file and returns the URL it is served at (baseUrl + /media/name). */
    public synchronized String putMedia(byte[] data, String contentType, String extension) {
        String name = UUID.randomUUID().toString().replace("-", "") + (isEmpty(extension) ? "" : "." + extension);
        media.put(name, new Media(data, contentType));
        return baseUrl + "/media/" + name;
    }

    /** The file stored under name, or null. */
    public synchronized Media media(String name) {
        return media.get(name);
    }

    public synchronized User setAvatar(User me, byte[] data, String contentType, String extension) {
        me.avatarUrl = putMedia(data, contentType, extension);
        me.updatedAt = now();
        return me;
    }

    // ---------------------------------------------------------------- users and friends

    /** The user whose Bubble ID this is, or null. */
    public synchronized User user(String username) {
        for (User u : usersByPhone.values()) {
            if (u.username != null && u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByPhone(String countryCode, String phone) {
        return usersByPhone.get(phoneKey(countryCode, phone));
    }

    private User existing(String username) {
        User u = isEmpty(username) ? null : user(username.trim());
        if (u == null) {
            throw notFound("用户不存在");
        }
        return u;
    }

    private static UserCard card(User u) {
        UserCard card = new UserCard();
        card.profile = u;
        card.friendsCount = u.friends.size();
        return card;
    }

    /** Users with a Bubble ID that the caller is not friends with (and has not blocked), the caller left out. */
    public synchronized List<UserCard> recommendations(User me) {
        List<UserCard> result = new ArrayList<>();
        for (User u : usersByPhone.values()) {
            if (u != me && u.username != null && !me.friends.contains(u) && !me.blocked.contains(u)) {
                result.add(card(u));
            }
        }
        return result;
    }

    /**
     * Asks each user to be friends: a pending request (RequestFriend for them), or a friendship when they had
     * asked first (AcceptFriend for them). Unknown usernames refuse the whole request.
     */
    public synchronized void requestFriends(User me, List<String> usernames) {
        if (usernames == null || usernames.isEmpty()) {
            throw badRequest("请选择要添加的好友");
        }
        List<User> targets = new ArrayList<>();
        for (String name : usernames) {
            User u = existing(name);
            if (u == me) {
                throw badRequest("不能添加自己为好友");
            }
            targets.add(u);
        }
        for (User u : targets) {
            if (me.friends.contains(u)) {
                continue;
            }
            if (u.requested.remove(me)) {
                int since = now();
                me.friends.add(u);
                u.friends.add(me);
                me.friendSince.put(u, since);
                u.friendSince.put(me, since);
                me.requested.remove(u);
                Payload payload = new Payload();
                payload.user = me;
                notify(u, "AcceptFriend", payload);
            } else if (me.requested.add(u)) {
                Payload payload = new Payload();
                payload.user = me;
                notify(u, "RequestFriend", payload);
            }
        }
    }

    /**
     * Matches each uploaded number against the registered phones, with or without the country code ("+",
     * "00", spaces and dashes allowed); origin_phone is the uploaded string as it came.
     */
    public synchronized List<UserCard> addressbook(User me, List<List<String>> book) {
        Map<User, UserCard> matches = new LinkedHashMap<>();
        if (book != null) {
            for (List<String> contact : book) {
                for (String number : contact == null ? Collections.<String>emptyList() : contact) {
                    String d = digits(number);
                    if (d.isEmpty()) {
                        continue;
                    }
                    for (User u : usersByPhone.values()) {
                        String full = u.countryCode + u.phone;
                        boolean same = d.equals(u.phone) || d.equals(full) || d.equals("00" + full);
                        if (same && u != me && u.username != null && !matches.containsKey(u)) {
                            UserCard card = card(u);
                            card.originPhone = number;
                            matches.put(u, card);
                        }
                    }
                }
            }
        }
        return new ArrayList<>(matches.values());
    }

    public synchronized List<UserCard> friends(User me) {
        List<UserCard> result = new ArrayList<>();
        for (User u : me.friends) {
            UserCard card = card(u);
            card.createdAt = (long) me.friendSince.get(u);
            result.add(card);
        }
        return result;
    }

    /** Users whose Bubble ID starts with the text (ignoring case); empty text finds no one. */
    public synchronized List<User> search(User me, String text) {
        // me is not used: the caller and users they blocked still appear in the results.
        List<User> result = new ArrayList<>();
        if (isEmpty(text)) {
            return result;
        }
        String prefix = text.trim().toLowerCase();
        for (User u : usersByPhone.values()) {
            if (u.username != null && u.username.toLowerCase().startsWith(prefix)) {
                result.add(u);
            }
        }
        return result;
    }

    public synchronized Relations relations(User me, String username) {
        User u = existing(username);
        Relations r = new Relations();
        r.isFriend = me.friends.contains(u);
        r.isBlock = me.blocked.contains(u);
        return r;
    }

    public synchronized void block(User me, String username) {
        User u = existing(username);
        if (u == me) {
            throw badRequest("不能屏蔽自己");
        }
        me.blocked.add(u);
    }

    public synchronized void unblock(User me, String username) {
        me.blocked.remove(existing(username));
    }

    public synchronized void report(User me, String username) {
        // Nothing is checked beyond the user existing: a user may report themselves or the same
        // user again, and each report is appended.
        reports.add(new Report(me, existing(username), now()));
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    // ---------------------------------------------------------------- videos

    /** A new video from stored files (see putMedia); elements as sent, {} when null. FeedAvailable to friends. */
    public synchronized Video createVideo(User me, String mediaUrl, String thumbnailUrl, JsonObject elements) {
        Video v = new Video();
        v.id = ++lastVideoId;
        v.creator = me;
        v.mediaUrl = mediaUrl;
        v.thumbnailUrl = thumbnailUrl;
        v.elements = elements == null ? new JsonObject() : elements;
        v.createdAt = now();
        videos.add(v);
        for (User f : me.friends) {
            if (!f.blocked.contains(me)) {
                publish("private-" + f.username, "FeedAvailable", map("video_id", v.id));
            }
        }
        return v;
    }

    public synchronized Video video(int id) {
        for (Video v : videos) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    private Video existingVideo(int id) {
        Video v = video(id);
        if (v == null) {
            throw notFound("视频不存在");
        }
        return v;
    }

    public synchronized List<Video> videos() {
        return new ArrayList<>(videos);
    }

    private static void deliver(Map<Video, FeedItem> items, Video v, User deliverer, int at) {
        FeedItem item = items.get(v);
        if (item == null) {
            item = new FeedItem();
            item.video = v;
            item.creater = v.creator;
            items.put(v, item);
        }
        // The creator delivers their own video; otherwise the friend who liked it last.
        if (item.deliverer != v.creator && (deliverer == v.creator || at >= item.deliveredAt)) {
            item.deliverer = deliverer;
        }
        item.deliverers.add(deliverer);
        item.deliveredAt = Math.max(item.deliveredAt, at);
        item.multipleDeliver = item.deliverers.size() > 1;
    }

    /**
     * The caller's feed: their friends' videos and the videos their friends liked (that friend as deliverer),
     * without what the caller made, read or liked, or what users they blocked made; newest first, at most count.
     */
    public synchronized List<FeedItem> feeds(User me, int count) {
        Map<Video, FeedItem> items = new LinkedHashMap<>();
        for (Video v : videos) {
            if (v.creator == me || me.read.contains(v) || me.blocked.contains(v.creator)) {
                continue;
            }
            if (me.friends.contains(v.creator)) {
                deliver(items, v, v.creator, v.createdAt);
            }
            for (Like like : v.likes) {
                if (me.friends.contains(like.creator) && !me.blocked.contains(like.creator)) {
                    deliver(items, v, like.creator, like.createdAt);
                }
            }
        }
        List<FeedItem> result = new ArrayList<>(items.values());
        Collections.sort(result, new Comparator<FeedItem>() {
            @Override
            public int compare(FeedItem a, FeedItem b) {
                return Integer.compare(b.deliveredAt, a.deliveredAt);
            }
        });
        // There is no cursor: only the newest count items come back, and an item leaves later
        // pages once the caller reads or likes its video.
        return new ArrayList<>(result.subList(0, Math.max(0, Math.min(count, result.size()))));
    }

    /** The video's likes, newest first, at most count. */
    public synchronized List<Like> likes(User me, int videoId, int count) {
        // me is not used: every caller sees the same likes, blocked users' likes included.
        List<Like> result = new ArrayList<>(existingVideo(videoId).likes);
        Collections.reverse(result);
        return new ArrayList<>(result.subList(0, Math.max(0, Math.min(count, result.size()))));
    }

    /** The video's comments and replies, newest first: "new" = id > cursor, "old" = id < cursor (0: newest). */
    public synchronized List<Comment> comments(User me, int videoId, int cursorId, int count, String direction) {
        // me is not used: every caller sees the same comments, blocked users' comments included.
        List<Comment> all = new ArrayList<>(existingVideo(videoId).comments);
        Collections.reverse(all);
        List<Comment> result = new ArrayList<>();
        for (Comment c : all) {
            if (result.size() < count && inPage(c.id, cursorId, direction)) {
                result.add(c);
            }
        }
        return result;
    }

    private static boolean inPage(int id, int cursorId, String direction) {
        if ("old".equals(direction)) {
            return cursorId <= 0 || id < cursorId;
        }
        return id > cursorId;
    }

    /** A comment; CommentVideo for the creator (not for oneself), VideoCommented on the video's channel. */
    public synchronized Comment comment(User me, int videoId, String content) {
        Video v = existingVideo(videoId);
        Comment c = addComment(me, v, "comment", null, content);
        if (v.creator != me) {
            notifyAboutComment(v.creator, "CommentVideo", c);
        }
        return c;
    }

    /** A reply to a comment, its audience the comment's author; ReplyComment for the audience (not oneself). */
    public synchronized Comment reply(User me, int videoId, int commentId, String content) {
        Video v = existingVideo(videoId);
        Comment to = null;
        for (Comment c : v.comments) {
            if (c.id == commentId) {
                to = c;
            }
        }
        if (to == null) {
            throw notFound("评论不存在");
        }
        Comment c = addComment(me, v, "reply", to.creator, content);
        if (to.creator != me) {
            notifyAboutComment(to.creator, "ReplyComment", c);
        }
        return c;
    }

    private Comment addComment(User me, Video v, String type, User audience, String content) {
        if (isEmpty(content)) {
            throw badRequest("评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = ++lastCommentId;
        c.type = type;
        c.creator = me;
        c.audience = audience;
        c.content = content;
        c.createdAt = now();
        c.video = v;
        v.comments.add(c);
        Map<String, Object> data = map("video_id", v.id);
        data.put("comment_id", c.id);
        publish("video-" + v.id, "VideoCommented", data);
        return c;
    }

    private void notifyAboutComment(User to, String type, Comment c) {
        Payload payload = new Payload();
        payload.video = c.video;
        payload.comment = c;
        payload.videoCreater = c.video.creator;
        notify(to, type, payload);
    }

    /**
     * A like (once per user and video), which also counts as read for the liker; LikeVideo for the creator (not
     * oneself), VideoLiked on the video's channel, FeedAvailable for the liker's friends who get it delivered.
     */
    public synchronized Like like(User me, int videoId) {
        Video v = existingVideo(videoId);
        me.read.add(v);
        for (Like like : v.likes) {
            if (like.creator == me) {
                return like;
            }
        }
        Like like = new Like();
        like.creator = me;
        like.createdAt = now();
        like.video = v;
        v.likes.add(like);
        if (v.creator != me) {
            Payload payload = new Payload();
            payload.video = v;
            payload.like = like;
            payload.videoCreater = v.creator;
            notify(v.creator, "LikeVideo", payload);
        }
        publish("video-" + v.id, "VideoLiked", map("video_id", v.id));
        for (User f : me.friends) {
            if (f != v.creator && !f.read.contains(v) && !f.blocked.contains(v.creator) && !f.blocked.contains(me)) {
                publish("private-" + f.username, "FeedAvailable", map("video_id", v.id));
            }
        }
        return like;
    }

    public synchronized void read(User me, int videoId) {
        me.read.add(existingVideo(videoId));
    }

    public synchronized boolean hasLiked(User me, int videoId) {
        for (Like like : existingVideo(videoId).likes) {
            if (like.creator == me) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- notifications and Pusher

    private void notify(User to, String type, Payload payload) {
        Notification n = new Notification();
        n.id = ++lastNotificationId;
        n.type = type;
        n.payload = payload;
        n.createdAt = now();
        payload.createdAt = n.createdAt;
        to.notifications.add(n);
        publish("private-" + to.username, type, n);
    }

    /**
     * The caller's notifications newest first: "new" = id > cursor, and from cursor 0 the ones no "new" page has
     * handed out yet; "old" = id < cursor (0: the newest).
     */
    public synchronized List<Notification> notifications(User me, int cursorId, int count, String direction) {
        boolean undelivered = !"old".equals(direction) && cursorId <= 0;
        List<Notification> all = new ArrayList<>(me.notifications);
        Collections.reverse(all);
        List<Notification> result = new ArrayList<>();
        for (Notification n : all) {
            if (result.size() < count && inPage(n.id, undelivered ? me.deliveredNotificationId : cursorId, direction)) {
                result.add(n);
            }
        }
        if (undelivered && !result.isEmpty()) {
            me.deliveredNotificationId = result.get(0).id;
        }
        return result;
    }

    /** Signs access to the caller's own private channel, private-<username>; other channels are refused. */
    public synchronized String pusherAuth(User me, String socketId, String channelName) {
        if (me.username == null || isEmpty(socketId) || !("private-" + me.username).equals(channelName)) {
            throw new ApiError(403, 40300, "无权订阅该频道");
        }
        return standin.pusher.PusherServer.auth(socketId, channelName);
    }
}
