/*
 * Drives MineHomeActivity, reached from MineActivity's "me" row. It covers inline editing of the
 * nickname and introduction, whose saves are triggered by focus changes. It also covers a camera
 * avatar routed through MediaProvider and ClipImageActivity, and a camera result arriving after
 * the app's statics were emptied. CreateMineTest's avatar helpers are reused, so the sheet, clip
 * step and stored-URL check are the same as on first run. Server effects are polled on the Store
 * user with waitUntil, because saves answer asynchronously.
 */
package io.egg.android.bubble.homepage;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.MediaProvider;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.user.mine.MineActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Store;

import static io.egg.android.bubble.homepage.CreateMineTest.albumImage;
import static io.egg.android.bubble.homepage.CreateMineTest.avatarStored;
import static io.egg.android.bubble.homepage.CreateMineTest.clipAndReturn;
import static io.egg.android.bubble.homepage.CreateMineTest.openAvatarSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineHomeTest extends BubbleTestCase {

    /**
     * Me → My homepage: the pencils focus their field; leaving the nickname sends it, tapping outside sends the
     * introduction; the server and the stored profile hold both.
     */
    @Test
    public void editNicknameAndIntroduction() throws Exception {
        final Store.User me = signedIn("13900000002", "dave").profile;
        Activity home = openMineHome();
        // The signed-in user shows username "dave" in the ID field and nickname "nick-dave" in the
        // editable field.
        assertEquals("dave", ((TextView) home.findViewById(R.id.buble_tv)).getText().toString());
        EditText nickname = (EditText) home.findViewById(R.id.nickname_et);
        EditText introduction = (EditText) home.findViewById(R.id.descrip_et);
        assertEquals("nick-dave", nickname.getText().toString());

        click(home, R.id.nickname_edit_imv);
        assertTrue(nickname.hasFocus());
        nickname.setText("Dave");
        // Tapping the introduction's pencil moves focus off the nickname, and losing focus is what
        // sends the nickname. Hence the wait for the server right after.
        click(home, R.id.descrip_edit_imv);
        assertTrue(introduction.hasFocus());
        waitUntil("the nickname on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Dave".equals(me.nickname);
            }
        });
        introduction.setText("I film birds");
        // Tapping the container takes focus from the introduction, which sends it. Both the server
        // and the stored profile must then hold it.
        click(home, R.id.containner_layout);
        assertFalse(introduction.hasFocus());
        waitUntil("the introduction on the server and in the profile", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "I film birds".equals(me.introduction)
                        && "I film birds".equals(ProfileSpProvider.getBean().getUserInfo().getIntroduction());
            }
        });
        assertEquals("Dave", ProfileSpProvider.getBean().getUserInfo().getNickname());
        // The nickname reached the stored profile too, and editing it left the username unchanged.
        assertEquals("dave", me.username);
    }

    /** My homepage's avatar from the camera app, clipped and uploaded; the next visit loads it from the server. */
    @Test
    public void avatarFromCameraIsUploadedAndLoadsOnReturn() throws Exception {
        // MediaProvider is registered under the MediaStore authority so the camera's EXTRA_OUTPUT
        // URI can be mapped to a real file through media.file.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Store.User me = signedIn("13900000002", "dave").profile;
        Activity home = openMineHome();
        PopupWindow popup = openAvatarSheet(home);
        popup.getContentView().findViewById(R.id.btn_camera).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = media.file(output);
        // The camera app is played by copying a 300 by 500 image into the output file and
        // answering RESULT_OK with no data, as a camera given EXTRA_OUTPUT does.
        Files.copy(albumImage(app, 300, 500).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // The clip screen must receive the photo's file URI, not the content URI the camera was
        // given.
        clipAndReturn(home, Uri.fromFile(photo));
        waitUntil("the avatar on the server and in the profile", avatarStored(me));
        home.finish();

        // A fresh visit has to load the avatar from the server. A width of 300, matching the
        // photo's narrower side, tells the loaded image apart from any placeholder.
        final ImageView avatar = (ImageView) openMineHome().findViewById(R.id.avator_imv);
        waitUntil("the avatar loaded from the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(200); // Picasso hands its loads to the screen in batches, 200 ms apart
                Drawable shown = avatar.getDrawable();
                return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 300;
            }
        });
    }

    /** The system ended the app while the camera app was in front: the restarted app lets the photo go and stays. */
    @Test
    public void cameraResultAfterTheAppWasEnded() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        signedIn("13900000002", "dave");
        Activity home = openMineHome();
        openAvatarSheet(home).getContentView().findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        // The camera result then arrives with no photo file known. The screen must let it go
        // without finishing.
        AvatarBiz.photoFile = null; // a new process starts with its statics empty
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertFalse(home.isFinishing());
    }

    private Activity openMineHome() throws Exception {
        // The home page is reached the way a user does it, from the "me" row of MineActivity, and
        // the started screen is returned.
        Activity mine = launch(MineActivity.class);
        click(mine, R.id.rlayout_fragment_mine_me);
        waitForStart(MineHomeActivity.class);
        return next();
    }
}
