/*
 * Configures a Pusher realtime client and manages subscriptions to per-user and per-video
 * channels. connect must run first: it builds an authorizer that sends the stored auth token and
 * user agent to the app's auth endpoint, sets host and port from resources, and starts the
 * connection. The subscribe helpers use the returned client. Each one unsubscribes the channel
 * name before subscribing, so repeated calls replace the existing subscription. A null client or
 * listener makes every helper return early.
 */
package io.egg.android.bubble.video;

import android.content.Context;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.util.HttpAuthorizer;

import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.interceptor.InterceptorProvider;
import io.egg.android.framework.application.BaseApplication;
import io.egg.android.framework.baseutils.L;

import java.util.HashMap;
import java.util.Map;

public class PusherBiz {


    public static Pusher connect(Context context, ConnectionEventListener mEventListener) {
        Map<String ,String> header = new HashMap<>();
        header.put("Bubble-TOKEN",SpProvider.getAuthToken());
        header.put("User-Agent", InterceptorProvider.buildUserAgent());
        // Private channels need server authorization. The authorizer sends the request to base_url
        // plus this path and attaches the headers above.
        HttpAuthorizer authorizer = new HttpAuthorizer(BaseApplication.getInstance().getString(R.string.base_url) + "/v1/actions/pusher/auth");
        authorizer.setHeaders(header);
        PusherOptions options = new PusherOptions().setAuthorizer(authorizer);
        // The websocket is unencrypted, on the host and port read from string resources. The port
        // string must parse as an integer or connect throws NumberFormatException.
        options.setHost(BaseApplication.getInstance().getString(R.string.pusher_host)).setEncrypted(false)
                .setWsPort(Integer.parseInt(BaseApplication.getInstance().getString(R.string.pusher_port)));
        Pusher mPusher = new Pusher(BaseApplication.getInstance().getString(R.string.pusher_key), options);
        // The listener is notified of every connection state change.
        mPusher.connect(mEventListener, ConnectionState.ALL);
        return mPusher;
    }

    public static PrivateChannel subscribeUserChannel(Pusher mPusher, PrivateChannelEventListener eventListener) {
        if (mPusher == null || eventListener == null) return null;
        // These six event names are the only ones bound on the user channel, and the listener
        // receives just these.
        String[] events = new String[]{"RequestFriend", "AcceptFriend", "CommentVideo", "LikeVideo", "ReplyComment", "FeedAvailable"};
        // The channel name is "private-" plus the stored user id, for example "private-42".
        mPusher.unsubscribe("private-" + SpProvider.getUserId());
        PrivateChannel channel = mPusher.subscribePrivate("private-" + SpProvider.getUserId(), eventListener, events);
        L.debugWithTag("test","private-" + SpProvider.getUserId() + events[5]);
        return channel;
    }
    public static void unsubscribeUserChannel(Pusher mPusher) {
        if (mPusher == null) return;
        mPusher.unsubscribe("private-" + SpProvider.getUserId());
    }

    /**
     * Video channels are public ("video-" plus the id, for example "video-7"), so the authorizer
     * is not involved, and only comment and like events are bound.
     */
    public static void subscribeVideoChannel(Pusher mPusher, int videoId, PrivateChannelEventListener eventListener) {
        if (mPusher == null || eventListener == null) return;
        String[] events = new String[]{"VideoCommented", "VideoLiked"};
        mPusher.unsubscribe("video-" + videoId);
        mPusher.subscribe("video-" + videoId, eventListener, events);
        L.debugWithTag("test","video-" + videoId + events[1]);
    }

    /**
     * Safe to call for a video that was never subscribed, since only the name is passed to
     * unsubscribe.
     */
    public static void unsubscribeVideoChannel(Pusher mPusher, int videoId) {
        if (mPusher == null) return;
        mPusher.unsubscribe("video-" + videoId);
    }
}
