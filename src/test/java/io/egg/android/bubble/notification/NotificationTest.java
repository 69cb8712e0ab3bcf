/*
 * Tests NotificationActivity, the list of friend requests, acceptances, comments, replies and
 * likes, against the in-process Store and BackendServer. Data is seeded in the Store before the
 * screen opens. open() and answered() then wait until every progress dialog shown for the fetches
 * has closed, after which rows are read from the RecyclerView's attached children. A row is
 * compared as its visible TextView texts joined by spaces, header rows included, and an avatar by
 * the resource its drawable was created from. Further tests cover paging by scrolling, pull to
 * refresh driven by real touch events and animations, rows marked read in Realm on leaving, and a
 * stopped server.
 */
package io.egg.android.bubble.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.realm.bean.RmNotificationInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.guide.SplashActivity;
import io.egg.android.bubble.homepage.UserHomeActivity;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.video.VideoShowActivity;
import io.realm.Realm;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import standin.backend.BackendServer;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationTest extends BubbleTestCase {

    /**
     * Another user's friend request, acceptance, comment, reply and like, reached from the feed's badge:
     * opening clears the count and lists one row of each kind under the "new" header, with its text and the
     * video's thumbnail.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void showsARowForEachKindFromTheFeedBadge() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.User bob = store.newUser("86", "13800000002", "bob", "Bob").profile;
        Store.User carol = store.newUser("86", "13800000003", "carol", "Carol").profile;
        Store.Video video = video(me.profile);
        // Alice asks Carol and Carol asks back, which gives Alice an acceptance, while Bob's
        // request gives her a new request. Carol's reply is hung on Alice's own comment so it
        // notifies Alice.
        store.requestFriends(me.profile, Arrays.asList("carol"));
        store.requestFriends(carol, Arrays.asList("alice"));
        store.requestFriends(bob, Arrays.asList("alice"));
        store.comment(bob, video.id, "nice");
        store.reply(carol, video.id, store.comment(me.profile, video.id, "thanks").id, "welcome");
        store.like(bob, video.id);

        launch(SplashActivity.class);
        idleFor(2000);
        waitForStart(VideoShowActivity.class);
        final Activity feed = next();
        waitUntil("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feed.findViewById(R.id.text_fragment_video_notification_badge).getVisibility() == View.VISIBLE;
            }
        });
        click(feed, R.id.img_fragment_video_notifications);
        waitForStart(NotificationActivity.class);
        final Activity screen = next();
        // Opening the screen from the badge resets the stored notification count to zero.
        assertEquals(0, SpProvider.getNotificationCount());
        waitUntil("the thumbnails", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int loaded = 0;
                for (View row : rows(screen)) {
                    ImageView thumbnail = (ImageView) row.findViewById(R.id.vedio_imv);
                    loaded += thumbnail != null && thumbnail.getDrawable() != null ? 1 : 0;
                }
                // Three rows carry a video thumbnail (the like, the reply and the comment), so the
                // wait ends when all three have drawables.
                return loaded == 3;
            }
        });
        // Rows are newest first under the header: the like, Carol's reply, Bob's comment, Bob's
        // request, then Carol's acceptance, which was created first.
        assertEquals(Arrays.asList("最新通知", "Bob 喜欢了你的视频", "Carol 评论了: welcome", "Bob 评论了: nice",
                "Bob 添加你为好友 通过Bubble号找到你", "Carol 同意了你的好友申请"), texts(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.no_data_tv).getVisibility());
    }

    /** With nothing stored and nothing on the server the empty text shows; a pull then fetches what came since. */
    @Test
    public void pullToRefreshReplacesTheEmptyText() throws Exception {
        signedIn("13800000001", "alice");
        Store.User bob = store.newUser("86", "13800000002", "bob", "Bob").profile;
        Activity screen = open();
        View noData = screen.findViewById(R.id.no_data_tv);
        assertEquals(View.VISIBLE, noData.getVisibility());

        store.requestFriends(bob, Arrays.asList("alice"));
        // Bob's request is created after the screen opened, so only the pull can bring it in.
        pullDown((SwipeRefreshLayout) screen.findViewById(R.id.layout_swipe_refresh));
        answered(screen);
        assertEquals(Arrays.asList("最新通知", "Bob 添加你为好友 通过Bubble号找到你"), texts(screen));
        assertEquals(View.GONE, noData.getVisibility());
    }

    /** With the server gone the fetches fail: the empty text shows, and a pull's spinner stops. */
    @Test
    public void failedFetchesShowTheEmptyTextAndStopTheSpinner() throws Exception {
        signedIn("13800000001", "alice");
        // With the server stopped before opening, both the first fetch and the pull fail. The
        // empty text must show and the spinner must still stop.
        BackendServer.stop();
        Activity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_tv).getVisibility());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(R.id.layout_swipe_refresh);
        pullDown(swipe);
        answered(screen);
        assertFalse(swipe.isRefreshing());
    }

    /** Scrolling to the end pages the older ones in, newest first, until all of them are listed once. */
    @Test
    public void scrollingToTheEndLoadsOlderOnes() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.User bob = store.newUser("86", "13800000002", "bob", "Bob").profile;
        Store.Video video = video(me.profile);
        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            store.comment(bob, video.id, "c" + i);
            // Ids are taken from Alice's Store notifications in creation order and inserted at the
            // front, so expected ends up newest first, matching the list.
            expected.add(0, me.profile.notifications.get(i - 1).id);
        }
        Activity screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // The first page is the header plus 10 notifications (11 items). Each scroll to the end
        // adds a page: 21 after the second, 26 after the last 5, all 25 plus one header.
        assertEquals(11, list.getAdapter().getItemCount());
        for (int size : new int[]{21, 26}) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            idleFor(2000);
            answered(screen);
            assertEquals(size, list.getAdapter().getItemCount());
        }
        // Comparing the full id lists checks the order and that each of the 25 notifications
        // appears once, with no page fetched twice.
        assertEquals(expected, ids(screen));
    }

    /** A friend row opens that user's home; a comment row hands the video to the feed in reply mode, a like row without. */
    @Test
    public void rowsOpenTheUserOrTheVideo() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.User bob = store.newUser("86", "13800000002", "bob", "Bob").profile;
        Store.Video video = video(me.profile);
        store.requestFriends(bob, Arrays.asList("alice"));
        Store.Comment comment = store.comment(bob, video.id, "nice");
        store.like(bob, video.id);

        Activity screen = open();
        // A friend row is opened through its item_layout. Reading is_multi_delive with a default
        // of true means a missing key fails the assertFalse.
        rowWith(screen, "添加你为好友").findViewById(R.id.item_layout).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extra = intent.getBundleExtra("to_userhome_extra");
        assertEquals("bob", ((UserInfo) extra.getSerializable("root_friend_info")).getUserId());
        assertFalse(extra.getBoolean("is_multi_delive", true));

        // A comment row is opened by clicking the row itself. The intent carries the video wrapped
        // in VideoFeedsInfo under "comment", plus the commenter's nickname and the comment id. The
        // notification screen finishes.
        rowWith(screen, "评论了: nice").performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), intent.getComponent().getClassName());
        VideoFeedsInfo feed = (VideoFeedsInfo) intent.getSerializableExtra("comment");
        assertEquals(video.id, feed.getVideo().getId());
        assertEquals("alice", feed.getCreator().getUserId());
        assertEquals("Bob", intent.getStringExtra("nickname"));
        assertEquals(comment.id, intent.getIntExtra("comment_id", 0));
        assertTrue(screen.isFinishing());

        // A second screen is opened because the first has finished. A like row passes the video
        // but no comment_id.
        rowWith(open(), "喜欢了你的视频").performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(video.id, ((VideoFeedsInfo) intent.getSerializableExtra("comment")).getVideo().getId());
        assertFalse(intent.hasExtra("comment_id"));
    }

    /** Leaving marks the listed rows read: they come back under "earlier", and only what came since is new. */
    @Test
    public void leavingMarksTheRowsRead() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.User bob = store.newUser("86", "13800000002", "bob", "Bob").profile;
        store.requestFriends(bob, Arrays.asList("alice"));
        ActivityController<NotificationActivity> first = Robolectric.buildActivity(NotificationActivity.class).setup();
        answered(first.get());
        click(first.get(), R.id.image_back);
        assertTrue(first.get().isFinishing());
        // The finished screen is driven through pause, stop and destroy explicitly, so its
        // leave-time writes to Realm have run before Realm is read.
        first.pause().stop().destroy();
        Realm realm = Realm.getDefaultInstance();
        // No stored notification is still flagged new. The Realm instance is closed after the
        // read.
        assertEquals(0, realm.where(RmNotificationInfo.class).equalTo("isNew", true).findAll().size());
        realm.close();

        store.like(bob, video(me.profile).id);
        Activity screen = open();
        // The new like sits under the first header and the old request under the second, the
        // earlier one.
        assertEquals(Arrays.asList("最新通知", "Bob 喜欢了你的视频", "早期通知", "Bob 添加你为好友 通过Bubble号找到你"),
                texts(screen));
    }

    /** Rows that the list rebinds to users without an avatar show the gray one, not the avatar the row showed before. */
    @Test
    public void rowsOfUsersWithoutAvatarShowTheGrayOne() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.User bob = store.newUser("86", "13800000002", "bob", "Bob").profile;
        Store.User carol = store.newUser("86", "13800000003", "carol", "Carol").profile;
        // Only Bob has an avatar, so Carol's rows can show only the gray default.
        store.setAvatar(bob, png(), "image/png", "png");
        Store.Video video = video(me.profile);
        store.requestFriends(bob, Arrays.asList("alice"));
        store.like(bob, video.id);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        final Activity screen = answered(controller.get());
        waitUntil("bob's avatars", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(200); // Picasso hands its loads to the screen in batches, 200 ms apart
                // Waits until both of Bob's rows show a loaded image, one no longer created from
                // avatar_gray.
                return avatar(rowWith(screen, "Bob 添加")) != R.drawable.avatar_gray
                        && avatar(rowWith(screen, "Bob 喜欢")) != R.drawable.avatar_gray;
            }
        });
        store.requestFriends(carol, Arrays.asList("alice"));
        store.comment(carol, video.id, "hi");
        // The resume fetches Carol's new notifications and rebinds the rows. The extra second of
        // idling lets any load still aimed at a reused row land, so a stale Bob image would be
        // caught.
        controller.pause().resume();
        answered(screen);
        idleFor(1000);
        assertEquals(R.drawable.avatar_gray, avatar(rowWith(screen, "Carol 添加")));
        assertEquals(R.drawable.avatar_gray, avatar(rowWith(screen, "Carol 评论了")));
    }

    // ---------------------------------------------------------------- helpers

    private Store.Video video(Store.User creator) throws Exception {
        // The video is a one-byte media file with the PNG below as its thumbnail.
        return store.createVideo(creator, store.putMedia(new byte[]{0}, "video/mp4", "mp4"),
                store.putMedia(png(), "image/png", "png"), null);
    }

    private static byte[] png() throws Exception {
        // A blank 8 by 8 image is encoded to PNG with javax.imageio on the JVM, giving bytes any
        // image decoder accepts.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The resource the row's avatar was made from, -1 for a loaded image. */
    private static int avatar(View row) {
        // The drawable's shadow reports the resource it was created from, and -1 for a bitmap that
        // was loaded.
        return shadowOf(((ImageView) row.findViewById(R.id.avator_imv)).getDrawable()).getCreatedFromResId();
    }

    /** Launches the screen and waits until its fetches have answered. */
    private Activity open() throws Exception {
        return answered(launch(NotificationActivity.class));
    }

    /** Waits until every fetch has answered: each shows a progress dialog until then. */
    private Activity answered(Activity screen) throws Exception {
        waitUntil("the answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Shown dialogs accumulate, so closed ones are passed over and any dialog still
                // showing means a fetch is pending.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
        });
        return screen;
    }

    private static List<View> rows(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        List<View> rows = new ArrayList<>();
        // Only attached child views are collected, so rows scrolled out or not yet laid out are
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The shown rows, each as its visible texts joined by spaces. */
    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(screen)) {
            StringBuilder text = new StringBuilder();
            collect(row, text);
            texts.add(text.toString().trim());
        }
        return texts;
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden subtrees are skipped so GONE or INVISIBLE labels never enter a row's text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is preceded by a space, so "Bob" and a label become " Bob label". texts()
            // trims the leading space and rowWith matches on substrings.
            text.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The ids of the listed notifications, header rows left out. */
    private static List<Integer> ids(Activity screen) {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // This reads the adapter's items field directly. Header rows have notification id 0 and
        // are left out.
        for (NotificationInfo info : ((NotificationAdapter) list.getAdapter()).items) {
            if (info.getNotificationId() != 0) {
                ids.add(info.getNotificationId());
            }
        }
        return ids;
    }

    /**
     * A finger drags the top of the list down and lets go. Nothing draws frames here, so the spinner's
     * animation, whose end starts the refresh, is drawn frame by frame with the clock.
     */
    private void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Real animations are switched on only here and switched off again in the finally block,
        // so other tests keep the default.
        ShadowView.setUseRealViewAnimations(true);
        try {
            long down = SystemClock.uptimeMillis();
            float x = swipe.getWidth() / 2f;
            // The finger goes down at y 10, moves in 30 px steps to 600, with event times
            // advancing with y, and lifts at 600 after 700 ms.
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
            for (int y = 30; y <= 600; y += 30) {
                swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            swipe.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, x, 600, 0));
            // drawChild is protected, so it is called by reflection. Each call steps the child's
            // animation to the current time, every 16 ms of idle time, until the animation is
            // cleared, and its end starts the refresh.
            Method drawChild = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
            drawChild.setAccessible(true);
            for (int i = 0; i < swipe.getChildCount(); i++) {
                while (swipe.getChildAt(i).getAnimation() != null) {
                    drawChild.invoke(swipe, new Canvas(), swipe.getChildAt(i), SystemClock.uptimeMillis());
                    idleFor(16);
                }
            }
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    private static View rowWith(Activity screen, String text) {
        for (View row : rows(screen)) {
            StringBuilder s = new StringBuilder();
            collect(row, s);
            if (s.toString().contains(text)) {
                return row;
            }
        }
        // Fails with every shown row's text, so a missing row can be told from a changed one.
        throw new AssertionError("no row with " + text + " in " + texts(screen));
    }
}
