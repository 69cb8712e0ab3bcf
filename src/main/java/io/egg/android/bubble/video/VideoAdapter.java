/*
 * Supplies cards for a swipeable video feed in which only the card at position 0, the head, is
 * live. Binding the head attaches the single shared VideoView to that card's root and records its
 * holder in currentHolder. It also wires playback and error callbacks, subscribes through
 * PusherBiz and asks VideoBiz to load likes and comments with this adapter. showLikeWho and
 * setCommentList then fill the head card, but only when the videoId they get matches the head's
 * video. playVideo, pauseVideo and releaseVideo act on that same VideoView, and since a view has
 * one parent, releaseVideo has to detach it before a new head binds.
 */
package io.egg.android.bubble.video;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pusher.client.Pusher;
import com.pusher.client.channel.PrivateChannelEventListener;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.framework.baseutils.KeyboardUtil;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.TimeUtils;
import io.egg.android.framework.baseutils.ToastUtils;
import io.egg.android.framework.image.FSimpleDraweeView;
import io.egg.android.framework.widget.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoAdapter extends BaseAdapter {
    /**
     * Values of VideoFeedsInfo.getType(). getItemViewType returns that type directly, so these two
     * are the only values getView builds a card for.
     */
    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_BLANK = 1;
    private Context context;
    private List<VideoFeedsInfo> videoList;
    private Pusher pusher;
    private PrivateChannelEventListener channelListener;
    private VideoShowFragment fragment;
    private List<CommentInfo> commentList;
    /**
     * One VideoView serves the whole adapter and moves into whichever card is the head, so
     * playback state belongs to the head, not to any holder.
     */
    public VideoView videoView;
    /**
     * Holder of the card last bound at position 0. It stays null until then, and the like, comment
     * and playback methods act on it.
     */
    private ViewHolder currentHolder;
    private int currentVideoId = 0;
    /**
     * Every ViewHolder sets this one adapter on its RecyclerView, so each card's comment list
     * shows whatever was last set here.
     */
    private CommentAdapter commentAdapter;
    private SwipeFlingAdapterView flingView;

    VideoAdapter(Context context, VideoShowFragment fragment, Pusher pusher,
                 SwipeFlingAdapterView flingView,
                 PrivateChannelEventListener channelListener) {
        this.videoList = new ArrayList<>();
        this.commentList = new ArrayList<>();
        this.context = context;
        this.fragment = fragment;
        this.pusher = pusher;
        this.flingView = flingView;
        this.channelListener = channelListener;
        // Receives the list object that is current now. setVideoList later swaps videoList for
        // another list, and commentAdapter sees the new one only when setCommentList passes it
        // through setVideos.
        commentAdapter = new CommentAdapter(context, fragment, videoList, this);
        // Seeds commentList with five comments whose nickname and content are empty and whose
        // createdAt is 10. bindViewHolder clears them when the head is bound.
        for (int i = 0; i < 5; i++) {
            CommentInfo ci = new CommentInfo();
            ci.setCreatedAt(10);
            UserInfo ui = new UserInfo();
            ui.setNickname("");
            ci.setCreator(ui);
            ci.setContent("");
            commentList.add(ci);
        }
        videoView = new VideoView(context);
    }

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public ViewHolder getViewHolder() {
        return currentHolder;
    }

    /**
     * Keeps the caller's list itself, without a copy, then notifies so that attached views query
     * getCount and getView again.
     */
    void setVideoList(List<VideoFeedsInfo> videos) {
        if (this.videoList != null) {
            this.videoList = videos;
            notifyDataSetChanged();
        }
    }

    /**
     * Accepts like text only when the head is a video card and videoId is its id; a mismatch or
     * empty text hides the like row instead. Example: with head id 42, a call with 41 goes to
     * hideLikeWho. A match needs a non-empty videoList and a bound currentHolder.
     */
    void showLikeWho(String like_who, int videoId) {
        if (videoList.get(0).getType() == VIEW_TYPE_VIDEO && videoId == videoList.get(0).getVideo().getId()) {
            if (!TextUtils.isEmpty(like_who)) {
                currentVideoId = videoList.get(0).getVideo().getId();
                currentHolder.mTextLikeWho.setText(like_who);
                currentHolder.mTextLikeWho.setVisibility(View.VISIBLE);
                currentHolder.mLlayoutLike.setVisibility(View.VISIBLE);
                currentHolder.mTextLikeWho.setAlpha(1);
            } else {
                hideLikeWho();
            }
        } else {
            hideLikeWho();
        }
    }

    private void hideLikeWho() {
        if (currentHolder != null && currentHolder.mRecyclerComment != null) {
            currentHolder.mTextLikeWho.setText("");
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            currentHolder.mLlayoutLike.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores comments as the adapter's list (the same object) and resets currentVideoId first, so
     * a mismatch leaves it at 0. On a match it gives commentAdapter both the video list and the
     * comments and scrolls down. Otherwise it only empties the head's comment views.
     */
    void setCommentList(final List<CommentInfo> comments, int videoId) {
        L.debug("VideoAdapter setCommentList");
        commentList = comments;
        currentVideoId = 0;
        if (videoList.get(0).getType() == VIEW_TYPE_VIDEO && videoList.get(0).getVideo() != null && videoId == videoList.get(0).getVideo().getId()) {
            currentVideoId = videoList.get(0).getVideo().getId();
            currentHolder.mRecyclerComment.removeAllViews();
            commentAdapter.setVideos(videoList);
            commentAdapter.setComments(comments);
            // With 3 comments this targets position 4, at or past the end of the list, so it
            // scrolls to the bottom.
            currentHolder.mRecyclerComment.smoothScrollToPosition(commentList.size() + 1);
            L.debug("VideoAdapter mCommentList.size()=" + commentList.size());
        } else {
            clearComments();
        }
    }

    private void clearComments() {
        if (currentHolder != null && currentHolder.mRecyclerComment != null) {
            currentHolder.mRecyclerComment.removeAllViews();
        }
    }

    /**
     * Touches the video only when the head is a video card with a bound holder; otherwise it just
     * hides the loading indicator. The thumbnail is shown and the VideoView made transparent
     * first, so the still image covers the card until the first frame renders.
     */
    public void playVideo() {
        if (videoList != null && videoList.size() > 0
                && videoList.get(0).getType() == VIEW_TYPE_VIDEO && currentHolder != null && currentHolder.mImgVideoThumbnail != null) {
            currentHolder.mImgVideoThumbnail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(videoList.get(0).getVideo().getThumbnailUrl())) {
                currentHolder.mImgVideoThumbnail.setURI(videoList.get(0).getVideo().getThumbnailUrl());
            }
            videoView.setAlpha(0);
            // Replaces the prepared listener set in bindViewHolder with one that hides the
            // thumbnail through currentHolder, not through a captured holder.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    mp.start();
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            boolean ret = false;
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                videoView.setAlpha(1);
                                currentHolder.mImgVideoThumbnail.setVisibility(View.GONE);
                                ((EggBaseActivity) context).showLoading(false);
                                ret = true;
                            }
                            return ret;
                        }
                    });
                }
            });
            // On a view not yet prepared, VideoView.start only records that it should play; the
            // prepared listener then starts the player.
            videoView.start();

            // When playback is already running, the video is revealed at once instead of waiting
            // for the rendering-start event.
            if (videoView.isPlaying()) {
                videoView.setAlpha(1);
                currentHolder.mImgVideoThumbnail.setVisibility(View.GONE);
                ((EggBaseActivity) context).showLoading(false);
            }
        } else {
            ((EggBaseActivity) context).showLoading(false);
        }
    }

    /**
     * Pauses only while playing. The view stays attached, so playVideo can resume it.
     */
    public void pauseVideo() {
        if (videoList != null && videoList.size() > 0
                && videoList.get(0).getType() == VIEW_TYPE_VIDEO && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Detaches the shared VideoView and every other child of the head's root, which frees the
     * VideoView to join the next head card. Requires a non-empty videoList.
     */
    void releaseVideo() {
        if (videoList.get(0).getType() == VIEW_TYPE_VIDEO && currentHolder != null) {
            videoView.pause();
            currentHolder.mRlayoutRoot.removeView(videoView);
            currentHolder.mRlayoutRoot.removeAllViews();
        }
    }

    @Override
    public int getCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's type field unchanged, so it must be 0 or 1 to stay within
        // getViewTypeCount.
        return videoList.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two VIEW_TYPE constants, so a recycled convertView comes back only to a row
        // of its own type and the getTag casts below hold.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retView = convertView;

        switch (getItemViewType(position)) {
            case VideoAdapter.VIEW_TYPE_VIDEO:
                ViewHolder holder;
                if (convertView == null) {
                    retView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
                    holder = new ViewHolder(context, retView);
                } else {
                    // The tag was set by the ViewHolder constructor.
                    holder = (ViewHolder) retView.getTag();
                }
                bindViewHolder(holder, position);
                break;
            case VideoAdapter.VIEW_TYPE_BLANK:
                BlankViewHolder holderBlank;
                if (convertView == null) {
                    retView = LayoutInflater.from(context).inflate(R.layout.layout_video_blank, parent, false);
                    holderBlank = new BlankViewHolder(context, retView);
                } else {
                    holderBlank = (BlankViewHolder) retView.getTag();
                }

                ((EggBaseActivity) context).showLoading(false);
                break;
        }

        return retView;
    }


    /**
     * Fills the creator, time, thumbnail and title for any card. Only position 0 also takes the
     * VideoView, the playback listeners, the channel subscription and the like and comment loads.
     */
    private void bindViewHolder(final ViewHolder holder, final int position) {
        // Only a new head clears the head's likes and comments; a card beneath leaves them.
        if (position == 0) {
            showLikeWho("", 0); // 防止复用导致闪现点赞用户名
            // Clears this list object in place, and it is the same list last passed to
            // setCommentList. setCommentList with id 0 then goes to clearComments unless the
            // head's id is 0.
            commentList.clear();
            setCommentList(commentList, 0); // 防止复用导致闪现评论用户及内容
        }

        VideoFeedsInfo videoInfo = videoList.get(position);
        if (videoInfo != null) {
            if (!TextUtils.isEmpty(videoInfo.getVideo().getThumbnailUrl())) {
                holder.mImgVideoThumbnail.setURI(videoInfo.getVideo().getThumbnailUrl());
            }

            String title = null;
            float titlePosY = 0;
            String gravity = null;
            // Title and style are optional. Without attributes the title stays null and none is
            // shown; without style the position is 0 and the gravity falls back to center.
            if (videoInfo.getVideo().getElements().getAttributes() != null)
                title = videoInfo.getVideo().getElements().getAttributes().getText();
            if (videoInfo.getVideo().getElements().getStyle() != null) {
                titlePosY = videoInfo.getVideo().getElements().getStyle().getCenter().getY();
                gravity = videoInfo.getVideo().getElements().getStyle().getTextAlignment();
            }

            final UserInfo ui = videoInfo.getCreator();
            if (ui != null) {
                L.debug("has creator");
                holder.mLlayoutCreator.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ui.getAvatarUrl())) {
                    holder.mImgCreatorAvatar.setURI(ui.getAvatarUrl());
                }
                holder.mTextCreatorNickname.setText(ui.getNickname());
            } else {
                holder.mLlayoutCreator.setVisibility(View.GONE);
            }
            // createdAt is in seconds. Multiplying by 1000L does the product in long, so
            // 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow.
            long videoCreatedAt = videoInfo.getVideo().getCreatedAt() * 1000L;
            holder.mTextCreateTime.setText(TimeUtils.formatRelativeDate(context, new Date(videoCreatedAt)));

            if (position == 0) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Index 0 places the VideoView beneath the root's other children, so the thumbnail
                // stays on top of it until hidden.
                holder.mRlayoutRoot.addView(videoView, 0, params);
                // From here on, showLikeWho, setCommentList and playVideo act on this card.
                currentHolder = holder;
                videoView.setAlpha(0);
                holder.mImgVideoThumbnail.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(videoInfo.getVideo().getMediaUrl())) {
                    videoView.setVideoURI(Uri.parse(videoInfo.getVideo().getMediaUrl()));
                    L.debug("test url=" + videoInfo.getVideo().getMediaUrl());
                    // The player loops, and the video becomes visible, with the thumbnail hidden
                    // through the captured holder, only on the first rendered frame.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setLooping(true);
                            mp.start();
                            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                @Override
                                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                    boolean ret = false;
                                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                        videoView.setAlpha(1);
                                        holder.mImgVideoThumbnail.setVisibility(View.GONE);
                                        if (context instanceof EggBaseActivity) {
                                            ((EggBaseActivity) context).showLoading(false);
                                        }
                                        ret = true;
                                    }
                                    return ret;
                                }
                            });
                        }
                    });

                    // Returning true marks every error as handled, so VideoView shows no dialog of
                    // its own. The toast appears for any error code, but only two codes are
                    // logged. No first frame will come, so the loading indicator goes here.
                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                                L.error("Media Error,Server Died" + extra);
                            } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                                L.error("Media Error,Error Unknown " + extra);
                            }
                            ToastUtils.showToast(context, "不支持该视频格式");
                            if (context instanceof EggBaseActivity) {
                                ((EggBaseActivity) context).showLoading(false);
                            }
                            return true;
                        }
                    });
                }

                // Runs even when the media URL is empty, so likes and comments still load for the
                // head.
                PusherBiz.subscribeVideoChannel(pusher, videoInfo.getVideo().getId(), channelListener);
                VideoBiz.loadVideoLikes(context, videoList, this);
                VideoBiz.loadComments(context, videoList, commentList, this);
            }

            if (!TextUtils.isEmpty(title)) {
                holder.mTextVideoTitle.setVisibility(View.VISIBLE);
                holder.mTextVideoTitle.setText(title);

                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display disp = windowManager.getDefaultDisplay();
                Point outP = new Point();
                disp.getRealSize(outP);
                // getRealSize includes the system bars, so the scale uses the full screen height.
                float targerHeight = outP.y;

                // title position is given relative to a 1280px-high screen
                holder.mTextVideoTitle.setY(targerHeight / 1280 * titlePosY - holder.mTextVideoTitle.getHeight() / 2);
                // Only the exact strings "left" and "right" change the gravity; any other value,
                // or null, centers the text.
                if (TextUtils.equals(gravity, "left"))
                    holder.mTextVideoTitle.setGravity(Gravity.START);
                else if (TextUtils.equals(gravity, "right"))
                    holder.mTextVideoTitle.setGravity(Gravity.END);
                else
                    holder.mTextVideoTitle.setGravity(Gravity.CENTER);
                // The same position is computed again after the gravity change.
                holder.mTextVideoTitle.setY(targerHeight / 1280 * titlePosY - holder.mTextVideoTitle.getHeight() / 2);
            }
        }
    }

    /**
     * Non-static, so each holder reads the adapter's context, videoList and commentAdapter
     * directly.
     */
    class ViewHolder {
        @Bind(R.id.rlayout_video_item) RelativeLayout mRlayoutRoot;
        @Bind(R.id.llayout_layout_creator) LinearLayout mLlayoutCreator;
        @Bind(R.id.img_layout_creator_avatar) FSimpleDraweeView mImgCreatorAvatar;
        @Bind(R.id.text_layout_creator_nickname) TextView mTextCreatorNickname;
        @Bind(R.id.text_layout_creator_create_time) TextView mTextCreateTime;
        @Bind(R.id.text_video_title_item) TextView mTextVideoTitle;
        @Bind(R.id.img_video_thumbnail_item) FSimpleDraweeView mImgVideoThumbnail;
        @Bind(R.id.llayout_layout_comment_like) LinearLayout mLlayoutLike;
        @Bind(R.id.text_layout_comment_like_who) TextView mTextLikeWho;
        @Bind(R.id.recycler_layout_comment_content) RecyclerView mRecyclerComment;
        @Bind(R.id.text_layout_comment_add) TextView mTextCommentAdd;
        @Bind(R.id.edit_video_comment_item) EditText mEditComment;
        @Bind(R.id.edit_video_comment_reply_item) EditText mEditCommentReply;

        ViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);

            mRecyclerComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            mRecyclerComment.setAdapter(commentAdapter);
        }

        @OnClick(R.id.text_layout_comment_add)
        void addComment() {
            // isReply and replyNickname are static on VideoShowFragment and shared by all holders.
            // addComment clears the reply flag before opening the plain comment field, and
            // showReplyInput sets it with the name.
            VideoShowFragment.isReply = false;
            KeyboardUtil.toggleKeyboard(context, mEditComment);
        }

        public void showReplyInput(String replyName) {
            VideoShowFragment.isReply = true;
            VideoShowFragment.replyNickname = replyName;
            KeyboardUtil.toggleKeyboard(context, mEditCommentReply);
        }

        @OnClick(R.id.img_layout_creator_avatar)
        void checkCreatorProfile() {
            if (videoList != null) {
                L.debug("onCreatorAvatarClicked mVideoList size= " + videoList.size());

                Bundle param = new Bundle();
                param.putSerializable("root_friend_info", videoList.get(0).getCreator());
                param.putSerializable("deliverer_friend_info", videoList.get(0).getDeliverer());
                param.putBoolean("is_multi_delive", videoList.get(0).isMultiple());
                SkipManager.goToUserHome(context, param);
            } else {
                L.debug("onCreatorAvatarClicked mVideoList is null");
            }
        }
    }

    /**
     * Blank cards bind no fields; the tag lets getView reuse them.
     */
    class BlankViewHolder {
        public BlankViewHolder(Context context, View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
