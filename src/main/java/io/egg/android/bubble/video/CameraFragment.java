/*
 * Records a video clip from a camera preview and hands its file path to an editor screen. A
 * shutter press or long press runs toggleRecording: the first starts the recorder through
 * cameraView along with a timer that fills the progress bar, and the second stops it. A clip of at
 * most 2000 ms is discarded, while a longer one goes through finishRecording, which replaces this
 * fragment with an EditorFragment for videoPath; the timer also calls finishRecording itself at
 * 1500 ticks. The fields recording, recordStartTime, videoPath and progressTimer carry this state
 * between calls.
 */
package io.egg.android.bubble.video;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.framework.baseutils.ScreenUtils;
import io.egg.android.framework.widget.video.CameraSurfaceView;

import java.util.Timer;
import java.util.TimerTask;

public class CameraFragment extends EggBaseFragment implements CameraSurfaceView.CameraFocusListener{

    /**
     * Milliseconds between progress ticks; with the 1500-tick limit in startRecording, a clip runs
     * at most 1500 × 10 = 15000 ms.
     */
    private static final int progressPeriod = 10;

    @Bind(R.id.video_surface_view)
    CameraSurfaceView cameraView;

    @Bind(R.id.camera_focus)
    ImageView mFocusView;

    @Bind(R.id.button_shutter)
    ImageView btnShutter;
    @Bind(R.id.video_progress)
    ProgressBar videoProgressBar;
    @Bind(R.id.button_switch)
    Button btnSwitch;
    @Bind(R.id.button_cancel)
    Button btnCancel;

    Animation focusOutAnimation, recorderStartAnimation, recorderEndAnimation;

    /**
     * Which lens is used: false at start, passed to cameraView in onViewCreated and flipped by
     * toggleSelfshot.
     */
    private boolean selfshot;
    /**
     * Whether the next toggleRecording call stops rather than starts; startRecording resets it
     * when no path comes back.
     */
    private boolean recording = false;
    /**
     * Wall-clock start of the current clip, compared against 2000 ms when it stops.
     */
    private long recordStartTime;
    private String videoPath;


    /**
     * A new timer is made for each clip; it is cancelled when the clip ends or the view is
     * destroyed.
     */
    private Timer progressTimer;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflation must come before ButterKnife.bind, which fills the view fields from
        // getCustomView().
        setContentView(R.layout.fragment_camera);
        ButterKnife.bind(this, getCustomView());

        this.cameraView.setSelfshot(selfshot);
        this.cameraView.setCameraFocusListener(this);

