/*
 * Tests UserHomeActivity, another user's profile page, opened with a Bundle under
 * "to_userhome_extra" holding root_friend_info and optionally deliverer_friend_info. Each test
 * seeds the Store, builds the page with profile(), and waits for the relations request before
 * reading labels. The add button and the "more" sheet's block and report entries are checked on
 * the page's labels and on the Store's user objects. Refusals for the user's own profile must
 * leave the labels and the open sheet as they were.
 */
package io.egg.android.bubble.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserHomeTest extends BubbleTestCase {

    /** A video's creator reached through a friend: the profile, the chain me → deliverer → user, and "add". */
    @Test
    public void showsProfileAndChainThenAddsFriend() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.Login bob = store.newUser("86", "13800000002", "bob", "Bob");
        // Bob gets a male gender and the introduction the page shows; the nulls leave his other
        // fields as they are.
        store.updateProfile(bob.profile, "male", null, null, "hi there");
        Store.Login carol = store.newUser("86", "13800000003", "carol", "Carol");
        // Alice and Carol request each other, so Carol can be passed as the deliverer between
        // Alice and Bob.
        befriend(me, carol);
        final Activity home = profile(bob, carol);
        waitForRelations();
        assertEquals("Bob", text(home, R.id.text_topbox_title));
        assertEquals("Bubble号: bob", text(home, R.id.bubble_tv));
        assertEquals("简介: hi there", text(home, R.id.descrip_tv));
        assertEquals(R.drawable.icon_male, shadowOf(((ImageView) home.findViewById(R.id.gender_imv))
                .getDrawable()).getCreatedFromResId());
        // The chain reads top to bottom: the signed-in user's nickname, the deliverer, then the
        // profile's own user.
        assertEquals("nick-alice", text(home, R.id.friend_top_tv));
        assertEquals(View.VISIBLE, home.findViewById(R.id.deliverer_layout).getVisibility());
        assertEquals("Carol", text(home, R.id.friend_middle_tv));
        assertEquals("Bob", text(home, R.id.friend_root_tv));
        assertEquals("添加好友", text(home, R.id.friend_add_btn));

        click(home, R.id.friend_add_btn);
        waitUntil("the button to read added", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已添加".equals(text(home, R.id.friend_add_btn));
            }
        });
        // Once added, the button is disabled as well as relabelled, and the Store keeps the
        // request in Alice's requested set.
        assertFalse(home.findViewById(R.id.friend_add_btn).isEnabled());
        assertTrue(me.profile.requested.contains(bob.profile));
    }

    /** Without a deliverer the server's relations set the button: a friend shows as added; no introduction yet. */
    @Test
    public void friendShowsAsAdded() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.Login carol = store.newUser("86", "13800000003", "carol", "Carol");
        befriend(me, carol);
        Activity home = profile(carol, null);
        waitForRelations();
        // With no deliverer the button's state comes from the relations answer. A mutual friend
        // shows as added and disabled, and the deliverer row is gone.
        assertEquals("已添加", text(home, R.id.friend_add_btn));
        assertFalse(home.findViewById(R.id.friend_add_btn).isEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.deliverer_layout).getVisibility());
        // With no introduction only the label prefix is left. Carol never had a gender set, and
        // she is shown with the female icon.
        assertEquals("简介: ", text(home, R.id.descrip_tv));
        assertEquals(R.drawable.icon_femal, shadowOf(((ImageView) home.findViewById(R.id.gender_imv))
                .getDrawable()).getCreatedFromResId());
    }

    /** The "more" sheet blocks, its label flips, the server's is_block labels it next time, and it unblocks. */
    @Test
    public void blocksThenUnblocks() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.Login bob = store.newUser("86", "13800000002", "bob", "Bob");
        Dialog sheet = openSheet(profile(bob, null));
        assertEquals("屏蔽", text(sheet, R.id.blodk_tv));
        sheet.findViewById(R.id.blodk_tv).performClick();
        waitForToast("屏蔽成功");
        assertFalse(sheet.isShowing());
        // The dismissed sheet is inspected again: its own label has flipped right away, and the
        // Store holds the block.
        assertEquals("取消屏蔽", text(sheet, R.id.blodk_tv));
        assertTrue(me.profile.blocked.contains(bob.profile));

        // A new page builds a new sheet, so its "unblock" label here comes from the server's block
        // state, not from the previous sheet.
        sheet = openSheet(profile(bob, null));
        assertEquals("取消屏蔽", text(sheet, R.id.blodk_tv));
        sheet.findViewById(R.id.blodk_tv).performClick();
        waitForToast("取消屏蔽成功");
        assertFalse(sheet.isShowing());
        assertEquals("屏蔽", text(sheet, R.id.blodk_tv));
        assertTrue(me.profile.blocked.isEmpty());
    }

    /** Cancel closes the sheet; report records the report on the server. */
    @Test
    public void cancelsThenReports() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        Store.Login bob = store.newUser("86", "13800000002", "bob", "Bob");
        Activity home = profile(bob, null);
        Dialog sheet = openSheet(home);
        sheet.findViewById(R.id.cancel_tv).performClick();
        assertFalse(sheet.isShowing());

        sheet = openSheet(home);
        sheet.findViewById(R.id.report_tv).performClick();
        waitForToast("举报成功");
        assertFalse(sheet.isShowing());
        // Exactly one report is recorded, with Alice as reporter and Bob as the reported user.
        assertEquals(1, store.reports().size());
        assertEquals(me.profile, store.reports().get(0).reporter);
        assertEquals(bob.profile, store.reports().get(0).user);
    }

    /** My own profile (found by my ID): the server refuses "add" and "block", the screen shows why and stays. */
    @Test
    public void ownProfileRefusesAddAndBlock() throws Exception {
        Store.Login me = signedIn("13800000001", "alice");
        final Activity home = profile(me, null);
        waitForRelations();
        click(home, R.id.friend_add_btn);
        waitForToast("不能添加自己为好友");
        // When the server refuses, the add button keeps its label and stays clickable. After the
        // block refusal the sheet stays open with its label unchanged.
        assertEquals("添加好友", text(home, R.id.friend_add_btn));
        assertTrue(home.findViewById(R.id.friend_add_btn).isClickable());

        Dialog sheet = openSheet(home);
        sheet.findViewById(R.id.blodk_tv).performClick();
        waitForToast("不能屏蔽自己");
        assertTrue(sheet.isShowing());
        assertEquals("屏蔽", text(sheet, R.id.blodk_tv));
    }

    /** Turning the phone recreates the screen: the restored page still shows the user it was opened for. */
    @Test
    public void recreatedScreenKeepsTheProfile() throws Exception {
        signedIn("13800000001", "alice");
        Store.Login bob = store.newUser("86", "13800000002", "bob", "Bob");
        // A second page is built from the first page's intent and recreated, so the user shown
        // must survive recreation.
        Activity recreated = Robolectric.buildActivity(UserHomeActivity.class, profile(bob, null).getIntent())
                .setup().recreate().get();
        waitForRelations();
        assertEquals("Bob", text(recreated, R.id.text_topbox_title));
    }

    private Activity profile(Store.Login user, Store.Login deliverer) {
        Bundle data = new Bundle();
        // Store users are turned into UserInfo objects and stored as serializable extras. The
        // deliverer key is left out entirely when there is none.
        data.putSerializable("root_friend_info", userInfo(user.profile));
        if (deliverer != null) {
            data.putSerializable("deliverer_friend_info", userInfo(deliverer.profile));
        }
        Intent intent = new Intent(app, UserHomeActivity.class).putExtra("to_userhome_extra", data);
        return Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
    }

    /** The relations request shows a progress dialog until it is answered. */
    private void waitForRelations() throws Exception {
        waitUntil("the relations", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog is taken to be the relations progress dialog, so the page must
                // have shown one before this is polled.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    private Dialog openSheet(Activity home) throws Exception {
        // The wait comes first so the relations dialog has closed and the latest dialog after the
        // tap is the sheet.
        waitForRelations();
        click(home, R.id.text_topbox_more);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void befriend(Store.Login a, Store.Login b) {
        // Two one-way requests by username, one each way, make the pair mutual friends in the
        // Store.
        store.requestFriends(a.profile, Arrays.asList(b.profile.username));
        store.requestFriends(b.profile, Arrays.asList(a.profile.username));
    }

    /**
     * There are two overloads because Activity and Dialog each have findViewById but share no type
     * that declares it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
