/*
 * Base for the feed tests. Subclasses set me, create friends and their videos in the Store with
 * friend and video, open VideoShowActivity with openFeed, and read or wait on the top card of the
 * swipe stack. Waits poll through waitUntil, while taps idle the main looper at once.
 * ShadowKeyboardLayout and relayout let a test replay one layout pass with the bottom of the
 * window covered, as the soft keyboard would.
 */
package io.egg.android.bubble.video;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.framework.widget.flingswipe.SwipeFlingAdapterView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import standin.backend.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * The feed's tests: friends and their videos made through the backend stand-in, the feed opened as its user
 * would, and the top card read off the swipe stack.
 */
@Config(shadows = FeedTestCase.ShadowKeyboardLayout.class)
public abstract class FeedTestCase extends BubbleTestCase {

    /**
     * The signed-in user. Subclasses must set it before calling friend, which reads it.
     */
    protected Store.Login me;

    /** A user who asked me to be friends and whom I accepted. */
    protected Store.User friend(String phone, String username) {
        // The nickname is "nick-" plus the username, which is the text waitForTop matches.
        Store.Login friend = store.newUser("86", phone, username, "nick-" + username);
        // Requests in both directions make the friendship.
        store.requestFriends(friend.profile, Arrays.asList(me.profile.username));
        store.requestFriends(me.profile, Arrays.asList(username));
        return friend.profile;
    }

    protected static byte[] png() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 4x4 image as a real PNG, so anything that decodes the thumbnail gets valid
        // image data.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /** A video of the user with a PNG thumbnail and, when given, a caption right-aligned at y 640 of 1280. */
    protected Store.Video video(Store.User creator, String caption) throws Exception {
        String thumbnail = store.putMedia(png(), "image/png", "png");
        String media = store.putMedia(new byte[]{0, 0, 0, 24}, "video/mp4", "mp4");
        // The caption is pasted into the JSON text unescaped, so it must not contain quotes or
        // backslashes.
        JsonObject elements = caption == null ? null : new JsonParser().parse("{\"attributes\":{\"text\":\"" + caption
                + "\"},\"style\":{\"textAlignment\":\"right\",\"center\":{\"x\":0,\"y\":640},\"font\":{\"size\":17}}}")
                .getAsJsonObject();
        return store.createVideo(creator, media, thumbnail, elements);
    }

    /** Opens the feed of the signed-in user, who allows its permissions and has seen the guide. */
    protected ActivityController<VideoShowActivity> openFeed() {
        // Marks the guide as seen so the feed opens without the first-run guide.
        SpProvider.setFirstGuide(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start, resume and visible before returning.
        return Robolectric.buildActivity(VideoShowActivity.class).setup();
    }

    protected static VideoShowFragment fragment(VideoShowActivity activity) {
        return (VideoShowFragment) activity.getSupportFragmentManager().findFragmentByTag(VideoShowActivity.FRAGMENT_TAG);
    }

    protected static SwipeFlingAdapterView swipe(VideoShowActivity activity) {
        return (SwipeFlingAdapterView) activity.findViewById(R.id.swipe_layout_video_show);
    }

    /** The view of the top card (null before one is laid out). */
    protected static View top(VideoShowActivity activity) {
        return swipe(activity).getSelectedView();
    }

    protected static String topText(VideoShowActivity activity, int id) {
        View top = top(activity);
        // Null when there is no top card or the card lacks that view, so the waiting loops can
        // call it before the feed has loaded.
        return top == null || top.findViewById(id) == null ? null : ((TextView) top.findViewById(id)).getText().toString();
    }

    /** Taps the view as the user would; a tap takes effect once the main looper has run. */
    protected void tap(View view) {
        view.performClick();
        // Idling runs the work the tap posted, so its effect is in place when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the top card is a video of the user with that nickname. */
    protected void waitForTop(final VideoShowActivity activity, final String nickname) throws Exception {
        waitUntil("top card of " + nickname, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also needs the top card listener, so that a swipe the test makes next acts on
                // this card.
                return nickname.equals(topText(activity, R.id.text_layout_creator_nickname))
                        && swipe(activity).getTopCardListener() != null;
            }
        });
    }

    /** The line of the top card's comment list that reads the text, or null. */
    protected static TextView commentLine(VideoShowActivity activity, String text) {
        RecyclerView list = (RecyclerView) top(activity).findViewById(R.id.recycler_layout_comment_content);
        // Scans only laid-out children, so lines scrolled out of view are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = (TextView) list.getChildAt(i).findViewById(R.id.comment);
            if (text.equals(line.getText().toString())) {
                return line;
            }
        }
        return null;
    }

    /** Waits until the text shows on the top card's comment list. */
    protected void waitForComment(final VideoShowActivity activity, final String text) throws Exception {
        waitUntil("comment " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commentLine(activity, text) != null;
            }
        });
    }

    /**
     * The window lays out once with the soft keyboard as the input method has it: shown, it covers the bottom
     * 300 px of the visible frame. Only for that pass: the feed fills its bar again on each pass that sees the
     * keyboard, which lays the window out again, and the paused looper would never run out of passes.
     */
    protected void relayout(VideoShowActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Set to 300 when the input method shadow reports the keyboard shown, otherwise 0.
        ShadowKeyboardLayout.covered = shadowOf(imm).isSoftInputVisible() ? 300 : 0;
        try {
            // Fires the global layout listeners directly, and finally resets covered even if a
            // listener throws.
            activity.findViewById(R.id.rlayout_fragment_video_show_root).getViewTreeObserver().dispatchOnGlobalLayout();
        } finally {
            ShadowKeyboardLayout.covered = 0;
        }
    }

    /** A layout's visible window frame, less what the soft keyboard covers during relayout. */
    @Implements(RelativeLayout.class)
    public static class ShadowKeyboardLayout extends ShadowViewGroup {
        /**
         * Shared by every RelativeLayout, and nonzero only inside relayout.
         */
        static int covered;

        @Implementation
        @Override
        protected void getWindowVisibleDisplayFrame(Rect outRect) {
            super.getWindowVisibleDisplayFrame(outRect);
            // Shrinks the frame from the bottom: with covered at 300, a frame ending at 1280 ends
            // at 980.
            outRect.bottom -= covered;
        }
    }
}