        // On devices reporting the samsung manufacturer, the progress bar is moved to y = screen
        // width only from Lollipop on; on every other device it is always moved.
        if (TextUtils.equals(Build.MANUFACTURER, "samsung")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                videoProgressBar.setY(ScreenUtils.getScreenWidth(getActivity()));
            }
        } else {
            videoProgressBar.setY(ScreenUtils.getScreenWidth(getActivity()));
        }

        focusOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.camera_foucs_anim_out);

        recorderStartAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.recorder_start);
        recorderEndAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.recorder_end);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped whenever the fragment leaves the foreground.
        pausePreview();
    }

    @Override
    public void onDestroyView() {
        // A clip still counting stops here, before its ticks reach unbound views and no activity.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        super.onDestroyView();
    }


    @OnClick(R.id.button_cancel)
    void cancelVideo() {
        // Cancel closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.button_switch)
    void switchLens() {
        toggleSelfshot();
    }

    @OnClick(R.id.button_shutter)
    void onTakePhotoClick() {
        toggleRecording();
    }

    @OnLongClick(R.id.button_shutter)
    boolean onTakePhotoLongClick() {
        // Returning true consumes the long press, so the click handler does not also toggle
        // recording.
        toggleRecording();
        return true;
    }


    private void refreshSelfshot() {
        cameraView.openCamera(selfshot);
    }

    public void toggleSelfshot() {
        // The flag flips first; then the running preview stops before cameraView is told the new
        // lens and refreshSelfshot reopens the camera with it.
        selfshot = !selfshot;
        pausePreview();
        cameraView.setSelfshot(selfshot);
        refreshSelfshot();
    }

    public String getVideoPath() {
        // Starting the recorder is the side effect here; startRecording keeps the returned path,
        // or null.
        return cameraView.startRecord();
    }

    public void stopCapture() {
        cameraView.stopRecord();
    }

    public void pausePreview() {
        cameraView.stopPreview();
    }


    void toggleRecording(){
        if(!recording) {
            recordStartTime = System.currentTimeMillis();
            recording = true;
            startRecording();
        } else {
            recording = false;
            // Example: stopping 1500 ms after the start gives diff 1500, so the clip is stopped
            // and discarded with a toast and the controls return to idle; at 2500 ms,
            // finishRecording hands it on.
            long diff = System.currentTimeMillis()-recordStartTime;
            if(diff <= 2000) {
                stopCapture();
                btnShutter.setImageResource(R.drawable.button_video_start);
                videoProgressBar.setVisibility(View.GONE);
                btnSwitch.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                progressTimer.cancel();
                videoProgressBar.setProgress(0);
                Toast.makeText(getActivity(), R.string.video_too_short, Toast.LENGTH_SHORT).show();
            } else {
                finishRecording();
            }

        }
    }

    void handleShutterTouch(MotionEvent event) {
        // Touch-driven variant: pressing down starts a clip, lifting applies the same 2000 ms
        // test, and other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordStartTime = System.currentTimeMillis();
                startRecording();
                btnShutter.startAnimation(recorderStartAnimation);

                break;
            case MotionEvent.ACTION_UP:
                btnShutter.startAnimation(recorderEndAnimation);

                long diff = System.currentTimeMillis()-recordStartTime;
                if(diff <= 2000) {
                    stopCapture();
                    progressTimer.cancel();
                    videoProgressBar.setProgress(0);
                    Toast.makeText(getActivity(), R.string.video_too_short, Toast.LENGTH_SHORT).show();
                } else {
                    finishRecording();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts capture, then puts the controls into recording mode and starts a fixed-rate timer
     * that adds one to the bar every progressPeriod ms.
     */
    private synchronized void startRecording() {
        // Kept so that finishRecording can pass this path to the editor. Null means nothing records
        // (no camera, or the recorder did not start), and the controls stay idle.
        videoPath = getVideoPath();
        if (videoPath == null) {
            recording = false;
            return;
        }
        btnShutter.setImageResource(R.drawable.button_video_stop);
        videoProgressBar.setVisibility(View.VISIBLE);
        btnSwitch.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);

        videoProgressBar.setProgress(0);


        // advance the progress every tick; recording finishes by itself at 1500 ticks
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread, one step every progressPeriod ms.
                videoProgressBar.setProgress(videoProgressBar.getProgress()+1);
                if(videoProgressBar.getProgress() == 1500) {
                    progressTimer.cancel();
                    // finishRecording changes views and commits a fragment transaction, so it is
                    // posted to the UI thread instead of running on the timer thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishRecording();
                        }
                    });



                }
            }
        }, 0, progressPeriod);
    }

    private synchronized void finishRecording() {
        // The controls go back to idle and the timer stops before capture ends.
        btnShutter.setImageResource(R.drawable.button_video_start);
        videoProgressBar.setVisibility(View.GONE);
        btnSwitch.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        progressTimer.cancel();
        videoProgressBar.setProgress(0);

        stopCapture();


        // This fragment is replaced by an editor that is given the path of the clip just stopped.
        getFragmentManager().beginTransaction().replace(R.id.activity_content, EditorFragment.createWithMediaUri(videoPath)).commit();

    }

    /**
     * camera preview focusing, shows a focus rect picture
     */
    @Override
    public void onCameraFocus(MotionEvent event) {
        // Centres the marker on the touch point: a tap at x = 300 with an 80-pixel-wide marker
        // puts its left edge at 260.
        mFocusView.setX(event.getX() - mFocusView.getWidth() / 2);
        mFocusView.setY(event.getY() - mFocusView.getHeight() / 2);
        // Each tap replaces the old listener with a new one, which shows the marker when the
        // animation starts and hides it when it ends.
        focusOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (null != animation && animation.equals(focusOutAnimation)) {
                    mFocusView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != animation && animation.equals(focusOutAnimation)) {
                    mFocusView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mFocusView.startAnimation(focusOutAnimation);
    }
}
