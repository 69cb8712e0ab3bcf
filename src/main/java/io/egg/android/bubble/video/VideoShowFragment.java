/*
 * Shows a stack of video cards that the user swipes left to pass or right to like, and keeps that
 * stack filled from the server through the local Realm cache. Fetched feeds are stored in Realm,
 * read back as unread, checked against the cards already held and appended to videoList; a blank
 * card is added when nothing is new, and refreshTopCard and updateSwipeVisibleCount keep the stack
 * and the visible views consistent. A Pusher connection delivers social and feed events, which are
 * moved to the main thread and turned into handler messages that reload notifications, comments,
 * likes or videos. A layout listener detects the soft keyboard and places the comment or reply bar
 * above it, picking the bar from the static isReply flag.
 */
package io.egg.android.bubble.video;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pusher.client.Pusher;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsResponse;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.notification.NotificationBz;
import io.egg.android.bubble.share.ShareBottomSheetHelper;
import io.egg.android.framework.baseutils.KeyboardUtil;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.ScreenUtils;
import io.egg.android.framework.baseutils.TimeUtils;
import io.egg.android.framework.baseutils.ToastUtils;
import io.egg.android.framework.controller.BaseActivity;
import io.egg.android.framework.widget.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.List;

public class VideoShowFragment extends EggBaseFragment implements PrivateChannelEventListener, ConnectionEventListener {

    /**
     * These are the message codes handled by handler. They only have to differ from one another.
     */
    private static final int MSG_LOAD_NOTIFICATIONS = 9950;
    private static final int MSG_FETCH_VIDEOS = 9951;
    private static final int MSG_RELOAD_COMMENTS = 9902;
    private static final int MSG_RELOAD_LIKES = 9903;

    @Bind(R.id.rlayout_fragment_video_show_root)
    RelativeLayout mRlayoutRoot;

    @Bind(R.id.rlayout_layout_video_show)
    RelativeLayout mRlayoutVideo;

    @Bind(R.id.rlayout_layout_video_blank)
    RelativeLayout mRlayoutBlank;

    @Bind(R.id.swipe_layout_video_show)
    SwipeFlingAdapterView mSwipeVideo;

    @Bind(R.id.text_layout_video_show_indicator_dislike)
    TextView mTextDisLike;

    @Bind(R.id.text_layout_video_show_indicator_like)
    ImageView mImgLike;

    @Bind(R.id.text_fragment_video_notification_badge)
    TextView mTextNotificationBadge;
    @Bind(R.id.llayout_layout_video_show_comment)
    LinearLayout mLlayoutComment;
    @Bind(R.id.edit_layout_video_show_comment)
    EditText mEditComment;
    @Bind(R.id.llayout_layout_video_show_reply)
    LinearLayout mLlayoutReply;
    @Bind(R.id.edit_layout_video_show_reply)
    EditText mEditReply;
    /**
     * Holds the user channel returned by subscribeUserChannel in loadNotifications.
     */
    PrivateChannel channel;

    /**
     * Static, so every instance shares it. startReply sets it to true, and showInputBox reads it
     * to choose the reply bar over the comment bar.
     */
    public static boolean isReply = false;

    // cards of the swipe view; type 0 is a video, type 1 the blank card
    private List<VideoFeedsInfo> videoList = new ArrayList<>();

    private boolean pendingLoad = false;

    /**
     * Set while addVideoTop swipes the old top video away to put it back beneath the new card, so
     * that swipe does not mark it read on the server.
     */
    private boolean addingTop = false;

    /**
     * Static. It is passed to VideoBiz.replyComment as the reply target.
     */
    public static int replyTargetId = 0;

