/*
 * Runs SuggestActivity against a local HTTP backend whose Store the tests seed with users and
 * friend links. Each test then walks the screen by tapping cells, buttons, dialogs and the system
 * permission prompt. The result of each step is read from which segment view is visible, waiting
 * until that segment shows and loading is hidden, because server replies arrive asynchronously.
 * Reads of store fields lock on store, the object the running server works on. firstRun must come
 * before launch, because it signs in and clears the first-suggest flag that leaving the screen
 * sets again.
 */
package io.egg.android.bubble.suggest;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.Contacts;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.video.VideoShowActivity;
import io.realm.Realm;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first run's friend suggestions: recommended users, then contacts access, then the address-book matches,
 * then the feed.
 */
public class SuggestTest extends BubbleTestCase {

    @Test
    public void picksTwoRecommendedUsersAndRequestsThem() throws Exception {
        Store.Login alice = firstRun();
        // Nine candidates, user0 to user8, are more than one page holds, so the pager needs two
        // pages.
        for (int i = 0; i < 9; i++) {
            store.newUser("86", "1390000000" + i, "user" + i, "nick-user" + i);
        }
        // Friend links: user0 with user1 and user0 with user2. These set the indirect count
        // asserted below.
        befriend("user0", "user1");
        befriend("user0", "user2");
        Activity activity = showCandidates();
        assertEquals("9 candidates take two pages", 2, ((ViewPager) view(activity, R.id.vp_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, view(activity, R.id.cpi_page_indicator).getVisibility());

        // user2 is tapped twice, which deselects it, leaving user0 and user1 picked.
        tap(activity, "nick-user0");
        tap(activity, "nick-user1");
        tap(activity, "nick-user2");
        tap(activity, "nick-user2");
        assertEquals("2", text(activity, R.id.tv_direct_relation));
        // 3 = 2 + 1: user0 has two friends (user1 and user2) and user1 has one (user0). They are
        // counted even though user0 and user1 are picked themselves.
        assertEquals("friends of user0 and user1", "3", text(activity, R.id.tv_indirect_relation));
        assertEquals(View.VISIBLE, view(activity, R.id.iv_selected, cell(activity, "nick-user0")).getVisibility());
        // INVISIBLE rather than GONE, so the deselected cell keeps its layout.
        assertEquals(View.INVISIBLE, view(activity, R.id.iv_selected, cell(activity, "nick-user2")).getVisibility());

        click(activity, R.id.btn_confirm);
        // Confirming with a selection goes straight to the permission step; no dialog is answered
        // here.
        waitForSegment(activity, R.id.segment_permission);
        // The server thread may touch the store, so the read is made under its lock.
        synchronized (store) {
            // Compared as sets, so order does not matter; exactly the two picked users, with none
            // added or lost.
            assertEquals(new HashSet<>(Arrays.asList(store.user("user0"), store.user("user1"))),
                    alice.profile.requested);
        }

        // Leaves without asking for contacts; the flag is then set and the screen finishes.
        click(activity, R.id.btn_enter_app);
        idle();
        assertEquals(VideoShowActivity.class.getName(), nextName());
        assertTrue(SpProvider.isFirstSuggest());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipsEachStepWithNothingSelected() throws Exception {
        firstRun();
        store.newUser("86", "13900000000", "bob", "nick-bob");
        Activity activity = showCandidates();
        // A single candidate fits one page, so the indicator is removed from layout entirely.
        assertEquals(View.GONE, view(activity, R.id.cpi_page_indicator).getVisibility());

        click(activity, R.id.btn_confirm);
        // Confirming with nothing picked asks first; the negative answer keeps the suggestion
        // step.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, view(activity, R.id.segment_suggest).getVisibility());
        click(activity, R.id.btn_confirm);
        // The positive answer moves on to the permission step.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, view(activity, R.id.segment_permission).getVisibility());

        click(activity, R.id.btn_request_contact);
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        waitForSegment(activity, R.id.segment_suggest);
        // The provider holds no contacts, so the match list shows its placeholder.
        assertEquals("no contacts, no matches", View.VISIBLE, view(activity, R.id.placeholder).getVisibility());
        // With the server gone, an upload started after leaving would hang with the loading segment showing.
        BackendServer.stop();
        click(activity, R.id.btn_confirm);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(VideoShowActivity.class.getName(), nextName());
        assertTrue(SpProvider.isFirstSuggest());
        assertEquals("no new address-book upload after leaving", View.GONE,
                view(activity, R.id.segment_Loading).getVisibility());
    }

    @Test
    public void addsAContactWhoUsesTheApp() throws Exception {
        Store.Login alice = firstRun();
        store.newUser("86", "13900000000", "bob", "nick-bob");
        // carol has no address-book entry, so she must not be matched.
        store.newUser("86", "13900000009", "carol", "nick-carol");
        // Registers a contacts provider under the system authority, so the activity's contact
        // queries reach it.
        Contacts contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // The formatted number is normalised to +8613900000000, as the stored origin phone shows,
        // and that matches bob's 86 and 13900000000.
        contacts.add("Bob Mobile", "+86 139-0000-0000");
        contacts.add("Dan", "010 5555 0100");
        contacts.add("No Number");
        Activity activity = showCandidates();
        click(activity, R.id.btn_confirm);
        answerDialog(DialogInterface.BUTTON_POSITIVE);

        click(activity, R.id.btn_request_contact);
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        // A denial leaves the user on the permission step to try again.
        assertEquals("denied: the step stays", View.VISIBLE, view(activity, R.id.segment_permission).getVisibility());
        click(activity, R.id.btn_request_contact);
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        waitForSegment(activity, R.id.segment_suggest);
        // Once there are matches, the confirm button reads text_enter_app.
        assertEquals(app.getString(R.string.text_enter_app), text(activity, R.id.btn_confirm));
        // getDefaultInstance opens a Realm reference that the test closes once it has read the
        // results.
        Realm realm = Realm.getDefaultInstance();
        List<RmContactInfo> stored = realm.where(RmContactInfo.class).findAll();
        // Only bob is stored: Dan matches no user, the entry without a number gives nothing to
        // match, and carol is not in the address book.
        assertEquals(1, stored.size());
        assertEquals("bob", stored.get(0).getUserId());
        assertEquals("+8613900000000", stored.get(0).getOriginPhone());
        realm.close();

        // The cell shows the address-book name, not bob's nickname.
        tap(activity, "Bob Mobile");
        assertEquals("1", text(activity, R.id.tv_direct_relation));
        click(activity, R.id.btn_confirm);
        waitForStart(VideoShowActivity.class);
        assertTrue(SpProvider.isFirstSuggest());
        synchronized (store) {
            assertEquals(Collections.singleton(store.user("bob")), alice.profile.requested);
        }
    }

    @Test
    public void retriesTheLoadAfterAnError() throws Exception {
        // A server that answers every request with an API error.
        BackendServer.stop();
        // Binds the host and port the app calls; this only works because the real backend released
        // them first.
        HttpServer failing = HttpServer.create(new InetSocketAddress(BackendServer.HOST, BackendServer.PORT), 0);
        failing.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Every path gets the same error body.
                byte[] body = "{\"code\":50300,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
                // The length given here must equal the bytes written next, or the exchange is cut
                // short.
                exchange.sendResponseHeaders(503, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        failing.start();
        Activity activity;
        try {
            // The flag is cleared directly, because firstRun runs only after the failing server is
            // gone.
            SpProvider.setFirstSuggest(false);
            activity = launch(SuggestActivity.class);
            waitForSegment(activity, R.id.segment_error);
        } finally {
            // Stopped in finally so that the port is free even when the wait fails; a delay of 0
            // stops it at once.
            failing.stop(0);
        }

        // Restarts the backend and rebinds store, since the old store belongs to the stopped
        // server.
        store = BackendServer.start().getStore();
        firstRun();
        store.newUser("86", "13900000000", "bob", "nick-bob");
        // The retry must load again from the new server, which now has a candidate.
        click(activity, R.id.btn_retry);
        waitForSegment(activity, R.id.segment_suggest);
        assertNotNull(cell(activity, "nick-bob"));
    }

    @Test
    public void showsTheErrorWhenTheServerCannotBeReached() throws Exception {
        firstRun();
        // The server is stopped before launch, so the first load cannot connect.
        BackendServer.stop();
        Activity activity = launch(SuggestActivity.class);
        waitForSegment(activity, R.id.segment_error);
    }

    // ---------------------------------------------------------------- helpers

    /** Answers the system's permission dialog that the screen opened, as the user taps "allow" or "deny". */
    private void answerPermission(Activity activity, int result) {
        // The permission request appears as a started activity carrying the requested names.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        String[] names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // The screen must ask for READ_CONTACTS and nothing else.
        assertEquals(Collections.singletonList(Manifest.permission.READ_CONTACTS), Arrays.asList(names));
        // Granted before the result is delivered, so a permission check made in the callback
        // already sees it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(names);
        }
        // Delivers the result the way the system answers requestPermissions, with names and result
        // codes in the extras.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        idle();
    }

    /** alice, signed in after setting up her profile: the next start opens the suggestions. */
    private Store.Login firstRun() {
        // The returned login carries the profile whose requested set the tests inspect.
        Store.Login login = signedIn("13800000001", "alice");
        SpProvider.setFirstSuggest(false);
        return login;
    }

    /**
     * Requests in both directions, which is the link the indirect count relies on.
     */
    private void befriend(String a, String b) {
        store.requestFriends(store.user(a), Collections.singletonList(b));
        store.requestFriends(store.user(b), Collections.singletonList(a));
    }

    private Activity showCandidates() throws Exception {
        Activity activity = launch(SuggestActivity.class);
        waitForSegment(activity, R.id.segment_suggest);
        return activity;
    }

    private void waitForSegment(final Activity activity, final int id) throws Exception {
        // The segment's resource name labels the wait, so a timeout says which step never
        // appeared.
        waitUntil("segment " + activity.getResources().getResourceEntryName(id), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also requires loading to be hidden, so the wait does not end while a request is
                // still running.
                return view(activity, id).getVisibility() == View.VISIBLE
                        && view(activity, R.id.segment_Loading).getVisibility() != View.VISIBLE;
            }
        });
    }

    private static void answerDialog(int which) {
        // The newest dialog is the one the last click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(which).performClick();
        // Lets the button's queued work run so that the dismissal has happened before it is
        // checked.
        idle();
        assertFalse(dialog.isShowing());
    }

    /** Runs what the main thread has queued (a click's redraw, ButterKnife's re-enabling of clicks). */
    private static void idle() {
        // Runs what is already queued on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View view(Activity activity, int id) {
        // Searches the whole window from its decor view.
        return view(activity, id, activity.getWindow().getDecorView());
    }

    /**
     * Asserts instead of returning null, naming the missing id in the failure.
     */
    private static View view(Activity activity, int id, View root) {
        View view = root.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The grid cell that shows this name. */
    private static View cell(Activity activity, String name) {
        // Searches the whole window for a tv_name label with this exact text.
        View label = find(activity.getWindow().getDecorView(), name);
        assertNotNull("no cell " + name, label);
        // The label's direct parent is taken as the cell; iv_selected is looked up within it, and
        // the click goes to it.
        return (View) label.getParent();
    }

    private static void tap(Activity activity, String name) {
        cell(activity, name).performClick();
        // Idles after the click so that the selection mark and counts are redrawn before they are
        // read.
        idle();
    }

    private static View find(View view, String text) {
        // Both id and exact text must match, because every cell has a tv_name; the view itself is
        // checked before its children.
        if (view.getId() == R.id.tv_name && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first search in child order; the first match wins, so duplicate names resolve to
        // the earliest cell.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing below this view matches; cell turns that into a failed assertion.
        return null;
    }
}
