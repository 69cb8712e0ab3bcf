/*
 * Walks through the first-run guide in two forms: as a GuideDialog shown over the video feed, and
 * as the separate GuideActivity. Both tests use enterThroughThePages to page to the end and tap
 * enter. They then check that SpProvider.isFirstGuide is set and what the user sees next. For the
 * dialog that is the feed with no guide coming back on resume. For the screen it is a start of
 * VideoShowActivity.
 */
package io.egg.android.bubble.guide;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.video.VideoShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends BubbleTestCase {

    /** Swipes through the three pages: the enter button appears on the last, and is tapped. */
    private static void enterThroughThePages(ViewPager pager, View enter) {
        // The pager must hold exactly three pages, because the loop below advances twice and
        // expects the last page to show the button.
        assertEquals(3, pager.getAdapter().getCount());
        // Before each move the button must still be invisible. It is checked on page 0, the pager
        // moves to 1, it is checked on page 1, and the pager moves to 2, the last page.
        for (int page = 0; page < 2; page++) {
            assertEquals(View.INVISIBLE, enter.getVisibility());
            pager.setCurrentItem(page + 1);
        }
        assertEquals(View.VISIBLE, enter.getVisibility());
        // Idling before the click lets the page change's posted work settle. Idling after it lets
        // the click's effects (dismissal, flag write, next screen) finish before the caller
        // asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGuideShowsOverTheFeedUntilEntered() {
        signedIn("13800000001", "alice");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ActivityController<VideoShowActivity> feed = Robolectric.buildActivity(VideoShowActivity.class).setup();
        Dialog guide = null;
        // Keeps the last GuideDialog in the list of dialogs shown so far and passes over any other
        // dialog the feed may have shown.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            guide = shown instanceof GuideDialog ? shown : guide;
        }
        assertTrue(guide.isShowing());

        // back only puts it off until the feed comes back
        guide.onBackPressed();
        assertFalse(guide.isShowing());
        // A pause and resume of the feed is what brings the dismissed guide back, so back alone
        // never marks it as seen.
        feed.pause().resume();
        assertTrue(guide.isShowing());

        enterThroughThePages((ViewPager) guide.findViewById(R.id.guide_pager), guide.findViewById(R.id.button_entry));
        assertFalse(guide.isShowing());
        assertTrue(SpProvider.isFirstGuide());
        // Once the guide has been entered and the flag set, the same pause and resume must not
        // show it again.
        feed.pause().resume();
        assertFalse(guide.isShowing());
    }

    @Test
    public void theGuideScreenEntersThroughTheLaunchCheck() throws Exception {
        signedIn("13800000001", "alice");
        GuideActivity guide = launch(GuideActivity.class);
        enterThroughThePages((ViewPager) guide.findViewById(R.id.guide_pager), guide.findViewById(R.id.button_entry));
        assertTrue(SpProvider.isFirstGuide());
        // Entering from the standalone screen sets the same flag as the dialog and then has to
        // start the feed.
        waitForStart(VideoShowActivity.class);
    }
}
