/*
 * Drives the recording flow from the feed's record button under Robolectric. Each test signs in
 * and calls openRecorder, then works the shutter, switch, add, cancel and send buttons and sends
 * synthetic touches. The @Before method registers two cameras with 480p profiles and clears
 * micInUse, and @Config installs PhoneRecorder for every test, so the recorder activity meets the
 * stricter prepare, start and stop checks. Results are read from the Store (created videos, stored
 * media bytes, caption elements) and from the Intent handed back to the feed. openRecorder must
 * run before any recorder view is touched, because it also fires surfaceCreated on the preview.
 */
package io.egg.android.bubble.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;


import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.framework.widget.video.CameraHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Record and publish a video: the feed's record button, the recorder over the phone's camera, the editor and
 * POST /v1/videos/create. The phone's camera and recorder are Robolectric's; the recorder here also writes the
 * clip where it was pointed, as the phone's does, and the phone's frame reader has a frame of it. The soft
 * keyboard is the visible area of the window shrinking, which is all the editor watches.
 */
@Config(shadows = VideoRecorderTest.PhoneRecorder.class)
public class VideoRecorderTest extends BubbleTestCase {

    /**
     * The bytes PhoneRecorder writes on stop. Tests compare the uploaded media with this array
     * byte for byte, so any content works as long as both sides use it.
     */
    static final byte[] CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

    /**
     * The phone's recorder: it takes only a camera unlocked for it, starts once prepared unless another app holds the
     * microphone, and on stop of a recording the clip is in the output file and a frame of it can be read.
     */
    @Implements(MediaRecorder.class)
    public static class PhoneRecorder extends ShadowMediaRecorder {
        /**
         * Static so a test can set it before the activity's recorder starts. phone() resets it to
         * false before each test, because static state outlives a test.
         */
        static boolean micInUse;
        /**
         * Set only after a successful start, so stop throws unless start went through first.
         */
        private boolean recording;

        @Implementation
        protected void prepare() {
            // Throws while the camera is still locked, so the code under test has to unlock the
            // camera before calling prepare.
            if (shadowOf(getCamera()).isLocked()) {
                throw new IllegalStateException("prepare failed");
            }
            super.prepare();
        }

        @Implementation
        protected void start() {
            // Refuses to start when micInUse is set or prepare did not bring the state to
            // STATE_PREPARED. The activity is left with a recorder that never started, which the
            // microphone test checks.
            if (micInUse || getState() != STATE_PREPARED) {
                throw new IllegalStateException("start failed");
            }
            super.start();
            recording = true;
        }

        @Implementation
        protected void stop() {
            if (!recording) {
                throw new IllegalStateException("stop failed");
            }
            // After the base stop, it writes CLIP to the output path and registers a 360x640 frame
            // for that path, so the editor can read a cover frame from the clip. An IOException
            // fails the test as an AssertionError.
            super.stop();
            try {
                FileOutputStream out = new FileOutputStream(getOutputPath());
                out.write(CLIP);
                out.close();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), -1,
                    Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        }
    }

    /**
     * Both controllers are set by openRecorder. Tests use feed to hand the published intent back
     * and recorder to drive the recorder's lifecycle.
     */
    private ActivityController<VideoShowActivity> feed;
    private ActivityController<VideoRecorderActivity> recorder;

