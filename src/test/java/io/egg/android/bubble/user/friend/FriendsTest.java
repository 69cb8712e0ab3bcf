/*
 * Covers the friends screen. The Store is seeded with mutual friend requests, FriendsActivity is
 * launched, and the list rows and the banner counts for direct and indirect relations are read
 * back. A reload is triggered by calling the friends fragment's refresh listener directly. The
 * second test follows the search icon and the contacts row; the contacts screen starts only after
 * the READ_CONTACTS result comes back.
 */
package io.egg.android.bubble.user.friend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends BubbleTestCase {

    /** My friends from the server, listed with the banner's counts; pull to refresh loads them again. */
    @Test
    public void listsFriendsWithCountsAndRefreshes() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.Login bob = store.newUser("86", "13800000002", "bob", "Bob");
        Store.Login carol = store.newUser("86", "13800000003", "carol", "Carol");
        // Two friends of mine, bob and carol, plus dave as bob's friend: the banner shows 2 direct
        // and 3 indirect.
        befriend(me, bob);
        befriend(me, carol);
        befriend(bob, store.newUser("86", "13800000004", "dave", "Dave"));
        final FragmentActivity screen = (FragmentActivity) launch(FriendsActivity.class);
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_users);
        waitForRows(list, 2);
        assertEquals("Bob", nickname(list, 0));
        assertEquals("Carol", nickname(list, 1));
        assertEquals("2", text(screen, R.id.tv_direct_relation));
        assertEquals("3", text(screen, R.id.tv_indirect_relation));

        befriend(me, store.newUser("86", "13800000005", "erin", "Erin"));
        // The 10000 extra friends of carol push the indirect count past 9999, which the banner
        // caps as "9999+".
        for (int i = 0; i < 10000; i++) {
            carol.profile.friends.add(new Store.User());
        }
        ((SwipeRefreshLayout.OnRefreshListener) screen.getSupportFragmentManager()
                .findFragmentByTag(FriendsActivity.TAG_FRIENDS)).onRefresh();
        // The refresh reloads from the Store, so erin shows as a third row and the refresh spinner
        // has stopped.
        waitForRows(list, 3);
        assertEquals("Erin", nickname(list, 2));
        assertEquals("3", text(screen, R.id.tv_direct_relation));
        assertEquals("9999+", text(screen, R.id.tv_indirect_relation));
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.srl_refresh)).isRefreshing());
    }

    /** The title bar's search icon opens the search; the contacts row asks for the contacts first. */
    @Test
    public void searchIconAndContactsAfterPermission() throws Exception {
        signedIn("13800000001", "alice");
        FragmentActivity screen = (FragmentActivity) launch(FriendsActivity.class);
        click(screen, R.id.text_topbox_more);
        assertEquals(SearchActivity.class.getName(), nextName());
        // Consumes the search intent so the queue is empty before the contacts row is tapped.
        shadowOf(app).getNextStartedActivity();

        click(screen, R.id.btn_contacts);
        idleFor(0); // runs ButterKnife's posted re-enable of clicks, which is process-wide
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        shadowOf(app).getNextStartedActivity(); // the system's permission prompt
        // Nothing else has started while the permission result is pending.
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Feeds the grant back as the system would, and only then does the contacts screen start.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ContactsActivity.class.getName(), nextName());
    }

    /**
     * A friendship here is two requests, one each way.
     */
    private void befriend(Store.Login a, Store.Login b) {
        store.requestFriends(a.profile, Arrays.asList(b.profile.username));
        store.requestFriends(b.profile, Arrays.asList(a.profile.username));
    }

    /**
     * Polls the laid-out child count, since rows appear only after the Store answers.
     */
    private void waitForRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == rows;
            }
        });
    }

    /**
     * Nickname of a visible row by child index, shared with the contacts and search tests.
     */
    static String nickname(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.nickname_tv)).getText().toString();
    }

    private static String text(FragmentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
