/*
 * Drives the sign-in and sign-up screens end to end under Robolectric against the Store backend.
 * Each test launches Entrance and taps through to Login or Register, then asks for a code and
 * reads the code the Store recorded. It types that code and checks the screen started next, the
 * session values SpProvider keeps, and the Store's own user and token records. The helpers at the
 * end wrap the polling and view access the tests share, and waitForCode compares against the code
 * sent before, so a resend is told apart from the first send.
 */
package io.egg.android.bubble.user.entrance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSp;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.homepage.CreateMineActivity;
import io.egg.android.bubble.video.VideoShowActivity;
import io.egg.android.bubble.webview.WebViewActivity;
import io.egg.android.bubble.webview.WebViewIntentKey;
import io.intercom.android.sdk.Intercom;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends BubbleTestCase {

    /**
     * The same number serves every test. The first two tests rely on no user holding it yet, and
     * the voice-code test creates one with it first.
     */
    private static final String PHONE = "13900000001";

    /** Entrance → login: the code the stand-in sent signs a new user in, who lands on CreateMine. */
    @Test
    public void newUserSignsInWithSmsCodeAndLandsOnCreateMine() throws Exception {
        Activity login = openFromEntrance(R.id.btn_entrance_login, LoginActivity.class);
        type(login, R.id.edit_layout_phone_sms_phone, PHONE);
        click(login, R.id.text_layout_phone_sms_get);
        // A null previous code means any code the Store records for the number counts.
        String code = waitForCode("86", PHONE, null);
        // Right after a send, the get-code button shows its countdown text and is disabled, and OK
        // stays disabled until a code is typed.
        assertEquals("30秒", text(login, R.id.text_layout_phone_sms_get));
        assertFalse(login.findViewById(R.id.text_layout_phone_sms_get).isEnabled());
        assertFalse(login.findViewById(R.id.btn_login_ok).isEnabled());

        type(login, R.id.edit_layout_phone_sms_verification, code);
        assertTrue(login.findViewById(R.id.btn_login_ok).isEnabled());
        click(login, R.id.btn_login_ok);
        waitForStart(CreateMineActivity.class);

        // Login finishes itself when it routes onward, so going back does not return to it.
        assertTrue(login.isFinishing());
        Store.User user = store.userByPhone("86", PHONE);
        // assertSame: the token saved locally must resolve in the Store to the very user record
        // created for this phone.
        assertSame(user, store.auth(SpProvider.getAuthToken()));
        // A new user is stored with an empty user id and isFirstSettings false, unlike the
        // returning user in the voice-code test, who gets "bob" and true.
        assertEquals("", SpProvider.getUserId());
        assertFalse(SpProvider.isFirstSettings());
        assertEquals(user.createdAt, ProfileSpProvider.getBean().getUserInfo().getCreatedAt());
        // The profile is kept encrypted: its plain JSON is nowhere in the preferences file.
        Object stored = ProfileSp.getAllValues(app).get(ProfileSp.profileBeanKey);
        assertFalse(String.valueOf(stored).contains("created_at"));
    }

    /** An empty phone asks for it and sends nothing; a wrong code shows the server's message and stores nothing. */
    @Test
    public void emptyPhoneAndWrongCodeStoreNothing() throws Exception {
        Activity login = openFromEntrance(R.id.btn_entrance_login, LoginActivity.class);
        click(login, R.id.text_layout_phone_sms_get);
        // With no phone, the get-code tap only shows a toast. assertToast then resets the toast
        // shadow, so the next check cannot pass on this same toast.
        assertToast(app.getString(R.string.tip_layout_phone_sms_phone_null));
        type(login, R.id.edit_layout_phone_sms_verification, "123456");
        click(login, R.id.btn_login_ok);
        // OK with a code but no phone gives the same toast.
        assertToast(app.getString(R.string.tip_layout_phone_sms_phone_null));
        // Nothing was sent: the Store holds no code for the number.
        assertNull(store.lastCode("86", PHONE));

        type(login, R.id.edit_layout_phone_sms_phone, PHONE);
        click(login, R.id.text_layout_phone_sms_get);
        String code = waitForCode("86", PHONE, null);
        // Types a code that surely differs from the real one: if the sent code happens to be
        // 123456, 654321 is typed instead.
        type(login, R.id.edit_layout_phone_sms_verification, code.equals("123456") ? "654321" : "123456");
        click(login, R.id.btn_login_ok);
        // The error comes back only after the request reaches the Store, so the toast is polled
        // rather than asserted at once.
        waitUntil("the server's message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No activity was started, and nothing was kept, neither in local preferences nor as a
        // user in the Store.
        assertNull(nextName());
        assertFalse(login.isFinishing());
        assertEquals("", SpProvider.getAuthToken());
        assertTrue(ProfileSp.getAllValues(app).isEmpty());
        assertNull(store.userByPhone("86", PHONE));
    }

    /**
     * A returning user picks another country code; when the countdown ends, the dialog's voice call sends a fresh
     * code, which signs in and routes to the feed as the launch does.
     */
    @Test
    public void voiceCodeAfterCountdownSignsReturningUserInToFeed() throws Exception {
        // Creating the user leaves a code in the Store, which is saved as first so that
        // waitForCode waits for a newly sent one rather than returning this one.
        store.newUser("852", PHONE, "bob", "Bob");
        String first = store.lastCode("852", PHONE);
        Activity login = openFromEntrance(R.id.btn_entrance_login, LoginActivity.class);
        ((Spinner) login.findViewById(R.id.spinner_layout_phone_region)).setSelection(1);
        // Lets the spinner's selection callback run before the phone is typed.
        idleFor(100);
        type(login, R.id.edit_layout_phone_sms_phone, PHONE);
        click(login, R.id.text_layout_phone_sms_get);
        String sms = waitForCode("852", PHONE, first);

        // Advances past the 30-second countdown. The button then shows its retry text and is
        // enabled again, and a dialog offering the voice call is up.
        idleFor(30000);
        assertEquals("重新验证", text(login, R.id.text_layout_phone_sms_get));
        assertTrue(login.findViewById(R.id.text_layout_phone_sms_get).isEnabled());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button asks for a voice code. Passing sms as the previous code makes the
        // wait end only when a different code is recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String voice = waitForCode("852", PHONE, sms);

        type(login, R.id.edit_layout_phone_sms_verification, voice);
        click(login, R.id.btn_login_ok);
        // A returning user goes to the video feed, and the stored id, both first flags and the
        // nickname are taken from the Store's record.
        waitForStart(VideoShowActivity.class);
        assertEquals("bob", SpProvider.getUserId());
        assertTrue(SpProvider.isFirstSettings());
        assertTrue(SpProvider.isFirstSuggest());
        assertEquals("Bob", ProfileSpProvider.getBean().getUserInfo().getNickname());
    }

    /** Entrance → register: the invitation code is asked for; sign-up succeeds and signs in with the same code. */
    @Test
    public void signUpThenSignsInAutomatically() throws Exception {
        Activity register = openFromEntrance(R.id.btn_entrance_register, RegisterActivity.class);
        // Intercom is registered while Register shows, and no longer registered once the sign-up
        // completes.
        assertTrue(Intercom.client().isRegistered());
        type(register, R.id.edit_layout_phone_sms_phone, PHONE);
        click(register, R.id.text_layout_phone_sms_get);
        String code = waitForCode("86", PHONE, null);
        assertFalse(register.findViewById(R.id.btn_register_ok).isEnabled());
        type(register, R.id.edit_layout_phone_sms_verification, code);
        click(register, R.id.btn_register_ok);
        // Without an invitation code, OK only shows a toast and no user is created.
        assertToast(app.getString(R.string.tip_register_invite_null));
        assertNull(store.userByPhone("86", PHONE));

        type(register, R.id.edit_register_invite, "EGG2017");
        click(register, R.id.btn_register_ok);
        waitForStart(CreateMineActivity.class);
        assertTrue(register.isFinishing());
        // The sign-up also signed in: the saved token resolves to the newly created user.
        assertSame(store.userByPhone("86", PHONE), store.auth(SpProvider.getAuthToken()));
        assertFalse(Intercom.client().isRegistered());
    }

    /** The protocol text's two links open their pages in the web screen; the question link opens the support chat. */
    @Test
    public void registerLinksOpenPagesAndSupportChat() throws Exception {
        Activity register = openFromEntrance(R.id.btn_entrance_register, RegisterActivity.class);
        TextView protocol = (TextView) register.findViewById(R.id.text_fragment_register_protocol);
        Spanned text = (Spanned) protocol.getText();
        String[] links = {"隐私政策", "服务条款"};
        String[] pages = {"https://app.example/privacy-policy.html", "https://app.example/terms-of-service.html"};
        // For each link text, finds where it starts in the spanned text and clicks the
        // ClickableSpan covering it. It then checks that the web screen was started with the
        // matching page.
        for (int i = 0; i < 2; i++) {
            int at = text.toString().indexOf(links[i]);
            text.getSpans(at, at + links[i].length(), ClickableSpan.class)[0].onClick(protocol);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra(WebViewIntentKey.urlKey));
        }

        // Compares the count before and after, so messenger openings earlier in the test do not
        // matter.
        int chats = Intercom.client().getMessengerCount();
        click(register, R.id.text_register_question);
        assertEquals(chats + 1, Intercom.client().getMessengerCount());
    }

    /**
     * Launches Entrance, taps the given button and waits for the target screen. next() returns
     * that started activity, which the caller then drives.
     */
    protected Activity openFromEntrance(int button, Class<? extends Activity> screen) throws Exception {
        Activity entrance = launch(EntranceActivity.class);
        click(entrance, button);
        waitForStart(screen);
        return next();
    }

    /** Waits until the stand-in has sent the phone a code other than the previous one, and returns it. */
    protected String waitForCode(final String countryCode, final String phone, final String previous) throws Exception {
        // Polls until the Store holds a code for the number that is not equal to previous.
        waitUntil("a code sent to " + phone, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String code = store.lastCode(countryCode, phone);
                return code != null && !code.equals(previous);
            }
        });
        // Reads the code again after the wait. It is the value the condition saw, unless another
        // send landed in between.
        return store.lastCode(countryCode, phone);
    }

    /**
     * Resetting after the check means a later assertToast with the same text needs a new toast to
     * pass.
     */
    protected static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /**
     * Sets the text directly, which runs the field's text watchers as typing would, so the enabled
     * state of the buttons updates.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
