/*
 * Checks search by Bubble ID prefix. It first waits until the fragment's keyword subject has a
 * subscriber, then sets text in the search field and polls the result list. It follows a row to
 * the profile screen, then searches again for a prefix that matches no one.
 */
package io.egg.android.bubble.user.friend;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.homepage.UserHomeActivity;
import io.egg.android.bubble.net.bean.user.SearchEntry;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Test;

import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;

public class SearchTest extends BubbleTestCase {

    /** Typing a Bubble ID prefix lists the users who have it; a row opens that user's profile. */
    @Test
    public void findsOneOpensProfileThenFindsNone() throws Exception {
        signedIn("13800000001", "alice");
        store.newUser("86", "13800000002", "bob", "Bob");
        store.newUser("86", "13800000003", "carol", "Carol");
        FragmentActivity screen = (FragmentActivity) launch(SearchActivity.class);
        // A PublishSubject drops items sent while it has no observer, so text typed before the
        // subscription would be lost.
        waitForSubscription(screen);
        EditText input = (EditText) screen.findViewById(R.id.et_search);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_users);
        // "bo" matches only bob among alice, bob and carol.
        input.setText("bo");
        waitForRows(list, 1);
        assertEquals("Bob", FriendsTest.nickname(list, 0));

        list.getChildAt(0).performClick();
        assertEquals(UserHomeActivity.class.getName(), nextName());
        Activity profile = next();
        assertEquals("Bob", ((TextView) profile.findViewById(R.id.friend_root_tv)).getText().toString());
        // The profile header shows the nickname and the Bubble ID after a fixed label.
        assertEquals("Bubble号: bob", ((TextView) profile.findViewById(R.id.bubble_tv)).getText().toString());

        input.setText("zz");
        waitForRows(list, 0);
    }

    /** The fragment subscribes to its entry's keyword stream on a new thread when it resumes. */
    private void waitForSubscription(FragmentActivity screen) throws Exception {
        SearchEntry entry = ((SearchFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(SearchActivity.TAG_SEARCH)).searchEntry;
        // Reads the private mSubject by reflection, since SearchEntry does not expose it.
        Field field = SearchEntry.class.getDeclaredField("mSubject");
        field.setAccessible(true);
        final PublishSubject<?> subject = (PublishSubject<?>) field.get(entry);
        waitUntil("the search subscribed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return subject.hasObservers();
            }
        });
    }

    private void waitForRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter's data and the laid-out children must agree, so the check passes
                // only after new results are both set and laid out.
                return list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
            }
        });
    }
}
