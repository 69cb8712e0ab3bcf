/*
 * Checks the contacts screen. The test seeds a Robolectric contacts provider and grants
 * READ_CONTACTS, then expects the app to send the numbers to the Store, list only the matching app
 * users, and record each match in Realm. The second test closes the contacts and friends screens
 * before their replies arrive. Through catchCrashes, it then checks that the replies are still
 * stored and that nothing fails when they reach the destroyed screens.
 */
package io.egg.android.bubble.user.friend;

import android.Manifest;
import android.app.Activity;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.Contacts;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends BubbleTestCase {

    /** The phone's numbers go to the server; the contacts who use the app are listed by their app nickname. */
    @Test
    public void uploadsContactsAndListsMatches() throws Exception {
        signedIn("13800000001", "alice");
        store.newUser("86", "13800000002", "bob", "Bob");
        store.newUser("86", "13800000003", "carol", "Carol");
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Bob's number is written with a country prefix and separators, yet it must still match
        // bob. Stranger has no account and Carol is not in the phone, so only Bob is listed.
        contacts.add("Bobby", "+86 138-0000-0002");
        contacts.add("Stranger", "139 0000 0009");
        // A contact with no number must be skipped without failing.
        contacts.add("No number");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity screen = launch(ContactsActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_users);
        waitUntil("one row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        assertEquals("Bob", FriendsTest.nickname(list, 0));
        // Pull to refresh is switched off on this screen.
        assertFalse(screen.findViewById(R.id.srl_refresh).isEnabled());
        Realm realm = Realm.getDefaultInstance();
        // The stored match keeps the app user id, the phone's display name and the provider's
        // contact id, which is 1 for the first contact added.
        RmContactInfo match = realm.where(RmContactInfo.class).findAll().get(0);
        realm.close();
        assertEquals("bob", match.getUserId());
        assertEquals("Bobby", match.getDisplayName());
        assertEquals(1, match.getContactId());
    }

    /**
     * Leaving the contacts, and the friends, before their answers: the answers are still stored, and leave the
     * closed screens alone.
     */
    @Test
    public void leavingBeforeTheAnswers() throws Exception {
        Store.User me = signedIn("13800000001", "alice").profile;
        store.newUser("86", "13800000002", "bob", "Bob");
        // Requests in both directions make bob a friend, so the friends screen has one friend to
        // store.
        store.requestFriends(me, Arrays.asList("bob"));
        store.requestFriends(store.user("bob"), Arrays.asList("alice"));
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY).add("Bobby", "13800000002");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Collects exceptions thrown for the rest of the test, and the list must be empty at the
        // end.
        List<Throwable> crashes = catchCrashes();
        // Each screen is driven through its whole lifecycle to destroy at once, so its request is
        // still pending when it closes.
        Robolectric.buildActivity(ContactsActivity.class).create().start().stop().destroy();
        Robolectric.buildActivity(FriendsActivity.class).create().start().resume().pause().stop().destroy();
        waitUntil("the match and the friend stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Realm realm = Realm.getDefaultInstance();
                // One contact match plus one friend makes 2.
                int stored = realm.where(RmContactInfo.class).findAll().size() + realm.where(RmFriendInfo.class).findAll().size();
                realm.close();
                return stored == 2;
            }
        });
        Thread.sleep(200); // each answer reaches the main thread just after it is stored
        // Runs the main looper so the late answers are delivered to the destroyed screens before
        // crashes is checked.
        idleFor(100);
        assertEquals(Collections.<Throwable>emptyList(), crashes);
    }
}
