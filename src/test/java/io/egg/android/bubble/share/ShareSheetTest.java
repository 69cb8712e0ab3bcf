/*
 * Drives the feed's invite sheet under Robolectric. A test signs a user in, builds the feed
 * activity, taps the invite button and then taps a share target. It checks the intents handed to
 * the target app, the toasts shown and whether the sheet closes. openFeed must run before invite,
 * because the sheet is opened from a set-up feed, and invite reads the newest dialog from
 * ShadowDialog. Installed apps are simulated by adding package records to the shadow package
 * manager. Started activities are drained one at a time from the shadow application, so each read
 * returns the launch that followed the previous read.
 */
package io.egg.android.bubble.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.WeChat;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.video.VideoShowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareSheetTest extends BubbleTestCase {

    /** The feed of a signed-in user who allowed its permissions, past the first-run guide. */
    private ActivityController<VideoShowActivity> openFeed() {
        signedIn("13800000001", "alice");
        SpProvider.setFirstGuide(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ActivityController<VideoShowActivity> feed = Robolectric.buildActivity(VideoShowActivity.class).setup();
        // Advances the scheduler by 500 ms so that work the feed posted during setup has run
        // before any test taps it.
        idleFor(500);
        return feed;
    }

    /** Taps the feed's invite button and returns the sheet it opens, laid out. */
    private Dialog invite(Activity feed) {
        click(feed, R.id.btn_fragment_video_invite);
        // Lets the click's posted work run for 100 ms so that the sheet is showing before the
        // latest dialog is read.
        idleFor(100);
        // getLatestDialog returns the most recently shown dialog, so a later invite on the same
        // feed yields the new sheet and not a closed one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * Positions follow the grid order asserted in the first test: 0 is the WeChat chat, 1 is
     * WeChat moments and 2 is Weibo. getChildAt sees only laid-out children, so the sheet must be
     * showing.
     */
    private static void tapPlatform(Dialog sheet, int position) {
        ((GridView) sheet.findViewById(R.id.share_gv)).getChildAt(position).performClick();
    }

    private static String text(Dialog sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteShowsMyCardAndPlatformsAndCancelCloses() {
        VideoShowActivity feed = openFeed().get();
        Dialog sheet = invite(feed);
        assertEquals("alice", text(sheet, R.id.name_tv));
        GridView grid = (GridView) sheet.findViewById(R.id.share_gv);
        // Exactly three targets; the positions tapped in the other tests depend on this count and
        // order.
        assertEquals(3, grid.getChildCount());
        assertEquals(feed.getString(R.string.share_wx_talk), ((TextView) grid.getChildAt(0).findViewById(R.id.share_tv)).getText());
        assertEquals(feed.getString(R.string.share_wx_friends), ((TextView) grid.getChildAt(1).findViewById(R.id.share_tv)).getText());
        assertEquals(feed.getString(R.string.share_weibo), ((TextView) grid.getChildAt(2).findViewById(R.id.share_tv)).getText());
        sheet.findViewById(R.id.cancel_button).performClick();
        assertFalse(sheet.isShowing());
        // Neither the closed sheet nor WeChat's manager holds on to the feed.
        idleFor(0);
        // Reads the private static field by its name through reflection, so renaming it in
        // ShareBottomSheetHelper breaks this check.
        assertNull(ReflectionHelpers.getStaticField(ShareBottomSheetHelper.class, "instance"));
        // The manager is a singleton reached through the feed; whatever context it keeps must not
        // be the activity itself.
        assertFalse(ReflectionHelpers.<Object>getField(WxManager.getInstance(feed), "context") instanceof Activity);
    }

    /** Without WeChat or Weibo on the phone, each item toasts that its app is missing. */
    @Test
    public void eachPlatformWithoutItsAppToastsAndCloses() {
        VideoShowActivity feed = openFeed().get();
        // Expected toast for each grid position; both WeChat entries use the same message.
        int[] toasts = {R.string.wx_not_install, R.string.wx_not_install, R.string.weibo_not_install};
        for (int position = 0; position < toasts.length; position++) {
            // Cleared each round so that the latest toast comes from this tap and not the previous
            // one.
            ShadowToast.reset();
            // A fresh sheet each round, because tapping a target closes the sheet.
            Dialog sheet = invite(feed);
            tapPlatform(sheet, position);
            assertEquals(feed.getString(toasts[position]), ShadowToast.getTextOfLatestToast());
            assertFalse(sheet.isShowing());
        }
        // With neither app installed, no round may have launched any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void weChatReceivesMyIdAsTextForAChatAndMyCardAsAnImageForMoments() {
        WeChat.install(app);
        VideoShowActivity feed = openFeed().get();
        tapPlatform(invite(feed), 0);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(WeChat.PACKAGE, sent.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras, the bundle the receiving app reads.
        SendMessageToWX.Req text = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, text.scene);
        // The chat message is the share_text string followed by the user's name inside corner
        // brackets.
        assertEquals(feed.getString(R.string.share_text) + "「alice」", ((WXTextObject) text.message.mediaObject).text);

        // Second sheet on the same feed; the first intent was already consumed, so the next read
        // returns the one from this tap.
        tapPlatform(invite(feed), 1);
        sent = shadowOf(app).getNextStartedActivity();
        assertEquals(WeChat.PACKAGE, sent.getComponent().getPackageName());
        SendMessageToWX.Req image = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, image.scene);
        // Only checks that the image bytes are non-empty, not what they show.
        assertTrue(((WXImageObject) image.message.mediaObject).imageData.length > 0);
        // The success path shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
    }

    /** A picture whose thumbnail is still over 32 KiB at JPEG quality 0 (noise, 320 wide and very tall). */
    @Test
    public void aVeryTallImageStillReachesMoments() {
        WeChat.install(app);
        // A 320 by 3000 picture of random colours; noise barely compresses, so even the thumbnail
        // stays large.
        int[] noise = new int[320 * 3000];
        // The fixed seed keeps the pixels, and so the encoded sizes, the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < noise.length; i++) {
            // ORing in 0xff000000 sets alpha to fully opaque while the colour bits stay random.
            noise[i] = 0xff000000 | random.nextInt();
        }
        // Calls the manager directly with the application as context, bypassing the sheet; the
        // call must report success.
        assertTrue(WxManager.getInstance(app).shareImageToTimeline(Bitmap.createBitmap(noise, 320, 3000, Bitmap.Config.ARGB_8888)));
        SendMessageToWX.Req image = new SendMessageToWX.Req(shadowOf(app).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, image.scene);
        // The oversized thumbnail has to be passed on rather than the share being refused.
        assertTrue(image.message.thumbData.length > 32 * 1024);
    }

    @Test
    public void weiboReceivesMyCardAsAnImage() {
        // A bare package record is enough for the app to treat Weibo as installed.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        VideoShowActivity feed = openFeed().get();
        Dialog sheet = invite(feed);
        tapPlatform(sheet, 2);
        assertFalse(sheet.isShowing());
        // The code text is read after dismissal; the view still exists and must show
        // share_else_str after the Weibo tap.
        assertEquals(feed.getString(R.string.share_else_str), text(sheet, R.id.code_txt_tv));

        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.sina.weibo", share.getPackage());
        // Only the image is shared; there is no text extra.
        assertNull(share.getStringExtra(Intent.EXTRA_TEXT));
        // The stream Uri's path must name a real file with content on disk.
        File image = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.length() > 0);
    }

    /** The sheet belongs to the feed on screen, also after the first feed is gone (the system reclaimed it). */
    @Test
    public void aNewFeedOpensItsOwnSheet() {
        ActivityController<VideoShowActivity> first = openFeed();
        Dialog old = invite(first.get());
        // Takes the first feed through its whole lifecycle to destruction before a second feed is
        // built.
        first.pause().stop().destroy();
        VideoShowActivity feed = Robolectric.buildActivity(VideoShowActivity.class).setup().get();
        idleFor(500);
        Dialog sheet = invite(feed);
        // Fails if the same dialog object were returned for the new feed.
        assertNotSame(old, sheet);
        assertEquals("alice", text(sheet, R.id.name_tv));
    }

    @Test
    public void qqEntrySharesTheImageThroughQqToastsItsResultAndCloses() throws Exception {
        VideoShowActivity feed = openFeed().get();
        // A three-byte file in the cache directory serves as the image; only its path matters
        // here.
        File image = new File(feed.getCacheDir(), "card.jpg");
        FileOutputStream output = new FileOutputStream(image);
        output.write(new byte[] {1, 2, 3});
        output.close();

        // QQ is not installed yet, so the started activity must finish at once and share_fail is
        // toasted.
        QQManager.getInstance(feed).shareImageToQQ(feed, image.getPath());
        assertTrue(next().isFinishing());
        assertEquals(feed.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers QQ so that the second attempt hands the image over instead of failing.
        shadowOf(app.getPackageManager()).installPackage(qq);
        QQManager.getInstance(feed).shareImageToQQ(feed, image.getPath());
        Activity entry = next();
        Intent handOver = shadowOf(entry).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", handOver.getPackage());
        // The handed-over stream is a file Uri for the same path that was passed in.
        assertEquals(Uri.fromFile(image), handOver.getParcelableExtra(Intent.EXTRA_STREAM));
        assertFalse(entry.isFinishing());
        // Simulates QQ returning RESULT_OK to the entry activity, which must then toast success
        // and finish.
        shadowOf(entry).receiveResult(handOver, Activity.RESULT_OK, new Intent());
        assertEquals(feed.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
