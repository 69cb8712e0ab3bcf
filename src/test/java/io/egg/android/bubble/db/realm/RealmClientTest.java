/*
 * Exercises RealmClient against the default Realm, which BubbleTestCase empties before each test.
 * It covers notification order, paging, read state and clearing on logout; card read state after a
 * re-put; change callbacks for comments and likes; and friends and contacts written by network
 * entries. Rows are built from JSON with Gson, using one number for both id and created time, so
 * the expected orders are easy to read. Tests that touch the network start entries on new threads
 * and wait with waitUntil while the main looper is pumped.
 */
package io.egg.android.bubble.db.realm;

import android.provider.ContactsContract;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.Contacts;
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.net.bean.friend.GetFriendsEntry;
import io.egg.android.bubble.net.bean.friend.UploadContactsEntry;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.LikeInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.user.entrance.LoginBiz;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import rx.Subscriber;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RealmClientTest extends BubbleTestCase {

    @Test
    public void notificationsNewestFirstPagedMarkedReadAndClearedOnLogout() {
        Realm realm = Realm.getDefaultInstance();
        RealmClient client = RealmClient.getInstance();
        // Rows put with true appear in getNotifications(..., true); the row 5, put with false,
        // appears only in the false list.
        client.putNotifications(realm, notifications(10, 30, 20), true);
        client.putNotifications(realm, notifications(5), false);

        // −1 and −1 set no bound and no limit: all three rows, newest first.
        assertEquals(Arrays.asList(30, 20, 10), createAts(client.getNotifications(realm, -1, -1, true)));
        // 20 is an exclusive upper bound on the created time, so only 10 remains even though the
        // limit of 10 leaves room.
        assertEquals(Arrays.asList(10), createAts(client.getNotifications(realm, 20, 10, true)));
        // A limit of 2 with no bound keeps the two newest.
        assertEquals(Arrays.asList(30, 20), createAts(client.getNotifications(realm, -1, 2, true)));

        // Marking 30 moves it to the false list, where it sorts above 5 as the newer row.
        client.markNotificationsRead(realm, notifications(30));
        assertEquals(Arrays.asList(20, 10), createAts(client.getNotifications(realm, -1, -1, true)));
        assertEquals(Arrays.asList(30, 5), createAts(client.getNotifications(realm, -1, -1, false)));

        // Logout must empty both lists.
        LoginBiz.logout(app);
        assertTrue(client.getNotifications(realm, -1, -1, true).isEmpty());
        assertTrue(client.getNotifications(realm, -1, -1, false).isEmpty());
        realm.close();
    }

    @Test
    public void feedCardsUnreadNewestFirstAndMarkedReadEvenAcrossARefetch() {
        Realm realm = Realm.getDefaultInstance();
        RealmClient client = RealmClient.getInstance();
        // Put out of order, so the expected order can only come from sorting on read.
        List<VideoFeedsInfo> feed = feed(10001, 10003, 10002);
        client.putVideoFeedsSingleInfos(realm, feed);
        assertEquals(Arrays.asList(10003, 10002, 10001), videoCreatedAts(client.getUnreadVideoFeeds(realm, 9527)));

        // Re-putting the same three cards, as a refetch would, must not reset 10003's read flag.
        client.markVideoFeedsRead(realm, 10003);
        client.putVideoFeedsSingleInfos(realm, feed);
        assertEquals(Arrays.asList(10002, 10001), videoCreatedAts(client.getUnreadVideoFeeds(realm, 9527)));
        realm.close();
    }

    @Test
    public void commentsAndLikesHandedOverOncePerRowOnEachChange() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmClient client = RealmClient.getInstance();
        final List<Integer> comments = new ArrayList<>();
        final List<Integer> likes = new ArrayList<>();
        // Callbacks are registered before any row exists; each later put delivers the whole
        // current list.
        client.getComments(realm, new RealmClient.CommentInfoCallback() {
            @Override
            public void onComments(List<CommentInfo> list) {
                comments.add(list.size());
            }
        });
        client.getLikes(realm, new RealmClient.LikeInfoCallback() {
            @Override
            public void onLikes(List<LikeInfo> list) {
                likes.add(list.size());
            }
        });
        // Round one puts rows with id 1 and round two rows with id 2, so both lists grow from 1
        // row to 2.
        for (final int rows : new int[]{1, 2}) {
            client.putComments(realm, Arrays.asList(row(CommentInfo.class, rows)));
            client.putLikes(realm, Arrays.asList(row(LikeInfo.class, rows)));
            // Waits for a delivery of exactly this size; deliveries come through the main looper,
            // which waitUntil pumps.
            waitUntil(rows + " comments and likes", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return comments.contains(rows) && likes.contains(rows);
                }
            });
        }
        // The last delivery must be the full list of 2, so no stale smaller list arrives after the
        // larger one.
        assertEquals(Integer.valueOf(2), comments.get(comments.size() - 1));
        assertEquals(Integer.valueOf(2), likes.get(likes.size() - 1));
        realm.close();
    }

    @Test
    public void friendListReplacedOnEachFetchAndListenerCalledOnItsOwnThread() throws Exception {
        // Signed in as alice, so the friend fetch runs as her.
        Store.Login me = signedIn("13800000001", "alice");
        Store.Login bob = store.newUser("86", "13800000002", "bob", "Bob");
        Store.Login carol = store.newUser("86", "13800000003", "carol", "Carol");
        befriend(me, bob);

        Realm realm = Realm.getDefaultInstance();
        // findAllAsync starts empty and fills in only when the looper runs, which the wait in
        // fetchFriends does.
        final RealmResults<RmFriendInfo> friends = realm.where(RmFriendInfo.class).findAllAsync();
        final List<Thread> calledOn = new ArrayList<>();
        friends.addChangeListener(new RealmChangeListener<RealmResults<RmFriendInfo>>() {
            @Override
            public void onChange(RealmResults<RmFriendInfo> element) {
                calledOn.add(Thread.currentThread());
            }
        });
        fetchFriends(friends, 1);
        assertEquals("bob", friends.get(0).getUser().getUserId());
        // The listener must run on the thread that created the results, here the test thread.
        assertSame(Thread.currentThread(), calledOn.get(calledOn.size() - 1));

        befriend(me, carol);
        // Two rows, not three: bob from the first fetch must not be stored twice.
        fetchFriends(friends, 2);
        realm.close();
    }

    @Test
    public void contactsUpsertedByUserId() throws Exception {
        signedIn("13800000001", "alice");
        store.newUser("86", "13800000002", "bob", "Bob");
        // Registered under the platform contacts authority, so UploadContactsEntry reads Bobby
        // with bob's number.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        contacts.add("Bobby", "13800000002");
        // Two uploads of the same contact must leave one stored row, matched by user ID.
        for (int upload = 0; upload < 2; upload++) {
            UploadContactsEntry entry = new UploadContactsEntry(app);
            // A new Answer for each upload, because a subscriber finishes only once.
            Answer answer = new Answer();
            entry.setSubscriber(answer);
            Network.INSTANCE.executeOnNewThreadWithRetry(entry);
            waitUntil("the upload", answer);
        }
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RmContactInfo> stored = realm.where(RmContactInfo.class).findAll();
        assertEquals(1, stored.size());
        assertEquals("Bobby", stored.get(0).getDisplayName());
        realm.close();
    }

    private void befriend(Store.Login me, Store.Login other) {
        // Requests go both ways, by username.
        store.requestFriends(me.profile, Arrays.asList(other.profile.username));
        store.requestFriends(other.profile, Arrays.asList(me.profile.username));
    }

    private void fetchFriends(final RealmResults<RmFriendInfo> friends, final int count) throws Exception {
        GetFriendsEntry entry = new GetFriendsEntry();
        entry.setSubscriber(new Answer());
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
        // Waits on the row count rather than on the Answer, because the check is on what has
        // reached the async results.
        waitUntil(count + " friends", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return friends.size() == count;
            }
        });
    }

    /** Subscribes to an entry as a screen does; true once the answer has come back on the main thread. */
    private static class Answer extends Subscriber<Object> implements Callable<Boolean> {
        /**
         * Set on completion or on error, so a failed request also ends the wait and the asserts
         * then decide the result.
         */
        private boolean answered;

        @Override
        public void onCompleted() {
            answered = true;
        }

        @Override
        public void onError(Throwable e) {
            answered = true;
        }

        @Override
        public void onNext(Object o) {
        }

        @Override
        public Boolean call() {
            return answered;
        }
    }

    /**
     * id and created_at are the same number, and every row has type LikeVideo.
     */
    private static List<NotificationInfo> notifications(int... createAts) {
        List<NotificationInfo> list = new ArrayList<>();
        for (int createAt : createAts) {
            list.add(new com.google.gson.Gson().fromJson(
                    "{\"id\":" + createAt + ",\"type\":\"LikeVideo\",\"created_at\":" + createAt + "}",
                    NotificationInfo.class));
        }
        return list;
    }

    private static <T> T row(Class<T> type, int createdAt) {
        // Works for any row type whose JSON has id and created_at; other fields keep their
        // defaults.
        return new com.google.gson.Gson().fromJson("{\"id\":" + createdAt + ",\"created_at\":" + createdAt + "}", type);
    }

    private static List<VideoFeedsInfo> feed(int... createdAts) {
        List<VideoFeedsInfo> list = new ArrayList<>();
        for (int createdAt : createdAts) {
            // Each card's video id equals its created_at, and every card has the creator bob.
            list.add(new com.google.gson.Gson().fromJson("{\"type\":0,\"video\":{\"id\":" + createdAt
                    + ",\"created_at\":" + createdAt + ",\"elements\":{}},\"creater\":{\"username\":\"bob\",\"created_at\":1}}",
                    VideoFeedsInfo.class));
        }
        return list;
    }

    /**
     * Reduces the cards to their created times, so the asserts compare order.
     */
    private static List<Integer> videoCreatedAts(List<VideoFeedsInfo> feed) {
        List<Integer> list = new ArrayList<>();
        for (VideoFeedsInfo info : feed) {
            list.add(info.getVideo().getCreatedAt());
        }
        return list;
    }

    /**
     * Reduces notifications to their created times for the order asserts.
     */
    private static List<Integer> createAts(List<NotificationInfo> notifications) {
        List<Integer> list = new ArrayList<>();
        for (NotificationInfo notification : notifications) {
            list.add(notification.getCreateAt());
        }
        return list;
    }
}