    private List<CommentInfo> comments = new ArrayList<>();
    /**
     * Static, and shown in the reply hint. When it is null or empty, showInputBox falls back to
     * the plain reply hint.
     */
    public static String replyNickname = null;
    private List<String> pendingNames = new ArrayList<>();
    /**
     * Created in setupSwipeView. After each change to videoList, the list is passed to it again
     * through setVideoList.
     */
    private VideoAdapter adapter;
    /**
     * Created in onCreate by initPusher. loadNotifications creates it again when it is null at
     * callback time.
     */
    Pusher pusher = null;
    /**
     * Marks the first onResume, which subscribes to the user channel and skips refreshing the
     * badge.
     */
    private boolean firstResume = true;
    /**
     * Starts true so the first onResume does not call playVideo; every later onResume does.
     */
    private boolean pausedOnce = true;
    /**
     * Holds seconds since the epoch minus 20 days (3600 * 24 * 20 = 1,728,000 s), and is only
     * written to the log here.
     */
    private int lastRealmUpdate = (int) (System.currentTimeMillis() / 1000) - 3600 * 24 * 20;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            Rect r = new Rect();

            //获取当前界面可视部分
            mRlayoutRoot.getWindowVisibleDisplayFrame(r);

            // The screen height comes from the default display's size, and the visible frame is
            // subtracted from it to get the height covered by the keyboard and the system bars.
            Display display = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            //获取屏幕的高度
            int screenHeight = point.y;
            //获取屏幕需要显示的高度
            int windowDesplayHeight = screenHeight - (r.bottom - r.top);

            L.debug("ViewTreeObserver keyboardHeight = " + windowDesplayHeight);

