/*
 * Checks that the video feed reacts to live Pusher events caused by changes in the Store: new
 * comments and likes on the top video, a new video arriving beneath the blank card, a reply
 * arriving while no card is loaded, and a friend request raising the notification badge. Each test
 * signs in, seeds the Store and opens the feed through the FeedTestCase helpers. It then waits for
 * the top card and for the Pusher channel that carries the event to be subscribed. Only then does
 * it change the Store, and it polls with waitUntil until the screen shows the change, so the
 * change is made once the feed is already listening.
 */
package io.egg.android.bubble.video;

import android.view.View;
import android.widget.TextView;

import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionState;
import com.tencent.android.tpush.XGPushManager;

import io.egg.android.bubble.R;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;

public class LiveUpdatesTest extends FeedTestCase {

    /**
     * Polls until the connection is CONNECTED and the named channel is subscribed. Names starting
     * with "private-" are looked up through getPrivateChannel and all others through getChannel,
     * because the two lookups hold different channel kinds. The null checks cover the time before
     * the feed has asked for the channel at all.
     */
    private void waitForChannel(final Pusher pusher, final String name) throws Exception {
        waitUntil("channel " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pusher.getConnection().getState() == ConnectionState.CONNECTED && (name.startsWith("private-")
                        ? pusher.getPrivateChannel(name) != null && pusher.getPrivateChannel(name).isSubscribed()
                        : pusher.getChannel(name) != null && pusher.getChannel(name).isSubscribed());
            }
        });
    }

    @Test
    public void anotherUsersCommentAndLikeOnTheTopVideoReloadIt() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        Store.Video video = video(bob, null);
        store.comment(bob, video.id, "first!");
        final VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-bob");
        // The per-video channel is named "video-" plus the video id, and only once it is
        // subscribed can a new comment or like reach this card.
        waitForChannel(fragment(activity).pusher, "video-" + video.id);
        // The card's own first load of its comments has answered: answering later, it would replace the live ones.
        waitForComment(activity, "nick-bob: first!");

        // The commenter is a brand-new user, not a friend, so nothing about them was loaded
        // before. Their line must appear on the top card while it stays on top, and the like must
        // then replace the who-liked text with their nickname.
        Store.Login carol = store.newUser("86", "13800000003", "carol", "nick-carol");
        store.comment(carol.profile, video.id, "hi bob");
        waitForComment(activity, "nick-carol: hi bob");
        store.like(carol.profile, video.id);
        waitUntil("who liked it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "nick-carol".equals(topText(activity, R.id.text_layout_comment_like_who));
            }
        });
    }

    /** A friend's like brings nothing new (a blank card goes beneath), then a new video arrives beneath the blank. */
    @Test
    public void aVideoBeneathTheBlankCardComesOnTopWhenTheCardAboveIsPassed() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        Store.User carol = friend("13800000003", "carol");
        Store.User dave = friend("13800000004", "dave");
        Store.Video first = video(bob, null);
        final VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-bob");
        Pusher pusher = fragment(activity).pusher;
        // Every Store change below is made only after the signed-in user's private channel
        // ("private-" plus the username) is subscribed.
        waitForChannel(pusher, "private-alice");

        Thread.sleep(200); // the feed asks the server at most once in 200 ms
        store.like(carol, first.id);
        // The friend's like gives nothing new to watch, so the adapter grows from 1 to 2 cards:
        // the video plus the blank card beneath it.
        waitForCards(activity, 2);
        Thread.sleep(200);
        Store.Video second = video(dave, null);
        waitForCards(activity, 3);
        // Item 1, the middle card, has type 1, the blank card, so the new video of the third
        // friend went in at index 2, beneath the blank.
        assertEquals(1, ((VideoFeedsInfo) swipe(activity).getAdapter().getItem(1)).getType());

        // Passing the top video must skip the blank card. The adapter ends with just the new video
        // (count 1), and the show layout, not the blank one, is visible.
        swipe(activity).getTopCardListener().selectLeft();
        idleFor(300);
        waitForTop(activity, "nick-dave");
        waitForChannel(pusher, "video-" + second.id);
        assertEquals(1, swipe(activity).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_layout_video_show).getVisibility());
    }

    /** A reply to my comment arrives after the last card has left and before the server has sent the next ones. */
    @Test
    public void aReplyWhileNoCardIsLoadedCrashesNothing() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        Store.Video video = video(bob, null);
        Store.Comment mine = store.comment(me.profile, video.id, "nice");
        VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-bob");
        waitForChannel(fragment(activity).pusher, "private-alice");
        Thread.sleep(200); // the feed asks the server at most once in 200 ms
        List<Throwable> crashes = catchCrashes();
        // Holding the Store's monitor keeps the server from answering the feed's refetch. This way
        // the adapter is empty (count 0) when the reply event arrives, and catchCrashes has
        // collected any exception thrown while the event is handled.
        synchronized (store) { // the server answers no request meanwhile
            swipe(activity).getTopCardListener().selectLeft();
            idleFor(300);
            assertEquals(0, swipe(activity).getAdapter().getCount());
            store.reply(bob, video.id, mine.id, "thanks");
            Thread.sleep(300);
        }
        // Once the monitor is released, the pending fetch is answered and one card comes back. The
        // crash list must still be empty.
        waitForCards(activity, 1);
        assertEquals(Collections.<Throwable>emptyList(), crashes);
    }

    /**
     * Polls the swipe adapter until it holds exactly count cards. A count that passes the target
     * without stopping on it never satisfies the wait.
     */
    private void waitForCards(final VideoShowActivity activity, final int count) throws Exception {
        waitUntil(count + " cards", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return swipe(activity).getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void myChannelBringsAFriendRequestToTheBadge() throws Exception {
        me = signedIn("13800000001", "erin");
        ActivityController<VideoShowActivity> feed = openFeed();
        final VideoShowActivity activity = feed.get();
        // Opening the feed registers the signed-in username as the XGPushManager account.
        assertEquals("erin", XGPushManager.getAccount());
        Pusher pusher = fragment(activity).pusher;
        waitForChannel(pusher, "private-erin");
        final TextView badge = (TextView) activity.findViewById(R.id.text_fragment_video_notification_badge);
        // With no notifications yet, the badge starts out hidden.
        assertEquals(View.GONE, badge.getVisibility());

        Store.Login dave = store.newUser("86", "13800000004", "dave", "nick-dave");
        // A new user's friend request must show the badge with the count "1".
        store.requestFriends(dave.profile, Arrays.asList("erin"));
        waitUntil("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString());
            }
        });

        // Coming back to the feed fetches the new notifications again: the one already counted is not counted twice.
        feed.pause().resume();
        // The wait takes the latest dialog being closed as the end of the fetch made on resume.
        // After it the count must still read "1", not "2".
        waitUntil("the fetch on resume", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals("1", badge.getText().toString());
    }
}