    /**
     * A phone with a back (id 0) and a front (id 1) camera, both able to record 480p.
     */
    @Before
    public void phone() {
        PhoneRecorder.micInUse = false;
        // Back camera is id 0 at 90 degrees and front is id 1 at 270.
        // fitsThePreviewAndPictureAndTurnsEachLens re-adds id 0 to change its orientation.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
        // Each camera id gets a QUALITY_480P profile built from these values, passed straight to
        // Robolectric.
        ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                15, CamcorderProfile.QUALITY_480P, 2, 2, 1500000, 30, 720, 480, 3, 64000, 44100, 1));
    }

    @Test
    public void publishesACaptionedVideoThatTheFeedShowsOnTop() throws Exception {
        signedIn("13800000001", "alice");
        Activity recorder = openRecorder();
        // The recorder opens the back camera first, id 0 as registered in phone().
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());

        click(recorder, R.id.button_shutter);
        // 2.1 s is past the two-second minimum checked by aRecordingUnderTwoSecondsIsDiscarded, so
        // the second click ends a kept clip and opens the editor.
        Thread.sleep(2100);
        click(recorder, R.id.button_shutter);

        // The editor loops the clip.
        VideoView player = (VideoView) recorder.findViewById(R.id.video_play);
        ShadowVideoView video = Shadow.extract(player);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The test fires the prepared listener itself with a fresh MediaPlayer, then checks that
        // the editor set it looping.
        video.getOnPreparedListener().onPrepared(mediaPlayer);
        assertTrue(mediaPlayer.isLooping());
        // The first-time tip, until tapped.
        View guide = recorder.findViewById(R.id.create_guide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        click(recorder, R.id.create_guide);
        assertEquals(View.GONE, guide.getVisibility());
        // The tap leaves isFirstCreate true, the same flag that keeps the tip hidden in the
        // fifteen-second test.
        assertTrue(SpProvider.isFirstCreate());

        // "add": the keyboard comes up with the caption box; type, swipe left (center -> left), close it.
        click(recorder, R.id.button_add);
        // Shrinking the display by 250 px is what the editor sees as the keyboard opening, and it
        // then shows the caption box.
        keyboard(recorder, 250);
        EditText box = (EditText) recorder.findViewById(R.id.video_title_edit);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.setText("sunset");
        tap(box, 100, 10); // placing the cursor keeps the alignment
        // A swipe from x=200 to x=40 moves the alignment one step left, from center to left. The
        // tap just before it must not change the alignment.
        swipe(box, 200, 40);
        // Restoring the height closes the keyboard. The caption then shows as a TextView with
        // START|TOP gravity, the form left alignment takes.
        keyboard(recorder, 0);
        TextView caption = (TextView) recorder.findViewById(R.id.video_title);
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("sunset", caption.getText().toString());
        assertEquals(Gravity.START | Gravity.TOP, caption.getGravity());

        // Drag the caption 80 px up.
        float from = caption.getY();
        // drag moves 80 px up in two steps. The 0.5 px tolerance allows for float rounding.
        drag(caption, 80);
        assertEquals(from - 80, caption.getY(), 0.5);
        Point screen = new Point();
        recorder.getWindowManager().getDefaultDisplay().getRealSize(screen);
        // Converts the caption's top from screen px into a 1280-px-high space and adds half its
        // height, unscaled. For example, a 640-px screen with y=300 and height 40 gives
        // 300*2+20=620, which must match the uploaded center y within 0.01.
        float centerY = caption.getY() * (1280f / screen.y) + caption.getHeight() / 2;

        click(recorder, R.id.button_send);
        waitForStart(VideoShowActivity.class);
        // Exactly one video is created, owned by the signed-in user. served() reads the stored
        // bytes back through the last path segment of each URL.
        assertEquals(1, store.videos().size());
        Store.Video created = store.videos().get(0);
        assertEquals("alice", created.creator.username);
        assertArrayEquals(CLIP, served(created.mediaUrl));
        byte[] cover = served(created.thumbnailUrl);
        assertTrue(cover[0] == (byte) 0xFF && cover[1] == (byte) 0xD8);
        JsonObject style = created.elements.getAsJsonObject("style");
        assertEquals("sunset", created.elements.getAsJsonObject("attributes").get("text").getAsString());
        assertEquals("left", style.get("textAlignment").getAsString());
        assertEquals(centerY, style.getAsJsonObject("center").get("y").getAsFloat(), 0.01);
        assertTrue(recorder.isFinishing());

        // The hand-over to the feed (singleTask: it gets the intent), which puts the video on top.
        Intent intent = shadowOf(app).getNextStartedActivity();
        VideoFeedsInfo self = (VideoFeedsInfo) intent.getSerializableExtra("self");
        assertEquals(created.id, self.getVideo().getId());
        assertEquals("alice", self.getCreator().getUserId());
        // The recorder hands the created video to the feed under "self" and finishes. newIntent
        // delivers that intent to the already built feed, and after idling the top card shows the
        // caption.
        feed.newIntent(intent);
        idle();
        TextView top = (TextView) feed.get().findViewById(R.id.text_video_title_item);
        assertEquals("sunset", top.getText().toString());
    }

    /** The bar fills in 15 s (1500 ticks of 10 ms); then the recording stops by itself and the editor opens. */
    @Test
    public void stopsItselfAtFifteenSecondsAndPublishesWithoutCaption() throws Exception {
        signedIn("13800000001", "alice");
        // Setting the flag beforehand means the tip never shows in the editor.
        SpProvider.setFirstCreate(true);
        final Activity recorder = openRecorder();
        click(recorder, R.id.button_shutter);
        // Sleeping the full 15 s lets the progress run out, so the recorder stops without a second
        // click. waitUntil then polls for the send button, which exists only once the editor is
        // up.
        Thread.sleep(15000);
        waitUntil("the editor", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recorder.findViewById(R.id.button_send) != null;
            }
        });
        assertEquals(View.GONE, recorder.findViewById(R.id.create_guide).getVisibility());

        click(recorder, R.id.button_send);
        waitForStart(VideoShowActivity.class);
        Store.Video created = store.videos().get(0);
        assertArrayEquals(CLIP, served(created.mediaUrl));
        // Without a caption, the uploaded elements object has no members.
        assertEquals(0, created.elements.size());
        VideoFeedsInfo self = (VideoFeedsInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("self");
        assertEquals(created.id, self.getVideo().getId());
    }

    @Test
    public void discardLeavesTheEditorWithNothingSent() throws Exception {
        signedIn("13800000001", "alice");
        Activity recorder = openRecorder();
        click(recorder, R.id.button_shutter);
        Thread.sleep(2100);
        click(recorder, R.id.button_shutter);
        assertNotNull(recorder.findViewById(R.id.button_send));
        // Cancel in the editor finishes the activity before any create request, so the Store stays
        // empty.
        click(recorder, R.id.button_cancel);
        assertTrue(recorder.isFinishing());
        assertEquals(0, store.videos().size());
    }

    @Test
    public void aRecordingUnderTwoSecondsIsDiscarded() throws Exception {
        signedIn("13800000001", "alice");
        Activity recorder = openRecorder();
        click(recorder, R.id.button_shutter);
        // The switch button is hidden while a clip is recording.
        assertEquals(View.GONE, recorder.findViewById(R.id.button_switch).getVisibility());
        // The immediate second click is under two seconds. It shows the too-short toast, opens no
        // editor, and brings back the idle controls with the progress bar hidden.
        click(recorder, R.id.button_shutter);
        assertEquals(app.getString(R.string.video_too_short), ShadowToast.getTextOfLatestToast());
        assertNull(recorder.findViewById(R.id.video_title_edit));
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.button_switch).getVisibility());
        assertEquals(View.GONE, recorder.findViewById(R.id.video_progress).getVisibility());
    }

    @Test
    public void switchesLensFocusesWhereTappedAndCancels() throws Exception {
        signedIn("13800000001", "alice");
        Activity recorder = openRecorder();
        // Switching opens the front camera, id 1.
        click(recorder, R.id.button_switch);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        View preview = recorder.findViewById(R.id.video_surface_view);
        View mark = recorder.findViewById(R.id.camera_focus);
        // The focus mark is centred on the tap: its x is 120 minus half its width and its y is 200
        // minus half its height.
        tap(preview, 120, 200);
        assertEquals(120 - mark.getWidth() / 2, mark.getX(), 0.5);
        assertEquals(200 - mark.getHeight() / 2, mark.getY(), 0.5);
        // Visibility is read after a drawn frame, because view animations advance only when drawn.
        draw(recorder);
        assertEquals(View.VISIBLE, mark.getVisibility());

        click(recorder, R.id.button_cancel);
        assertTrue(recorder.isFinishing());
    }

    /** Nothing records while another app holds the microphone; closing the screen ends a clip's progress. */
    @Test
    public void aRecorderThatCannotStartStaysIdleAndClosingEndsTheProgress() throws Exception {
        signedIn("13800000001", "alice");
        Activity activity = openRecorder();
        // With micInUse set, start throws. The activity must absorb the failure: no progress bar,
        // and the switch button stays visible.
        PhoneRecorder.micInUse = true;
        click(activity, R.id.button_shutter);
        assertEquals(View.GONE, activity.findViewById(R.id.video_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_switch).getVisibility());

        PhoneRecorder.micInUse = false;
        click(activity, R.id.button_shutter);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_progress).getVisibility());
        List<Throwable> crashes = catchCrashes();
        // Closes the screen mid-clip through pause, stop and destroy. Any exception raised by work
        // still pending in the next 100 ms lands in crashes, which must stay empty.
        recorder.pause().stop().destroy();
        Thread.sleep(100);
        assertEquals(Collections.<Throwable>emptyList(), crashes);
    }

    /** A back sensor mounted at 270 degrees; no picture size is the preview's, whose height is closest to 320 px. */
    @Test
    public void fitsThePreviewAndPictureAndTurnsEachLens() throws Exception {
        // Re-adding id 0 at 270 replaces the 90 degrees set in phone().
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 270);
        // Sets the picture sizes on camera 0 before the recorder opens it. The picture-size
        // assertion below depends on this list.
        Camera.open(0).getParameters().set("picture-size-values", "2592x1944,1600x1200,640x480");
        signedIn("13800000001", "alice");
        Activity recorder = openRecorder();
        Camera.Parameters parameters = camera(recorder).getParameters();
        assertEquals(240, parameters.getPreviewSize().height);
        assertEquals(640, parameters.getPictureSize().width);
        // These follow Android's setDisplayOrientation rule with the display at 0 degrees. The
        // back sensor gives (270 - 0) = 270, and after the switch the front sensor at 270 gives
        // (360 - 270) % 360 = 90.
        assertEquals(270, shadowOf(camera(recorder)).getDisplayOrientation());
        click(recorder, R.id.button_switch);
        assertEquals(90, shadowOf(camera(recorder)).getDisplayOrientation());
    }

    private static Camera camera(Activity recorder) {
        // Reads the preview view's private cameraHandler field by reflection to reach the Camera
        // the recorder opened. Because it is read on every call, it follows lens switches.
        CameraHandler handler = ReflectionHelpers.getField(recorder.findViewById(R.id.video_surface_view), "cameraHandler");
        return handler.getCamera();
    }

    /** The feed's record button, every permission the app asks for allowed; the phone then makes the preview surface. */
    private Activity openRecorder() throws Exception {
        SpProvider.setFirstGuide(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        feed = Robolectric.buildActivity(VideoShowActivity.class).setup();
        click(feed.get(), R.id.btn_fragment_video_record);
        waitForStart(VideoRecorderActivity.class);
        // Builds the recorder from the intent the feed actually started, so its extras pass
        // through unchanged.
        recorder = Robolectric.buildActivity(VideoRecorderActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View preview = recorder.get().findViewById(R.id.video_surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Delivers surfaceCreated to every callback the preview registered on its fake holder.
        // Without this loop the surface-created path does not run here.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return recorder.get();
    }

    private byte[] served(String url) {
        // Takes the text after the last '/' as the media key. A URL with no '/' gives lastIndexOf
        // -1, so the whole string is used.
        return store.media(url.substring(url.lastIndexOf('/') + 1)).data;
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's soft keyboard: it takes the bottom height px of the app's visible area (0: hidden). */
    private static void keyboard(Activity activity, int height) {
        // Sets the display height to the real height minus height; for example 1920 with 250 gives
        // 1670. requestLayout and idle let the editor see the new visible area.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        ((ShadowDisplay) Shadow.extract(ShadowDisplay.getDefaultDisplay())).setHeight(size.y - height);
        activity.getWindow().getDecorView().requestLayout();
        idle();
    }

    /** One frame of the screen, as the phone draws it (view animations advance when drawn). */
    private static void draw(Activity activity) {
        // Draws the whole decor view into a throwaway bitmap the size of the window, then idles so
        // that work posted during the draw runs.
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event is single-pointer, with down time and event time both now. It is dispatched
        // to the view in that view's coordinates and recycled after.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void swipe(View view, float fromX, float toX) {
        // Down at fromX, one move at the midpoint, up at toX, all at y=10. For example, 200 to 40
        // passes through 120.
        touch(view, MotionEvent.ACTION_DOWN, fromX, 10);
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10);
        touch(view, MotionEvent.ACTION_UP, toX, 10);
    }

    /** A drag up by the given px, from a point inside the view. */
    private static void drag(View view, float up) {
        // Starts at x=20, y = getY()+10, then moves half the distance and then the full distance
        // up. For example, with getY()=300 and up=80 the moves go from 310 to 270 to 230, and up
        // lands at 230.
        float y = view.getY() + 10;
        touch(view, MotionEvent.ACTION_DOWN, 20, y);
        touch(view, MotionEvent.ACTION_MOVE, 20, y - up / 2);
        touch(view, MotionEvent.ACTION_MOVE, 20, y - up);
        touch(view, MotionEvent.ACTION_UP, 20, y - up);
    }
}