            // 220 px must stay above the bar heights, which fall inside the gap even when the
            // keyboard is closed. This runs on every layout pass of the root, so one of the two
            // branches runs each time; a bar already shown is not filled again, which would clear
            // what is being typed.
            if (windowDesplayHeight >= 220) {
                // r.bottom - r.top is the height of the visible frame, so setting Y to it places
                // the top of each bar on the lower edge of the visible area.
                if (Build.VERSION.SDK_INT >= 19) {
                    mLlayoutComment.setY(r.bottom - r.top);
                    mLlayoutReply.setY(r.bottom - r.top);
                } else {

                    mLlayoutComment.setY(r.bottom - r.top);
                    mLlayoutReply.setY(r.bottom - r.top);
                }

                // On Samsung devices below API 21, each bar is raised by its own height so that
                // its bottom edge, rather than its top, sits on the edge of the visible frame.
                if (TextUtils.equals(Build.MANUFACTURER, "samsung") && Build.VERSION.SDK_INT < 21) {
                    mLlayoutComment.setY(r.bottom - r.top - mLlayoutComment.getHeight());
                    mLlayoutReply.setY(r.bottom - r.top - mLlayoutReply.getHeight());

                }

                L.debug("ViewTreeObserver mEditComment.setY=" + (windowDesplayHeight + ScreenUtils.getStatusBarHeight(getActivity())));
                if (mLlayoutComment.getVisibility() != View.VISIBLE && mLlayoutReply.getVisibility() != View.VISIBLE) {
                    showInputBox();
                }
            } else {
                // A gap under 220 px is treated as a closed keyboard, so both bars are hidden.
                hideInputLayouts();
            }
            L.debug("ViewTreeObserver Rect status height=" + ScreenUtils.getStatusBarHeight(getActivity()));
            L.debug("ViewTreeObserver Rect r.bottom=" + r.bottom);
            L.debug("ViewTreeObserver Rect r.top=" + r.top);

        }

    };

    /**
     * Posted once a card has left the stack, so it runs after the layout that gives the new top
     * card its listener: refreshTopCard can then swipe away a blank top card over a video.
     */
    private Runnable refreshTopCardTask = new Runnable() {
        @Override
        public void run() {
            refreshTopCard();
        }
    };

    /**
     * Turns swipe callbacks into server calls and updates to the list. In every exit callback,
     * index 0 of videoList is taken to be the card that is leaving.
     */
    private SwipeFlingAdapterView.onFlingListener flingListener = new SwipeFlingAdapterView.onFlingListener() {
        @Override
        public void removeFirstObjectInAdapter() {
            // Stops the leaving card's side effects: it fades the indicators, marks the video read
            // in Realm, releases the player and unsubscribes its Pusher channel. videoList itself
            // is not changed here.
            L.debug("removeFirstObjectInAapter mVideoList size= " + videoList.size());

            Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.indication_fade_out);

            mImgLike.setAnimation(animationFadeOut);
            mTextDisLike.setAnimation(animationFadeOut);

            if (videoList.get(0).getType() == VideoAdapter.VIEW_TYPE_VIDEO) {
                // Marking read is skipped when the video is missing or its createdAt is 0.
                if (videoList.get(0).getVideo() != null && videoList.get(0).getVideo().getCreatedAt() != 0) {
                    // Realm marks the card read by its createdAt, which is the same key that
                    // loadVideosFromRealm uses to drop cards it already holds.
                    RealmClient.getInstance().markVideoFeedsRead(realm, videoList.get(0).getVideo().getCreatedAt());
                }
                // releaseVideo is only called when the adapter has a view holder to release.
                if (adapter.getViewHolder() != null) {
                    adapter.releaseVideo();
                }

                if (videoList.get(0).getVideo() != null && pusher != null) {
                    // The leaving video's channel is dropped so that only the top video keeps one;
                    // onConnectionStateChange resubscribes only the top video's channel.
                    PusherBiz.unsubscribeVideoChannel(pusher, videoList.get(0).getVideo().getId());
                }

            }

            // The visible card count and the minimum stack size are recalculated from the list
            // size at this moment.
            updateSwipeVisibleCount();
            ((EggBaseActivity) getActivity()).showLoading(true);


        }

        @Override
        public void onLeftCardExit(Object dataObject) {
            L.debug("onLeftCardExit remove before mVideoList size= " + videoList.size());
            // Only video cards (type 0) are marked read on the server (a pass), and blank cards are
            // simply removed. The call reads index 0, so it must come before the removal.
            if (videoList.get(0).getType() == VideoAdapter.VIEW_TYPE_VIDEO && !addingTop) {
                // A video card is expected to carry a video here, because getVideo() is
                // dereferenced without a null check.
                VideoBiz.markVideoRead(getActivity(), videoList.get(0).getVideo().getId());
            }
            // The flag is cleared after one exit, so only the single swipe started by addVideoTop
            // is exempt from marking the video read.
            addingTop = false;

            videoList.remove(0);
            L.debug("onLeftCardExit remove after mVideoList size= " + videoList.size());

            adapter.setVideoList(videoList);
            mSwipeVideo.post(refreshTopCardTask);
        }

        @Override
        public void onRightCardExit(Object dataObject) {
            L.debug("onRightCardExit remove before mVideoList size= " + videoList.size());

            if (videoList.get(0).getType() == VideoAdapter.VIEW_TYPE_VIDEO) {
                // Swiping a video card to the right likes it on the server. A blank card is just
                // removed.
                VideoBiz.likeVideo(getActivity(), videoList.get(0).getVideo().getId());
            }

            videoList.remove(0);
            L.debug("onRightCardExit remove after mVideoList size= " + videoList.size());
            adapter.setVideoList(videoList);
            mSwipeVideo.post(refreshTopCardTask);
        }

        @Override
        public void onAdapterAboutToEmpty(int itemsInAdapter) {
            // Ask for more data here
            fetchVideos();
            // fetchVideos applies its own 200 ms throttle, so repeated about-to-empty calls do not
            // each send a request.
            L.debug("onAdapterAboutToEmpty getVideos after mVideoList size= " + videoList.size());
        }

        @Override
        public void onScroll(float percentPartOne) {
            // Any drag closes the keyboard, and the layout listener then hides the input bars.
            KeyboardUtil.hideActivityKeyboard(getActivity());
            // A negative percentage moves toward the dislike side. For example, -0.4 gives the
            // dislike label alpha 0.4 and the like icon alpha 0; 0.7 gives the like icon 0.7 and
            // the dislike label 0.
            findViewById(R.id.text_layout_video_show_indicator_dislike).setAlpha(percentPartOne < 0 ? -percentPartOne : 0);
            findViewById(R.id.text_layout_video_show_indicator_like).setAlpha(percentPartOne > 0 ? percentPartOne : 0);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for storage write and phone state permissions. If they are denied, the fragment
        // shows a toast, opens the app settings and finishes the host activity.
        checkAndRequestPermissions("\u8bf7\u6c42\u83b7\u53d6\u8bfb\u5199SD\u5361\u548c\u8bbe\u5907\u53f7", new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showLongToast(getActivity(), "\u8bf7\u5141\u8bb8\u83b7\u53d6\u624b\u673a\u8bc6\u522b\u7801");
                        SkipManager.openAppSettings(getActivity());
                        getActivity().finish();
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The Pusher connection is made here, before onViewCreated, so setupSwipeView can pass it
        // to the adapter.
        initPusher();
    }

    final void initPusher() {
        // The fragment passes itself as the listener, and it implements both the channel and the
        // connection listener interfaces.
        pusher = PusherBiz.connect(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout has to be set before binding, because ButterKnife searches getCustomView.
        // setupSwipeView has to come after binding, because it uses the bound views.
        setContentView(R.layout.fragment_video_show);
        ButterKnife.bind(this, getCustomView());
        setupSwipeView();
    }

    private void setupSwipeView() {
        // The blank view stays hidden until refreshTopCard finds a blank card on top.
        mRlayoutBlank.setVisibility(View.INVISIBLE);
        // The listener is registered on the root and runs on every layout pass, which is how
        // keyboard open and close get detected.
        mRlayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        adapter = new VideoAdapter(getActivity(), this, pusher, mSwipeVideo,this);
        mSwipeVideo.setAdapter(adapter);
        mSwipeVideo.setFlingListener(flingListener);
        // The list is still empty at this point, so the stack starts with one visible card and a
        // minimum stack of 0.
        updateSwipeVisibleCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.debug("onResume");

        // The loading indicator is shown only when the top card is a video.
        if (videoList != null && videoList.size() > 0 && videoList.get(0).getType() == VideoAdapter.VIEW_TYPE_VIDEO) {
            ((EggBaseActivity) getActivity()).showLoading(true);
        }

        if (!pausedOnce) {
            adapter.playVideo();
        }

        pausedOnce = false;

        // Only the first resume subscribes to the user channel; later resumes just reload
        // notifications.
        loadNotifications(firstResume);

        if (!firstResume) {
            // An empty list shows the stored count again without adding to it.
            updateNotificationBadge(new ArrayList<NotificationInfo>());
        } else {
            firstResume = false;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses here. onResume restarts it on every resume after the first.
        adapter.pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The user channel is dropped with the fragment. A video channel is only dropped when its
        // card leaves.
        PusherBiz.unsubscribeUserChannel(pusher);
    }


    /**
     * 展示键盘界面
     */
    private void showInputBox() {
        L.debug("sIsReply=" + isReply);
        if (isReply) {

            mEditReply.setOnKeyListener(VideoBiz.createEnterKeyListener());
            // The text is cleared each time the bar is shown. The layout listener only calls this
            // method while neither bar is visible, so text being typed is kept.
            mEditReply.setText("");
            if (TextUtils.isEmpty(replyNickname)) {
                mEditReply.setHint(R.string.reply_comment);
            } else {
                mEditReply.setHint(String.format(getString(R.string.reply_comment_hint), replyNickname));
            }
            mLlayoutReply.setVisibility(View.VISIBLE);
            mEditReply.requestFocus();
        } else {
            mEditComment.setOnKeyListener(VideoBiz.createEnterKeyListener());
            mEditComment.setText("");
            mEditComment.setHint(R.string.add_comment);

            mLlayoutComment.setVisibility(View.VISIBLE);
            mEditComment.requestFocus();
        }

    }

    /**
     * 隐藏评论界面
     */
    public void hideInputLayouts() {
        // Both bars are hidden, but isReply is not changed.
        mLlayoutComment.setVisibility(View.GONE);
        mLlayoutReply.setVisibility(View.GONE);
        L.debug("sIsReply hide set false");
    }


    /**
     * 开始回复，显示评论条
     */
    public void startReply(String nickname) {
        L.debug("nickname=" + nickname);
        // Setting isReply before the keyboard opens means that the layout pass caused by the
        // keyboard makes showInputBox pick the reply bar.
        isReply = true;
        L.debug("sIsReply reply set true");

        // The duration of 500 ms is shorter than the 1000 ms interval, so this works as a 500 ms
        // delay before onFinish opens the keyboard. The nickname argument is only logged; the hint
        // comes from the static replyNickname.
        CountDownTimer countDownTimer = new CountDownTimer(500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                KeyboardUtil.toggleKeyboard(getActivity(), mEditReply);
            }
        };

        countDownTimer.start();

    }

    /**************** OnClickMethod ***********************************/

    @OnClick(R.id.btn_fragment_video_record)
    void startVideoActivity() {
        // The recorder only opens once camera and audio permission are granted; a denial does
        // nothing.
        checkAndRequestPermissions(getString(R.string.video_need_camera_and_audio), new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        VideoRecorderActivity.start(getActivity());
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @OnClick(R.id.img_fragment_video_notifications)
    void showNotification() {
        SkipManager.goToNotifications(getActivity());
    }

    @OnClick(R.id.btn_fragment_video_friends)
    void showFriends() {
        // Friends only opens once contacts permission is granted.
        checkAndRequestPermissions(getContext().getString(R.string.contact_need_contact_permission),
                new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        SkipManager.goToFriends(getActivity());
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.READ_CONTACTS);
    }

    @OnClick(R.id.btn_fragment_video_me)
    void showMe() {
        SkipManager.goToMine(getActivity());
    }

    @OnClick(R.id.btn_fragment_video_invite)
    void showQuestion() {
        ShareBottomSheetHelper.getInstance(getActivity()).show();
    }

    /**
     * 发评论
     */
    @OnClick(R.id.btn_layout_video_show_send_comment)
    void sendComment() {
        // VideoBiz receives the comment box, the card list, the comments list and the adapter, and
        // the comment goes to whatever card those describe.
        VideoBiz.sendComment(getContext(), mEditComment, videoList, comments, adapter);
    }

    /**
     * 发回复
     */
    @OnClick(R.id.btn_layout_video_show_send_reply)
    void sendReply() {
        // replyTargetId is static and is passed to VideoBiz as the reply target at the moment of
        // the click.
        VideoBiz.replyComment(getContext(), mEditReply, videoList, comments, adapter, replyTargetId);
    }

    private void fetchVideos() {
        // The last fetch time is stored in SpProvider. For example, with a last fetch at 1000 ms
        // and now at 1150 ms, the 150 ms difference is under 200 and the call does nothing; at
        // 1250 ms it goes ahead and stores the new time.
        long timer = TimeUtils.getCurrentMillis() - SpProvider.getVideoInitExcludeMutiple();
        L.debug("getVideos timer=" + timer);
        if (timer >= 200) {
            SpProvider.setVideoInitExcludeMutiple(TimeUtils.getCurrentMillis());
            // Loading is shown only when a player view exists and is not playing.
            if (adapter.getViewHolder() != null && adapter.videoView != null && adapter.videoView.isPlaying() == false) {
                ((EggBaseActivity) getActivity()).showLoading(true);
            }
            // Five feeds are requested per call.
            VideoBiz.fetchVideoFeeds(getActivity(), 5, new NetCallback<VideoFeedsResponse>() {
                @Override
                public void onSuccess(VideoFeedsResponse response) {
                    L.debug("fetchVideos invoked");
                    // Only a non-empty result is written to Realm. A null response, a null result
                    // list or an empty result list is skipped.
                    if (!(response == null || response.getResults() == null || response.getResults().size() == 0)) {
                        L.debug("fetchVideos size=" + response.getResults().size());
                        RealmClient.getInstance().putVideoFeedsSingleInfos(realm, response.getResults());
                    }
                    // Realm is read on success and on failure alike, so unread cards already in
                    // the cache still fill the stack when the request fails.
                    loadVideosFromRealm();

                }

                @Override
                public void onFailure(Throwable error) {
                    loadVideosFromRealm();

                }
            });
        }
    }


    private void loadVideosFromRealm() {
        L.debug("VideoShowActivity fetchVideos invoked");
        // Unread feeds are read back from Realm. Every entry is expected to carry a video, because
        // the loop below dereferences getVideo().
        List<VideoFeedsInfo> listUpdate = RealmClient.getInstance().getUnreadVideoFeeds(realm, 9527);
        L.debug("mLastTimeUpdateFromRealm=" + lastRealmUpdate);

        if (listUpdate != null && listUpdate.size() > 0) {
            int i, j;
            int createAt = 0;
            ArrayList<VideoFeedsInfo> needRemove = new ArrayList<>();
            // Cards are matched by createdAt. For example, if the list holds videos created at 10
            // and 20 and Realm returns 20 and 30, only 30 is kept.
            for (i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getType() == VideoAdapter.VIEW_TYPE_VIDEO) {
                    createAt = videoList.get(i).getVideo().getCreatedAt();
                    for (j = 0; j < listUpdate.size(); j++) {
                        if (createAt == listUpdate.get(j).getVideo().getCreatedAt()) {
                            L.debug("listUpdate.remove(i) createAt= " + createAt);
                            needRemove.add(listUpdate.get(j));
                        }
                    }
                }
            }
            // Matches are collected first and removed afterwards, because removing entries from
            // listUpdate while the inner loop indexes it would skip entries.
            listUpdate.removeAll(needRemove);
        }

        if (listUpdate != null && listUpdate.size() > 0) {

            // New cards go to the end of the list, so the card the user is watching stays on top.
            videoList.addAll(listUpdate);
            L.debug("listUpdate list size= " + listUpdate.size());
            L.debug("resetMax mVideoList size= " + videoList.size());

        } else {
            // When nothing new remains, a blank card is appended. A second blank card directly
            // under a blank top card is removed by refreshTopCard.
            VideoFeedsInfo videoInfo = new VideoFeedsInfo();
            videoInfo.setType(VideoAdapter.VIEW_TYPE_BLANK);
            videoList.add(videoInfo);
            L.debug("setMax blank mVideoList size= " + videoList.size());
        }

        L.debug("get videos after add mVideoList size= " + videoList.size());

        adapter.setVideoList(videoList);
        refreshTopCard();
    }


    private void refreshTopCard() {

        // Only a blank top card needs any action. The blank view is shown, and then a blank below
        // it is removed, or a video below it is revealed by swiping the blank card away.
        if (videoList != null && videoList.size() > 0) {
            VideoFeedsInfo top = videoList.get(0);

            if (VideoAdapter.VIEW_TYPE_BLANK == top.getType()) {
                showBlankView();
                if (videoList.size() > 1) {
                    VideoFeedsInfo top1 = videoList.get(1);
                    if (VideoAdapter.VIEW_TYPE_BLANK == top1.getType()) {
                        // Two blank cards in a row are reduced to one by removing the second one.
                        videoList.remove(1);
                        updateSwipeVisibleCount();
                        L.debug("\u8d70\u5230\u8fd9\u91cc\u5c31\u89c1\u9b3c\u4e86");

                    } else if (top1.getType() == VideoAdapter.VIEW_TYPE_VIDEO) {
                        // A video under a blank top card means new videos have arrived, so the
                        // blank card is swiped away to reveal the video.
                        showVideoView();
                    }
                }
            } else if (top.getType() == VideoAdapter.VIEW_TYPE_VIDEO) {
            }
        }
    }

    private void showBlankView() {
        mRlayoutVideo.setVisibility(View.INVISIBLE);
        mRlayoutBlank.setVisibility(View.VISIBLE);
        ((EggBaseActivity) getActivity()).showLoading(false);
    }

    private void showVideoView() {
        mRlayoutVideo.setVisibility(View.VISIBLE);
        mRlayoutBlank.setVisibility(View.INVISIBLE);

        // selectLeft sends the top card out to the left. onLeftCardExit then removes it, and
        // because it is blank it is not marked read.
        mSwipeVideo.getTopCardListener().selectLeft();
    }

    private void updateSwipeVisibleCount() {
        // For example, a list of 2 shows 1 card with a minimum stack of 0, a list of 3 shows 2
        // with 1, and a list of 5 shows 3 with 2.
        if (videoList.size() < 3) {
            mSwipeVideo.setMaxVisible(1);
            mSwipeVideo.setMinStackInAdapter(0);
        } else if (videoList.size() == 3) {
            mSwipeVideo.setMaxVisible(2);
            mSwipeVideo.setMinStackInAdapter(1);
        } else {
            mSwipeVideo.setMaxVisible(3);
            mSwipeVideo.setMinStackInAdapter(2);
        }
        L.debug("mVideoList size= mSwipeVideo.setMaxVisible()=" + mSwipeVideo.getMAX_VISIBLE());
        L.debug("mVideoList size= mSwipeVideo.setMinStackInAdapter()=" + mSwipeVideo.getMIN_ADAPTER_STACK());
    }

    /**
     * Puts a new video on top without losing the current card. For example, [A, B] becomes [A, N,
     * A, B]; A is swiped left with addingTop set, which leaves [N, A, B]. A blank top X gives [X,
     * N, ...], and swiping it away leaves [N, ...]. videoInfo must carry a video, because the log
     * line dereferences it.
     */
    public void addVideoTop(VideoFeedsInfo videoInfo) {
        VideoFeedsInfo originTop = videoList.get(0);
        videoList.add(1, videoInfo);
        if (VideoAdapter.VIEW_TYPE_BLANK != originTop.getType()) {
            videoList.add(2, originTop);
            addingTop = true;
        }
        updateSwipeVisibleCount();
        mSwipeVideo.getTopCardListener().selectLeft();
        refreshTopCard();
        L.debugWithTag("OK", "addVideoTop" + videoInfo.getVideo().getMediaUrl() + "thumble=" + videoInfo.getVideo().getThumbnailUrl());

    }

    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        L.errorWithTag("mPusher", change.getPreviousState()
                + "-to-" + change.getCurrentState());
        // After a disconnect, the fragment reconnects and resubscribes to the user channel and the
        // top video's channel.
        if (pusher != null && change.getCurrentState().equals(ConnectionState.DISCONNECTED)) {
            pusher.connect(this, ConnectionState.ALL);
            PusherBiz.subscribeUserChannel(pusher, this);
            if (videoList != null && videoList.size() > 0 &&
                    videoList.get(0).getType() == VideoAdapter.VIEW_TYPE_VIDEO &&
                    videoList.get(0).getVideo() != null) {

                // Only the top card's video channel is restored, which matches the rule that other
                // cards hold no channel.
                PusherBiz.subscribeVideoChannel(pusher, videoList.get(0).getVideo().getId(), this);
            }

        }
    }

    @Override
    public void onError(String message, String code, Exception e) {
        L.errorWithTag("mPusher onError", message + "--" + code + "--");
    }


    /*
    * 通知处理
    * 不同通知对应的数据字段为空，需要重新获取通知对应数据
    * 处理，或者刷新页面等。
    * */

    @Override
    public void onAuthenticationFailure(String s, Exception e) {
        L.errorWithTag("mPusher", "--fail");

    }

    @Override
    public void onSubscriptionSucceeded(String s) {
        L.errorWithTag("mPusher", "--succeeded");

    }

    @Override
    public void onEvent(final String s, final String eMsg, final String data) {
        // Pusher calls this on its own thread; the cards belong to the main thread, so the event
        // is handled there.
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onEvent(s, eMsg, data);
                }
            });
            return;
        }
        L.error("mPusher notification data= " + s + "..." + eMsg + "..." + data);

        // Social events queue reloads of notifications, likes and comments. The work goes through
        // handler so it runs after this event.
        if ("RequestFriend".equals(eMsg)  //请求好友添加
                || "AcceptFriend".equals(eMsg)  //同意好友添加
                || "CommentVideo".equals(eMsg)   //视频点评
                || "LikeVideo".equals(eMsg)  //视频推荐
                || "ReplyComment".equals(eMsg)) { //评论有回复
            handler.sendEmptyMessage(MSG_LOAD_NOTIFICATIONS);
            handler.sendEmptyMessage(MSG_RELOAD_LIKES);
            handler.sendEmptyMessage(MSG_RELOAD_COMMENTS);

        }

        if ("FeedAvailable".equals(eMsg)) {//有新视频
            L.error("mPusher FeedAvailable data= " + data);
            // A new feed triggers fetchVideos, which is still subject to its 200 ms throttle.
            handler.sendEmptyMessage(MSG_FETCH_VIDEOS);
        }

        if ("ReplyComment".equals(eMsg)) {
            L.error("mPusherReplyComment data= " + data);
            boolean isValid = videoList != null && !videoList.isEmpty()
                    && videoList.get(0) != null
                    && videoList.get(0).getVideo() != null;
            // Video channels are named "video-" plus the id, so a top video with id 42 matches
            // "video-42". A matching ReplyComment event also passes the social check above, so it
            // queues two comment reloads.
            if (isValid && ("video-" + videoList.get(0).getVideo().getId()).equals(s)) {

                {
                    handler.sendEmptyMessage(MSG_RELOAD_COMMENTS);
                }
            }

        }


        if ("VideoCommented".equals(eMsg)) {
            L.error("mPusherVideoCommented data= " + data);
            boolean isValid = videoList != null && !videoList.isEmpty()
                    && videoList.get(0) != null
                    && videoList.get(0).getVideo() != null;
            // Comment reloads are queued only for events on the channel of the current top video.
            if (isValid && ("video-" + videoList.get(0).getVideo().getId()).equals(s)) {
                {
                    handler.sendEmptyMessage(MSG_RELOAD_COMMENTS);
                    L.debug("mPusher comment send");
                }
            }
        }


        if ("VideoLiked".equals(eMsg)) {
            L.error("mPusherVideoLiked data= " + data);
            boolean isValid = videoList != null && !videoList.isEmpty()
                    && videoList.get(0) != null
                    && videoList.get(0).getVideo() != null;
            // Like reloads are queued only for events on the channel of the current top video.
            if (isValid && ("video-" + videoList.get(0).getVideo().getId()).equals(s)) {
                {
                    handler.sendEmptyMessage(MSG_RELOAD_LIKES);
                    L.debug("mPusher Liked send   "
                            + videoList.get(0).getVideo().getId() + "s=" + s);
                }
            }
        }
    }


    private void loadNotifications(final boolean subscribe) {
        // Notifications are fetched through NotificationBz using the Realm instance from the base
        // class. The callback then subscribes if asked and updates the badge.
        NotificationBz.fetchNotifications(getActivity(), realm, 0, "new",
                new NotificationBz.NotifyCallback() {
                    @Override
                    public void onNotificationsLoaded(List<NotificationInfo> notificationList) {
                        L.debug("get notify" + notificationList.size());
                        // The Pusher connection is created again when it is missing, before the
                        // channel subscription that needs it.
                        if (pusher == null) {
                            initPusher();
                        }
                        if (subscribe) {
                            L.debug("sub channel");
                            channel = PusherBiz.subscribeUserChannel(pusher, VideoShowFragment.this);
                        }

                        updateNotificationBadge(notificationList);
                    }
                });
    }


    public void updateNotificationBadge(List<NotificationInfo> notificationList) {
        // The stored count grows by the number of newly loaded notifications and is saved. For
        // example, a stored 3 plus a list of 2 saves and shows 5; a count of 0 hides the badge.
        int count = SpProvider.getNotificationCount();

        if (notificationList != null && notificationList.size() > 0) {
            count += notificationList.size();
            SpProvider.setNotificationCount(count);
        }
        if (count > 0) {
            mTextNotificationBadge.bringToFront();
            mTextNotificationBadge.setVisibility(View.VISIBLE);
            mTextNotificationBadge.setText("" + count);
        } else {
            mTextNotificationBadge.setVisibility(View.GONE);
        }
    }

    /**
     * The handler is created while the fragment is constructed, so it is tied to that thread's
     * looper. onEvent compares against this looper to decide whether to post.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_LOAD_NOTIFICATIONS:
                    loadNotifications(false);
                    break;
                case MSG_RELOAD_COMMENTS:
                    // Comments are reloaded into the adapter's own comment list, not into the
                    // fragment's comments field.
                    VideoBiz.loadComments(getActivity(), videoList, adapter.getCommentList(), adapter);
                    break;
                case MSG_RELOAD_LIKES:
                    VideoBiz.loadVideoLikes(getActivity(), videoList, adapter);
                    break;

                case MSG_FETCH_VIDEOS:
                    fetchVideos();
                    break;
                default:
                    break;

            }
        }

    };

}
