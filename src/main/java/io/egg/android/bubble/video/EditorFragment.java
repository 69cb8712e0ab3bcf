/*
 * Lets the user add a draggable, alignable caption over a looping video and then upload it. The
 * media URI arrives through arguments, or through saved state on recreation, and onViewCreated
 * also writes a JPEG cover frame. A global layout listener infers from the visible window height
 * whether the soft keyboard is up, and switches between the editable caption and its read-only
 * copy. Touch handlers drag the caption vertically, treat a short tap as a request to edit, and
 * change alignment on horizontal swipes. Sending packages the media, the cover and an optional
 * JSON caption description into a network request, and the success callback caches the result and
 * opens the video screen.
 */
package io.egg.android.bubble.video;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.VideoCreateEntry;
import io.egg.android.bubble.net.bean.video.VideoCreateResponse;
import io.egg.android.bubble.net.bean.video.VideoElements;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.ScreenUtils;
import io.egg.android.framework.baseutils.VideoUtil;
import io.egg.android.framework.baseutils.ViewUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditorFragment extends EggBaseFragment {
    private static final String KEY_SAVE_URL_MEDIA = "EditorFragment.KeySaveUrlMedia";
    private static final String KEY_SAVE_URL_IMG = "EditorFragment.KeySaveUrlImg";

    private static final String KEY_MEDIA_URI = "MEDIA_URI";
    /**
     * Caption alignment sent in the metadata ("left", "right" or "center"), set only in
     * onSendClicked.
     */
    String alignment;
    /**
     * Taken from getRealSize, so it includes system decorations. realHeight below comes from
     * getSize, the app-usable height.
     */
    float screenHeight;
    int realHeight;
    /**
     * Raw X at ACTION_DOWN on the edit box. touchDeltaX is the horizontal swipe distance measured
     * at ACTION_UP.
     */
    int touchDownX;
    int touchDeltaX;
    @Bind(R.id.fragment_editor)
    RelativeLayout rootView;
    @Bind(R.id.video_play)
    VideoView videoView;
    @Bind(R.id.video_title)
    TextView videoTitle;
    @Bind(R.id.video_title_edit)
    EditText videoTitleEdit;
    @Bind(R.id.create_guide)
    LinearLayout guideLayout;
    private String mediaUri;
    private File coverFile;
    private float touchDownY;
    private float touchDownRawY;
    /**
     * Current caption top in pixels. 0 doubles as a "not yet placed" marker for the layout
     * listener.
     */
    private float titleY;
    private float titleStartY;
    /**
     * True from ACTION_DOWN until the finger moves more than 10 px vertically. If it is still true
     * at release, the gesture counts as a tap.
     */
    private boolean tapPending;
    private float titleOffsetY;
    /**
     * Caption vertical center in a frame 1280 units tall, computed in the layout listener and at
     * the end of a drag, and passed to the caption metadata.
     */
    private float titleCenterY;
    private float titleTextSizePx;

    public EditorFragment() {
    }

    /**
     * Factory that stores the URI in arguments. onViewCreated prefers arguments over saved state
     * when reading it back.
     */
    public static Fragment createWithMediaUri(String mediaUri) {
        EditorFragment fragment = new EditorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MEDIA_URI, mediaUri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_editor);
        ButterKnife.bind(this, getCustomView());
        // The two display sizes differ by system bars. For example, 1920 real and 1794 usable on a
        // device with a 126 px navigation bar.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screen = new Point();
        Point realscreen = new Point();
        display.getRealSize(screen);
        display.getSize(realscreen);
        screenHeight = screen.y;
        realHeight = realscreen.y;
        titleY = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            mediaUri = getArguments().getString(KEY_MEDIA_URI);
            coverFile = new File(getActivity().getExternalFilesDir(null), "cover.jpg");
        } else if (!TextUtils.isEmpty(savedInstanceState.getString(KEY_SAVE_URL_MEDIA))) {
            mediaUri = savedInstanceState.getString(KEY_SAVE_URL_MEDIA);
            coverFile = new File(getActivity().getExternalFilesDir(null), "cover.jpg");
        }
        if(mediaUri != null) {
            videoView.setVideoURI(Uri.parse(mediaUri));
            // Renders a 720x1280 frame into cover.jpg at quality 80, and onSendClicked uploads it
            // as the thumbnail.
            VideoUtil.saveBitmap(VideoUtil.createVideoThumbnail(getActivity(), Uri.parse(mediaUri), 720, 1280), coverFile, 80);
        }



        // The guide stays visible on each open until dismissGuide sets the flag.
        if(!SpProvider.isFirstCreate()) {
            guideLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, so keyboard-driven layout changes drive the caption
        // switching.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (!TextUtils.isEmpty(mediaUri)) {
            videoView.start();
            // Looping is enabled once the player is prepared, so the preview repeats until the
            // fragment leaves.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {

            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);

            // The usable height minus the visible frame height. With realHeight 1794 and a visible
            // frame of 1000, the result is 794, so the keyboard counts as shown. With the keyboard
            // down the result is near 0.
            int keyboardHeight = realHeight - (rect.bottom - rect.top);

            // Before the edit box is first laid out its height is 0, so 48dp is used to keep it
            // from sitting off the bottom edge.
            int editHeight = videoTitleEdit.getHeight() == 0 ? ViewUtil.dpToPx(getContext(),48) : videoTitleEdit.getHeight();

            // the visible frame shrank enough for the soft keyboard to be showing
            if (keyboardHeight >= 220) {

                showTitleEdit();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Places the edit box just above the keyboard. The status bar height is added
                    // back because the visible frame's top starts below the status bar.
                    videoTitleEdit.setY(rect.bottom - rect.top - editHeight + ScreenUtils.getStatusBarHeight(getContext()));

                    // Runs only on the first keyboard appearance, so the caption starts where the
                    // edit box sits. Later drags keep their position because titleY is then
                    // non-zero.
                    if(titleY == 0) {
                        titleY = videoTitleEdit.getY();
                        videoTitle.setY(titleY);
                        // The top is scaled by 1280/screenHeight and half the height is added
                        // unscaled. With screenHeight 1920, top 960 and height 60, the result is
                        // 960 × 0.667 + 30 = 670.
                        titleCenterY =  videoTitle.getY() * (1280/screenHeight) + videoTitle.getHeight()/2;
                    }
                } else {
                    videoTitleEdit.setY(rect.bottom - rect.top - videoTitleEdit.getHeight());
                }

            } else {
                // When the keyboard goes away, the typed text moves into the read-only caption.
                showTitleText();
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(mediaUri)) outState.putString(KEY_SAVE_URL_MEDIA, mediaUri);
    }


    @OnTouch(R.id.video_title_edit)
    boolean onTextAlignmentChanged(MotionEvent event) {
        int x = (int) event.getRawX();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                break;
            case MotionEvent.ACTION_UP:
                // 计算偏移量
                touchDeltaX = x - touchDownX;
                if (touchDeltaX < 0) {
                    if (videoTitleEdit.getGravity() == (Gravity.END | Gravity.TOP)) {
                        videoTitleEdit.setGravity(Gravity.CENTER);
                    } else if (videoTitleEdit.getGravity() == Gravity.CENTER) {
                        videoTitleEdit.setGravity(Gravity.START);
                    } else {
                        videoTitleEdit.setGravity(videoTitleEdit.getGravity());
                    }

                } else if (touchDeltaX > 0) {
                    if (videoTitleEdit.getGravity() == Gravity.CENTER) {
                        videoTitleEdit.setGravity(Gravity.END);
                    } else if (videoTitleEdit.getGravity() == (Gravity.START | Gravity.TOP)) {
                        videoTitleEdit.setGravity(Gravity.CENTER);
                    } else {
                        videoTitleEdit.setGravity(videoTitleEdit.getGravity());
                    }


                }
                break;
            default:
                break;
        }
        return false;
    }

    @OnTouch(R.id.video_title)
    boolean onTitleTouched(MotionEvent event) {
        return onVideoTouched(event);
    }

    @OnTouch(R.id.video_play)
    boolean onVideoTouched(MotionEvent event) {
        float touchY;
        float moveY;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                touchDownRawY = event.getRawY();
                titleStartY = videoTitle.getY();
                tapPending = true;
                // Stops parent views from intercepting the drag, and ACTION_UP or ACTION_CANCEL
                // releases this again.
                videoTitle.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算偏移量
                touchY = event.getY();
                // The threshold uses view-local Y, but the offset below uses raw screen Y. When
                // the touched view is the caption itself, its local coordinates shift as it moves,
                // so raw Y gives a steady delta.
                moveY = Math.abs(touchDownY - touchY);
                if (tapPending && moveY > 10) {
                    tapPending = false;
                }
                if (moveY > 10) {
                    // Example: caption top 400 at down, finger from raw Y 500 to 620 gives titleY
                    // 520.
                    titleY = titleStartY + event.getRawY() - touchDownRawY;
                    videoTitle.setY(titleY);
                    videoTitle.requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                videoTitle.getParent().requestDisallowInterceptTouchEvent(false);
                if (tapPending) {
                    // A tap with under 10 px of movement opens the keyboard, which makes the
                    // layout listener show the edit box.
                    startEdit();
                    return false;
                } else {
                    // Recomputed after a drag so the metadata reflects where the caption was
                    // dropped, using the same scaling as the layout listener.
                    titleCenterY =  videoTitle.getY() * (1280/screenHeight) + videoTitle.getHeight()/2;
                    titleTextSizePx = ViewUtil.dpToPx(getContext(),(int)videoTitle.getTextSize());

                }

                break;
            default:
                break;
        }
        return true;
    }

    @OnClick(R.id.create_guide)
    void dismissGuide() {
        guideLayout.setVisibility(View.GONE);
        SpProvider.setFirstCreate(true);
    }

    @OnClick(R.id.button_cancel)
    void onBackClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.button_add)
    void startEdit() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (!TextUtils.isEmpty(videoTitleEdit.getText())) {
            videoTitleEdit.setSelection(videoTitleEdit.length());
        }
    }

    @OnClick(R.id.button_send)
    void onSendClicked() {
        // On success the activity is finished in the finally block, and again after navigation. If
        // reading the profile throws, creator stays a new empty UserInfo. A null response skips
        // caching and opens the video screen with an empty bundle.
        NetCallback callback = new NetCallback<VideoCreateResponse>() {
            @Override
            public void onSuccess(VideoCreateResponse response) {
                Bundle bundle = new Bundle();
                if (response != null) {
                    VideoFeedsInfo info = new VideoFeedsInfo();
                    UserInfo creator = new UserInfo();
                    try{
                        creator = ProfileSpProvider.getBean().getUserInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        getActivity().finish();
                    }
                    info.setVideo(response.getResults());
                    info.setCreator(creator);
                    List<VideoFeedsInfo> list = new ArrayList<>();
                    list.add(info);
                    // The created video is stored locally as a single feed entry before the screen
                    // switch, and it is also passed to that screen under "self".
                    RealmClient.getInstance().putVideoFeedsSingleInfos(realm,list);
                    bundle.putSerializable("self", info);
                }
                SkipManager.goToVideoShowWithExtras(getActivity(), bundle);
                getActivity().finish();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };

        // Shows a progress indicator with the given message while the request runs, and forwards
        // results to the callback.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getActivity(), callback,"处理中...");

        VideoCreateEntry entry = new VideoCreateEntry();
        entry.setSubscriber(subscriber);
        // mediaUri is used directly as a file path here.
        entry.setMedia(new File(mediaUri));
        entry.setThumbnail(coverFile);

        if (!TextUtils.isEmpty(videoTitle.getText())) {
            Gson gson = new Gson();
                // The caption's gravity was copied from the edit box in showTitleText. The two
                // TOP-combined values map to left and right, and every other gravity maps to
                // center.
                if(videoTitle.getGravity() == (Gravity.START | Gravity.TOP)) {
                    alignment = "left";
                } else if (videoTitle.getGravity() == (Gravity.END | Gravity.TOP)) {
                    alignment = "right";
                } else {
                    alignment = "center";
                }

            VideoElements elements = VideoBiz.buildTextElements(videoTitle.getText().toString(),titleCenterY,alignment);
            try{
                // The JSON is written to the external files directory path with "meta.json"
                // appended directly, and setMeta below uses the same concatenated path. An
                // IOException is only logged, and the meta file is still attached.
                FileWriter fw =new FileWriter(getContext().getExternalFilesDir(null).getAbsolutePath() +"meta.json");
                BufferedWriter bw = new BufferedWriter(fw);
                try {
                    bw.write(gson.toJson(elements));
                } finally {
                    bw.close();
                }
            }catch (IOException e){
                L.debug(e.getMessage());
            }
            entry.setMeta(new File(getContext().getExternalFilesDir(null).getAbsolutePath() +"meta.json"));
        } else entry.setMeta(null);

        // The request runs off the main thread and is retried on failure, and the subscriber
        // receives the outcome.
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }


    /**
     * Shown while the keyboard is up. The focus request keeps typed input in the edit box.
     */
    private void showTitleEdit() {
        videoTitleEdit.setVisibility(View.VISIBLE);
        videoTitle.setVisibility(View.GONE);
        videoTitleEdit.requestFocus();
    }

    private void showTitleText() {
        // An empty edit box hides the caption entirely. Otherwise the caption takes the edit box's
        // alignment and text.
        if (TextUtils.isEmpty(videoTitleEdit.getText())) {
            videoTitle.setVisibility(View.GONE);
        } else {
            videoTitle.setVisibility(View.VISIBLE);
            videoTitle.setText(null);
            videoTitle.setGravity(videoTitleEdit.getGravity());
            videoTitle.setText(videoTitleEdit.getText());
        }
        videoTitleEdit.setVisibility(View.GONE);
    }

}
