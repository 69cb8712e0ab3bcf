/*
 * Drives CreateMineActivity, the first-run profile screen, against the in-process Store. It covers
 * choosing a gender and typing an ID and nickname, the empty-field and taken-ID refusals, and an
 * album avatar that is clipped by ClipImageActivity and uploaded. The static helpers here are
 * shared with MineHomeTest, so the avatar sheet, clip step and stored-URL check behave the same on
 * both screens. Server effects are read straight off the Store's user objects, and local effects
 * off ProfileSpProvider and SpProvider.
 */
package io.egg.android.bubble.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.suggest.SuggestActivity;
import io.egg.android.bubble.video.ClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateMineTest extends BubbleTestCase {

    /** First run after sign-in: pick a gender, an ID and a nickname; the server holds them and Suggest opens. */
    @Test
    public void setUpProfileThenSuggest() throws Exception {
        Store.User me = newlySignedIn();
        Activity screen = launch(CreateMineActivity.class);
        // Woman starts selected with the float background; tapping man swaps the two backgrounds.
        assertEquals(R.drawable.bg_sign_float, background(screen, R.id.text_woman));
        click(screen, R.id.text_man);
        assertEquals(R.drawable.bg_sign_float, background(screen, R.id.text_man));
        assertEquals(R.drawable.bg_sign_float_gray, background(screen, R.id.text_woman));
        // The ID is typed with surrounding spaces while the server ends up with "carol", so the
        // screen trims the ID before sending it.
        type(screen, R.id.edit_create_mine_id, " carol ");
        type(screen, R.id.nickname_et, "Carol");
        click(screen, R.id.btn_create_mine_ok);

        waitForStart(SuggestActivity.class);
        // A successful save finishes this screen as Suggest starts, so back cannot return to it.
        assertTrue(screen.isFinishing());
        assertEquals("carol", me.username);
        assertEquals("Carol", me.nickname);
        assertEquals("male", me.gender);
        assertEquals("carol", ProfileSpProvider.getBean().getUserInfo().getUserId());
        // The first-settings flag set here is what LaunchTest shows routing later launches past
        // this screen.
        assertTrue(SpProvider.isFirstSettings());
    }

    /** An empty ID or nickname is asked for; an ID another user holds is refused with the server's message. */
    @Test
    public void emptyAndTakenIdStoreNothing() throws Exception {
        // Another user takes the ID "carol" first, so the final save in this test must be refused.
        store.newUser("86", "13900000009", "carol", "Carol");
        Store.User me = newlySignedIn();
        Activity screen = launch(CreateMineActivity.class);
        type(screen, R.id.nickname_et, "Carol");
        click(screen, R.id.btn_create_mine_ok);
        // The empty ID is reported even with a nickname present. The empty nickname is then
        // reported with the ID filled, so each field is checked on its own.
        assertEquals(app.getString(R.string.tip_create_mine_id_null), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_create_mine_id, "carol");
        type(screen, R.id.nickname_et, "");
        click(screen, R.id.btn_create_mine_ok);
        assertEquals(app.getString(R.string.tip_create_mine_nickname_null), ShadowToast.getTextOfLatestToast());

        type(screen, R.id.nickname_et, "Carol");
        click(screen, R.id.btn_create_mine_ok);
        // The refusal comes back from the server asynchronously, so the toast is polled for rather
        // than read at once.
        waitUntil("the server's message", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该Bubble ID已被占用".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the refusal no screen was started, the Store user and stored profile still have no
        // ID or nickname, and first-settings stays false.
        assertNull(nextName());
        assertNull(me.username);
        assertNull(me.nickname);
        assertNull(ProfileSpProvider.getBean().getUserInfo().getUserId());
        assertFalse(SpProvider.isFirstSettings());
    }

    /** The avatar from an album image: clipped, shown, uploaded; the URL the server returns is stored. */
    @Test
    public void avatarFromAlbumIsClippedUploadedAndStored() throws Exception {
        Store.User me = newlySignedIn();
        Activity screen = launch(CreateMineActivity.class);
        PopupWindow popup = openAvatarSheet(screen);
        // Opening the sheet dims the window to alpha 0.5. Choosing photo closes the sheet and
        // restores alpha 1.
        assertEquals(0.5f, screen.getWindow().getAttributes().alpha, 0f);
        popup.getContentView().findViewById(R.id.btn_photo).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0f);

        // The photo button starts a chooser whose EXTRA_INTENT wraps an ACTION_PICK on external
        // images. The album's answer is delivered against the chooser intent, the one the screen
        // actually started.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        File album = albumImage(app, 600, 400);
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));

        clipAndReturn(screen, Uri.fromFile(album));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.avator_imv)).getDrawable()).getBitmap();
        // A 600 by 400 album image is shown as 400 by 400, a square the size of the shorter side.
        assertEquals(400, shown.getWidth());
        assertEquals(400, shown.getHeight());
        waitUntil("the avatar on the server and in the profile", avatarStored(me));
        // The media key is the URL's last path segment. The bytes 0xFF 0xD8 are the JPEG start
        // marker, so the PNG from the album was re-encoded as JPEG for upload.
        Store.Media media = store.media(me.avatarUrl.substring(me.avatarUrl.lastIndexOf('/') + 1));
        assertEquals("image/jpeg", media.contentType);
        assertEquals((byte) 0xFF, media.data[0]);
        assertEquals((byte) 0xD8, media.data[1]);
    }

    /** A user just signed in through the stand-in, with no Bubble ID yet, as LoginBiz leaves the phone. */
    protected Store.User newlySignedIn() {
        // The code from sendCode is passed straight to signIn. The token and the profile, which
        // has no username yet, are then written where the app keeps them.
        Store.Login login = store.signIn("86", "13900000001", store.sendCode("86", "13900000001"));
        SpProvider.setAuthToken(login.token());
        ProfileSpProvider.mergeUserInfo(userInfo(login.profile));
        return login.profile;
    }

    /** Taps the avatar, allows the camera and storage when Android asks, and returns the bottom sheet shown. */
    static PopupWindow openAvatarSheet(Activity screen) {
        click(screen, R.id.avator_imv);
        // The avatar tap must ask for camera and storage together, in that order. Robolectric
        // doesn't deliver the permission callback itself, so the grant is applied to the
        // application and the callback is invoked by hand with the same request code.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        shadowOf(screen.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /** An image in the phone's album, as a gallery app would hand it over. */
    static File albumImage(Context context, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The image is filled with one color and written as PNG to album.png in the app's external
        // files directory, replacing the file from any earlier call.
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(context.getExternalFilesDir(null), "album.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Follows the app to the clip screen for that image, taps OK there and hands its result back to the screen. */
    static void clipAndReturn(Activity screen, Uri image) {
        ShadowActivity.IntentForResult clip = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        assertEquals(image, clip.intent.getData());
        // The clip screen is built from the exact intent the caller started. Its OK must finish it
        // with RESULT_OK, and its result intent is fed back to the caller as if it came from the
        // system.
        Activity clipper = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().get();
        click(clipper, R.id.btn_clip_ok);
        assertTrue(clipper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
        shadowOf(screen).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
    }

    /** Whether the server holds an avatar for the user and the stored profile has its URL. */
    static Callable<Boolean> avatarStored(final Store.User me) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // True only when the server holds an avatar URL and the stored profile has the
                // same one, so both the upload and the local save have happened.
                return me.avatarUrl != null
                        && me.avatarUrl.equals(ProfileSpProvider.getBean().getUserInfo().getAvatarUrl());
            }
        };
    }

    static int background(Activity activity, int id) {
        // Returns the resource id the view's background drawable was created from. This tells the
        // selected and gray states apart.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Sets the text directly, with no key events, as a single change to the field.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
