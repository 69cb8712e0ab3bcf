/*
 * Exercises the main feed screen against the Store. It covers card order and binding, like and
 * pass swipes and what they mark read on the server and in Realm, comments and replies, the
 * loading overlay, the permission-denial path, the buttons and taps that start other screens, and
 * videos handed over through new intents. Tests seed users and videos, open the feed through
 * FeedTestCase and wait for the top card. They then act through the swipe view's top-card
 * listener, taps and clicks, polling with waitUntil because server answers arrive off the main
 * thread. Several steps sleep 200 ms first, since the feed asks the server at most once in that
 * window.
 */
package io.egg.android.bubble.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;

import io.egg.android.bubble.R;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.db.realm.bean.RmVideoFeedsSingleInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.homepage.UserHomeActivity;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.bean.video.VideoInfo;
import io.egg.android.bubble.notification.NotificationActivity;
import io.egg.android.bubble.user.friend.FriendsActivity;
import io.egg.android.bubble.user.mine.MineActivity;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoShowTest extends FeedTestCase {

    /** The video id of the top card, once it is laid out. */
    private int topVideoId(final VideoShowActivity activity) throws Exception {
        // Waits until both the top-card listener and the top view exist, then reads the video id
        // from adapter item 0, which is the top card.
        waitUntil("a laid-out top card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return swipe(activity).getTopCardListener() != null && top(activity) != null;
            }
        });
        return ((VideoFeedsInfo) swipe(activity).getAdapter().getItem(0)).getVideo().getId();
    }

    private static boolean isReadLocally(Store.Video video) {
        // Finds the Realm feed entry whose createAt equals the video's createdAt. If no entry
        // matches, findFirst returns null and the isRead call throws, failing the test. The realm
        // is closed in finally either way.
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(RmVideoFeedsSingleInfo.class).equalTo("createAt", video.createdAt).findFirst().isRead();
        } finally {
            realm.close();
        }
    }

    @Test
    public void watchLikeAndPassUntilTheBlankCard() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        Store.User carol = friend("13800000003", "carol");
        final Store.Video first = video(bob, null);
        final Store.Video second = video(bob, null);
        final Store.Video third = video(carol, "hello");
        // Gives the third video's creator a PNG avatar, so the avatar view has a real image to
        // load.
        store.setAvatar(carol, png(), "image/png", "png");
        final VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-carol");

        // newest first, both of bob's videos included
        assertEquals(3, swipe(activity).getAdapter().getCount());
        assertEquals(third.id, topVideoId(activity));
        View top = top(activity);
        // The time line uses the rc_today_format string with HH:mm in Locale.CHINA. createdAt is
        // in seconds, so it is multiplied by 1000 for Date.
        assertEquals(app.getString(R.string.rc_today_format,
                new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(third.createdAt * 1000L))),
                topText(activity, R.id.text_layout_creator_create_time));
        VideoView player = (VideoView) ((ViewGroup) top.findViewById(R.id.rlayout_video_item)).getChildAt(0);
        assertEquals(third.mediaUrl, shadowOf(player).getVideoURIString());
        TextView caption = (TextView) top.findViewById(R.id.text_video_title_item);
        assertEquals("hello", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
        // Only the horizontal bits of the gravity are compared, and they must be END.
        assertEquals(Gravity.END, caption.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        // The caption sits at y 640 of a 1280-px-high layout scaled to the screen; for example, a
        // 1920-px screen gives 960. It is accepted within half the caption's height.
        assertEquals(screen.y / 1280f * 640, caption.getY(), caption.getHeight() / 2f);
        final ImageView thumbnail = (ImageView) top.findViewById(R.id.img_video_thumbnail_item);
        final ImageView avatar = (ImageView) top.findViewById(R.id.img_layout_creator_avatar);
        // Picasso loads both images off the main thread. Each poll idles 200 ms, then checks that
        // both drawables exist and are Picasso's by class name.
        waitUntil("the thumbnail and the avatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(200);
                return thumbnail.getDrawable() != null && avatar.getDrawable() != null
                        && thumbnail.getDrawable().getClass().getSimpleName().equals("PicassoDrawable")
                        && avatar.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
            }
        });

        // right likes
        swipe(activity).getTopCardListener().selectRight();
        // idleFor(300) lets the swipe animation finish before the next top card is read.
        idleFor(300);
        assertEquals(second.id, topVideoId(activity));
        assertEquals("nick-bob", topText(activity, R.id.text_layout_creator_nickname));
        waitUntil("the like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return store.hasLiked(me.profile, third.id);
            }
        });
        // The liked video is marked read in Realm, while the new top one is not yet.
        assertTrue(isReadLocally(third));
        assertFalse(isReadLocally(second));

        // left passes
        swipe(activity).getTopCardListener().selectLeft();
        idleFor(300);
        assertEquals(first.id, topVideoId(activity));
        // A pass marks the video read on the server, asynchronously, without liking it.
        waitUntil("the read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return me.profile.read.contains(store.video(second.id));
            }
        });
        assertFalse(store.hasLiked(me.profile, second.id));
        assertTrue(isReadLocally(second));

        // nothing new is left: the blank card (the feed asks the server at most once in 200 ms)
        Thread.sleep(200);
        swipe(activity).getTopCardListener().selectLeft();
        idleFor(300);
        // After the last real card the adapter holds only the blank card, type 1, and the blank
        // layout is visible. The last passed video must then be read on the server too.
        waitUntil("the blank card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.rlayout_layout_video_blank).getVisibility() == View.VISIBLE
                        && swipe(activity).getAdapter().getCount() == 1
                        && ((VideoFeedsInfo) swipe(activity).getAdapter().getItem(0)).getType() == 1;
            }
        });
        assertTrue(me.profile.read.contains(store.video(first.id)));
    }

    @Test
    public void commentAndReplyOnTheTopVideo() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        Store.User dave = friend("13800000004", "dave");
        final Store.Video video = video(bob, null);
        // A friend's like and the creator's comment are seeded before the feed opens, so the card
        // loads both on its first bind.
        store.like(dave, video.id);
        store.comment(bob, video.id, "first!");
        final VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-bob");
        waitUntil("who liked it", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "nick-dave".equals(topText(activity, R.id.text_layout_comment_like_who));
            }
        });
        waitForComment(activity, "nick-bob: first!");
        TextView line = commentLine(activity, "nick-bob: first!");
        // The first eight characters are "nick-bob", the commenter's nickname, and the span over
        // them must carry the yellow_ffce89 colour.
        ForegroundColorSpan[] colours = ((Spanned) line.getText()).getSpans(0, 8, ForegroundColorSpan.class);
        assertEquals(app.getResources().getColor(R.color.yellow_ffce89), colours[0].getForegroundColor());

        // "add comment" opens the comment bar above the keyboard; an empty one is refused
        tap(top(activity).findViewById(R.id.text_layout_comment_add));
        // relayout lays the activity out again so the comment bar's new visibility applies.
        relayout(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_layout_video_show_comment).getVisibility());
        EditText comment = (EditText) activity.findViewById(R.id.edit_layout_video_show_comment);
        assertEquals(app.getString(R.string.add_comment), comment.getHint().toString());
        // Sending an empty comment shows the no_comment toast and sends nothing.
        click(activity, R.id.btn_layout_video_show_send_comment);
        assertEquals(app.getString(R.string.no_comment), ShadowToast.getTextOfLatestToast());
        relayout(activity);
        comment.setText("nice");
        relayout(activity); // another pass with the keyboard up keeps what is typed
        click(activity, R.id.btn_layout_video_show_send_comment);
        waitForComment(activity, "nick-alice: nice");
        // The Store holds the seeded comment plus the new one, 2 in all.
        assertEquals(2, video.comments.size());
        relayout(activity);
        // After a send, the comment bar is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.llayout_layout_video_show_comment).getVisibility());

        // tapping bob's comment starts a reply to it
        line = commentLine(activity, "nick-bob: first!");
        ((Spanned) line.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(line);
        // The first ClickableSpan on the line is invoked as the tap. idleFor(600) gives the reply
        // bar time to open before it is laid out.
        idleFor(600);
        relayout(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_layout_video_show_reply).getVisibility());
        EditText reply = (EditText) activity.findViewById(R.id.edit_layout_video_show_reply);
        // The reply hint is the fixed reply prefix followed by the target's nickname.
        assertEquals("回复 nick-bob", reply.getHint().toString());
        reply.setText("thanks");
        click(activity, R.id.btn_layout_video_show_send_reply);
        waitForComment(activity, "nick-alice 回复 nick-bob: thanks");
        // The third stored comment is the reply, with type "reply" and the replied-to user as its
        // audience.
        Store.Comment sent = video.comments.get(2);
        assertEquals("reply", sent.type);
        assertEquals("bob", sent.audience.username);
    }

    /** The card beneath is bound again when a video arrives while the top card is held; the top card keeps its own. */
    @Test
    public void theTopCardKeepsItsLikesAndCommentsWhileTheCardBeneathIsBound() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        Store.User carol = friend("13800000003", "carol");
        // Three videos arrive, and only the middle one, by the second friend, carries the like and
        // the comment seeded next.
        video(bob, null);
        Store.Video liked = video(carol, null);
        video(bob, null);
        store.like(bob, liked.id);
        store.comment(bob, liked.id, "first!");
        final VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-bob");
        // Passing the newest video brings the middle one, with its like and comment, to the top.
        swipe(activity).getTopCardListener().selectLeft();
        idleFor(300);
        waitForTop(activity, "nick-carol");
        waitForComment(activity, "nick-bob: first!");

        top(activity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0)); // held
        Thread.sleep(200); // the feed asks the server at most once in 200 ms
        video(bob, null);
        // The new video brings the count to 3 and rebinds the card beneath the held top card. The
        // top card must keep its own who-liked line and comment.
        waitUntil("the new video", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return swipe(activity).getAdapter().getCount() == 3;
            }
        });
        assertEquals("nick-bob", topText(activity, R.id.text_layout_comment_like_who));
        waitForComment(activity, "nick-bob: first!");

        // The loading overlay is up while the top video plays. A player error sent through the
        // VideoView's error listener must hide it.
        View loading = activity.findViewById(R.id.rlayout_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        VideoView player = (VideoView) ((ViewGroup) top(activity).findViewById(R.id.rlayout_video_item)).getChildAt(0);
        shadowOf(player).getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void theLoadingHiddenWhileTheFeedIsAwayStaysHidden() throws Exception {
        me = signedIn("13800000001", "alice");
        ActivityController<VideoShowActivity> feed = openFeed();
        final VideoShowActivity activity = feed.get();
        waitUntil("the blank card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.rlayout_layout_video_blank).getVisibility() == View.VISIBLE;
            }
        });
        // The overlay is shown, the feed is paused, and then a hide is requested while paused. The
        // hide must still leave the overlay GONE.
        activity.showLoading(true);
        feed.pause();
        activity.showLoading(false);
        assertEquals(View.GONE, activity.findViewById(R.id.rlayout_loading).getVisibility());
    }

    @Test
    public void deniedPermissionsOpenTheAppSettingsAndLeave() throws Exception {
        me = signedIn("13800000001", "alice");
        SpProvider.setFirstGuide(true);
        VideoShowActivity activity = launch(VideoShowActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // On first start the feed asks for storage and phone-state permissions together, in this
        // order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(request.requestedPermissions));
        // Denying both shows the toast, opens this app's details page in Settings through a
        // "package:" URI, and finishes the feed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请允许获取手机识别码", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCardAndTheButtonsOpenTheirScreens() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        video(bob, null);
        final VideoShowActivity activity = openFeed().get();
        waitForTop(activity, "nick-bob");
        // bob's friend request is the one notification
        waitUntil("the badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView badge = (TextView) activity.findViewById(R.id.text_fragment_video_notification_badge);
                return badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString());
            }
        });
        // Clears the started-activity queue so that each nextName below sees only the screen the
        // click just before it opened.
        shadowOf(app).clearNextStartedActivities();

        tap(top(activity).findViewById(R.id.img_layout_creator_avatar));
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), profile.getComponent().getClassName());
        // Tapping the avatar puts the creator in a bundle under "to_userhome_extra", key
        // "root_friend_info".
        assertEquals("bob", ((UserInfo) profile.getBundleExtra("to_userhome_extra").getSerializable("root_friend_info")).getUserId());
        click(activity, R.id.img_fragment_video_notifications);
        assertEquals(NotificationActivity.class.getName(), nextName());
        shadowOf(app).clearNextStartedActivities();
        click(activity, R.id.btn_fragment_video_me);
        assertEquals(MineActivity.class.getName(), nextName());
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        click(activity, R.id.btn_fragment_video_friends);
        assertEquals(FriendsActivity.class.getName(), nextName());
        shadowOf(app).clearNextStartedActivities();
        click(activity, R.id.btn_fragment_video_record);
        assertEquals(VideoRecorderActivity.class.getName(), nextName());
        click(activity, R.id.btn_fragment_video_invite);
        // The invite button shows a dialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aHandedOverVideoGoesOnTop() throws Exception {
        me = signedIn("13800000001", "alice");
        Store.User bob = friend("13800000002", "bob");
        final Store.Video theirs = video(bob, null);
        ActivityController<VideoShowActivity> controller = openFeed();
        final VideoShowActivity activity = controller.get();
        waitForTop(activity, "nick-bob");

        // the publish screen stores my new video and hands it over
        final Store.Video mine = video(me.profile, null);
        Bundle published = new Bundle();
        published.putSerializable("self", feedItem(mine, me.profile));
        // goToVideoShowWithExtras starts the feed with the bundle. The test delivers that intent
        // through newIntent, onto the feed that is already open.
        SkipManager.goToVideoShowWithExtras(activity, published);
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        idleFor(300);
        waitForTop(activity, "nick-alice");
        assertEquals(mine.id, topVideoId(activity));

        // passing it brings bob's video back, which the hand-over did not mark read
        swipe(activity).getTopCardListener().selectLeft();
        idleFor(300);
        waitForTop(activity, "nick-bob");
        assertEquals(theirs.id, topVideoId(activity));
        // Server reads arrive asynchronously, so the test polls until the passed video is in the
        // user's read list.
        waitUntil("the read", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return me.profile.read.contains(store.video(mine.id));
            }
        });
        assertFalse(me.profile.read.contains(store.video(theirs.id)));

        // a notification about dave's comment on my video hands it over in reply mode
        Store.Comment comment = store.comment(store.newUser("86", "13800000004", "dave", "nick-dave").profile, mine.id, "cool");
        // The comment comes from a new user. The notification bundle carries the feed item under
        // "comment" plus "nickname" and "comment_id", which opens the feed in reply mode.
        Bundle notified = new Bundle();
        notified.putSerializable("comment", feedItem(mine, me.profile));
        notified.putString("nickname", "nick-dave");
        notified.putInt("comment_id", comment.id);
        SkipManager.goToVideoShowWithExtras(activity, notified);
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        // idleFor(600) gives the reply bar time to open, as in the reply test.
        idleFor(600);
        waitForTop(activity, "nick-alice");
        relayout(activity);
        assertEquals("回复 nick-dave", ((EditText) activity.findViewById(R.id.edit_layout_video_show_reply)).getHint().toString());
        ((EditText) activity.findViewById(R.id.edit_layout_video_show_reply)).setText("thanks");
        click(activity, R.id.btn_layout_video_show_send_reply);
        waitForComment(activity, "nick-alice 回复 nick-dave: thanks");

        // back once only warns (twice exits the process)
        activity.onBackPressed();
        // The first back press only shows this toast and leaves the activity running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A feed item as the publish and notification screens build it, stored in Realm as they store it. */
    private VideoFeedsInfo feedItem(Store.Video video, Store.User creator) {
        // Copies the Store video into a VideoInfo through a Gson round trip, so fields carry over
        // where their JSON names match. The item is then written to Realm through RealmClient, and
        // the realm is closed before returning.
        Gson gson = new Gson();
        VideoFeedsInfo info = new VideoFeedsInfo();
        info.setVideo(gson.fromJson(gson.toJson(video), VideoInfo.class));
        info.setCreator(userInfo(creator));
        Realm realm = Realm.getDefaultInstance();
        RealmClient.getInstance().putVideoFeedsSingleInfos(realm, Collections.singletonList(info));
        realm.close();
        return info;
    }
}
