/*
 * Covers the Me screen. The first test seeds a profile in the Store, merges it into
 * ProfileSpProvider, and checks the summary texts and where each row leads. The second fills the
 * session flags, the notification count and Realm tables, then runs the logout dialog twice.
 * Cancelling changes nothing, while confirming must clear every store, start Entrance, and make
 * the Store reject the old token.
 */
package io.egg.android.bubble.user.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.db.realm.bean.RmNotificationInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSp;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.homepage.MineHomeActivity;
import io.egg.android.bubble.user.entrance.EntranceActivity;
import io.egg.android.bubble.webview.WebViewActivity;
import io.egg.android.bubble.webview.WebViewIntentKey;
import io.intercom.android.sdk.Intercom;
import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends BubbleTestCase {

    /** Me shows the stored profile and the version; its rows open my homepage, the support chat and the privacy page. */
    @Test
    public void summaryAndEntries() throws Exception {
        Store.Login login = signedIn("13900000003", "erin");
        // The screen reads the locally stored profile, so the Store's updated user is merged into
        // ProfileSpProvider before launch.
        store.updateProfile(login.profile, null, null, null, "hello");
        ProfileSpProvider.mergeUserInfo(userInfo(login.profile));
        Activity mine = launch(MineActivity.class);
        assertEquals("nick-erin", text(mine, R.id.text_fragment_mine_nickname));
        assertEquals("hello", text(mine, R.id.text_fragment_mine_description));
        assertEquals("版本 1.0.0", text(mine, R.id.text_fragment_mine_version));

        click(mine, R.id.rlayout_fragment_mine_me);
        assertEquals(MineHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Compares the count before and after, so earlier messenger openings do not matter.
        int chats = Intercom.client().getMessengerCount();
        click(mine, R.id.rlayout_fragment_mine_advice);
        assertEquals(chats + 1, Intercom.client().getMessengerCount());
        click(mine, R.id.rlayout_fragment_mine_private);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(app.getString(R.string.url_private_protocol), page.getStringExtra(WebViewIntentKey.urlKey));
    }

    /** Logout, confirmed: the server ends the token, and the app clears its session and local data and opens Entrance. */
    @Test
    public void logoutClearsEverythingAndEndsToken() throws Exception {
        String token = signedIn("13900000003", "erin").token();
        SpProvider.setNotificationCount(3);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RmNotificationInfo notification = new RmNotificationInfo();
        // Seeds one notification and, below, one friend row, so that logout has Realm data to
        // wipe.
        notification.setCreateAt(100);
        realm.copyToRealmOrUpdate(notification);
        Store.UserCard friend = new Store.UserCard();
        friend.profile = store.newUser("86", "13900000004", "finn", "Finn").profile;
        // Round-trips the card through Gson to build an RmFriendInfo from the same field names.
        realm.copyToRealm(new Gson().fromJson(new Gson().toJson(friend), RmFriendInfo.class));
        realm.commitTransaction();

        Activity mine = launch(MineActivity.class);
        click(mine, R.id.rlayout_fragment_mine_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: once the looper runs, the dialog is gone and the token is
        // unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(token, SpProvider.getAuthToken());

        click(mine, R.id.rlayout_fragment_mine_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logs out, and Entrance starts while Me finishes.
        waitForStart(EntranceActivity.class);
        assertTrue(mine.isFinishing());
        assertEquals("", SpProvider.getAuthToken());
        assertEquals("", SpProvider.getUserId());
        assertFalse(SpProvider.isFirstSettings());
        assertFalse(SpProvider.isFirstSuggest());
        assertEquals(0, SpProvider.getNotificationCount());
        assertTrue(ProfileSp.getAllValues(app).isEmpty());
        // The realm opened before logout is reused to check that both tables are now empty.
        assertTrue(realm.where(RmNotificationInfo.class).findAll().isEmpty());
        assertTrue(realm.where(RmFriendInfo.class).findAll().isEmpty());
        realm.close();
        try {
            // The Store must refuse the old token with TOKEN_INVALID, which shows logout reached
            // the Store and not just local storage.
            store.auth(token);
            fail("the old token still works");
        } catch (Store.ApiError e) {
            assertEquals(Store.TOKEN_INVALID, e.code);
        }
        // Consumes the Entrance activity that logout started.
        next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
