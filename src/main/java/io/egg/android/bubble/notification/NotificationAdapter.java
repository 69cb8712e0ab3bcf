/*
 * Turns a list of NotificationInfo into rows of three kinds: section headers, friend text rows,
 * and comment or like rows with a video thumbnail. getItemViewType maps each item's type string to
 * an ITEM_TYPE ordinal, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it, loading avatars and thumbnails with Picasso. Tapping a friend row
 * opens that user's home. Tapping a video row stores the video as a single feed entry in the given
 * Realm, opens the video screen and finishes the hosting activity.
 */
package io.egg.android.bubble.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.bean.video.VideoInfo;
import io.egg.android.bubble.video.VideoAdapter;
import io.egg.android.bubble.view.CircleImageView;
import io.egg.android.framework.baseutils.L;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for navigation on taps and cast to Activity to finish it after a video tap, so for
     * video rows it must be an Activity.
     */
    Context context;
    /**
     * Held by reference as given to setItems, so a caller that edits its own list and calls
     * notifyDataSetChanged changes what is drawn. Null until setItems is called.
     */
    List<NotificationInfo> items;
    /**
     * Only written to by the video-row taps; it is never opened or closed here.
     */
    Realm realm;

    public NotificationAdapter(Context context , Realm realm) {
        this.context = context;
        this.realm = realm;
    }

    /**
     * RecyclerView receives only the ordinals, so getItemViewType and onCreateViewHolder must keep
     * using this same enum for the numbers to agree.
     */
    enum ITEM_TYPE{
        TXT_TYPE,//文本样式的通知
        IMAGE_TYPE,//带图片的通知
        GROUP_TYPE,//分组的通知
    }

    public void setItems(List<NotificationInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // GroupOld and GroupNew are the header markers the fragment inserts, friend events become
        // text rows, and every other type, unknown ones included, falls through to an image row.
        // The constant-first comparisons also send a null type to IMAGE_TYPE.
        String type = items.get(position).getType();

        if("GroupOld".equals(type) || "GroupNew".equals(type)){
            return ITEM_TYPE.GROUP_TYPE.ordinal();
        }

        if("RequestFriend".equals(type) ||
                "AcceptFriend".equals(type) ){
            return ITEM_TYPE.TXT_TYPE.ordinal();
        }

        return ITEM_TYPE.IMAGE_TYPE.ordinal();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View viewLayout;

        // The holder class chosen here decides which branch of onBindViewHolder runs, because
        // binding tests the holder's class rather than the type again.
        if (viewType == ITEM_TYPE.GROUP_TYPE.ordinal()) {
            viewLayout = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_notification_group_layout, parent, false);
            viewHolder = new GroupViewHolder(viewLayout);
        } else if (viewType == ITEM_TYPE.TXT_TYPE.ordinal()) {
            viewLayout = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_notification_txt_layout, parent, false);
            viewHolder = new TxtViewHolder(viewLayout);
        } else {
            viewLayout = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_notification_img_layout, parent, false);
            viewHolder = new ImageViewHolder(viewLayout);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final NotificationInfo info = items.get(position);

        L.debug("NotificationAdapter onBindViewHolder tyep=" + info.getType());

        // Headers carry no payload; only the type picks the label, one for GroupNew and the other
        // for GroupOld.
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            if (info.getType().equals("GroupNew")) {
                groupViewHolder.groupNameTv.setText("最新通知");
            } else {
                groupViewHolder.groupNameTv.setText("早期通知");
            }
        }

        if (holder instanceof TxtViewHolder) {

            TxtViewHolder txtViewHolder = (TxtViewHolder) holder;

            // A text row only ever holds RequestFriend or AcceptFriend (see getItemViewType). Both
            // read the user from the payload and differ in the message and in whether the
            // search-by-id hint shows.
            if (info.getType().equals("RequestFriend")) {

                final UserInfo user = info.getPayload().getUser();
                // Without an avatar URL the row shows the gray avatar, and a load still pending for
                // the user the recycled row showed before is cancelled.
                if(user.getAvatarUrl() != null && !"".equals(user.getAvatarUrl())) {
                    Picasso.with(txtViewHolder.avatarImv.getContext())
                            .load(user.getAvatarUrl())
                            .placeholder(R.drawable.avatar_gray)
                            .into(txtViewHolder.avatarImv);
                } else {
                    Picasso.with(txtViewHolder.avatarImv.getContext()).cancelRequest(txtViewHolder.avatarImv);
                    txtViewHolder.avatarImv.setImageResource(R.drawable.avatar_gray);
                }
                txtViewHolder.nicknameTv.setText(user.getNickname());
                txtViewHolder.contentTv.setText("添加你为好友");
                // Visibility is set in both branches because a recycled row may come from the
                // other kind and still show the other state.
                txtViewHolder.searchByIdTv.setVisibility(View.VISIBLE);

                // The listener is replaced on every bind, so a recycled row opens the user it now
                // shows. The user goes under root_friend_info with is_multi_delive false.
                txtViewHolder.itemLayout.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("root_friend_info", user);
                        bundle.putBoolean("is_multi_delive", false);
                        SkipManager.goToUserHome(context,bundle);
                    }
                });
            } else if (info.getType().equals("AcceptFriend")) {

                final UserInfo user = info.getPayload().getUser();

                if(user.getAvatarUrl() != null && !"".equals(user.getAvatarUrl())) {
                    Picasso.with(txtViewHolder.avatarImv.getContext())
                            .load(user.getAvatarUrl())
                            .placeholder(R.drawable.avatar_gray)
                            .into(txtViewHolder.avatarImv);
                } else {
                    Picasso.with(txtViewHolder.avatarImv.getContext()).cancelRequest(txtViewHolder.avatarImv);
                    txtViewHolder.avatarImv.setImageResource(R.drawable.avatar_gray);
                }
                txtViewHolder.nicknameTv.setText(user.getNickname());
                txtViewHolder.contentTv.setText("同意了你的好友申请");
                // Hidden here, where the request branch shows it, for the same recycling reason.
                txtViewHolder.searchByIdTv.setVisibility(View.GONE);

                txtViewHolder.itemLayout.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("root_friend_info", user);
                        bundle.putBoolean("is_multi_delive", false);
                        SkipManager.goToUserHome(context, bundle);
                    }
                });
            }
        }

        if (holder instanceof ImageViewHolder) {

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            // Comment and reply notifications take the actor from the comment's creator and show
            // the comment text after the prefix.
            if (info.getType().equals("CommentVideo") || info.getType().equals("ReplyComment")) {

                final VideoInfo video = info.getPayload().getVideo();
                final CommentInfo comment = info.getPayload().getComment();
                final UserInfo creator = comment.getCreator();

                if(creator.getAvatarUrl() != null && !"".equals(creator.getAvatarUrl())) {
                    Picasso.with(imageViewHolder.avatarImv.getContext())
                            .load(creator.getAvatarUrl())
                            .placeholder(R.drawable.avatar_gray)
                            .into(imageViewHolder.avatarImv);
                } else {
                    Picasso.with(imageViewHolder.avatarImv.getContext()).cancelRequest(imageViewHolder.avatarImv);
                    imageViewHolder.avatarImv.setImageResource(R.drawable.avatar_gray);
                }
                imageViewHolder.nicknameTv.setText(creator.getNickname());
                imageViewHolder.contentTv.setText("评论了: " + comment.getContent());

                Picasso.with(imageViewHolder.videoImv.getContext())
                        .load(video.getThumbnailUrl())
                        .into(imageViewHolder.videoImv);

                imageViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();

                    }
                });

                // The tap builds a one-entry feed item from the payload's video and video creator,
                // stores it through RealmClient in the adapter's Realm, then opens the video
                // screen with the item, the comment author's nickname and the comment id, and
                // finishes the hosting activity.
                imageViewHolder.notificationItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final VideoFeedsInfo feedsInfo = new VideoFeedsInfo();

                        // The creator is only set when the payload has one, leaving the new
                        // entry's own value otherwise.
                        if(info.getPayload().getVideoCreater() != null) {
                            feedsInfo.setCreator(info.getPayload().getVideoCreater());
                        }

                        feedsInfo.setVideo(info.getPayload().getVideo());
                        feedsInfo.setType(VideoAdapter.VIEW_TYPE_VIDEO);
                        L.debug("videoUrl=" + feedsInfo.getVideo().getMediaUrl());

                        List<VideoFeedsInfo> comments = new ArrayList<VideoFeedsInfo>();
                        comments.add(feedsInfo);

                        RealmClient.getInstance().putVideoFeedsSingleInfos(realm,
                                comments);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comment", feedsInfo);
                        bundle.putString("nickname", comment.getCreator().getNickname());
                        bundle.putInt("comment_id",comment.getId());
                        SkipManager.goToVideoShowWithExtras(context, bundle);
                        ((Activity)context).finish();
                    }
                });
            } else if (info.getType().equals("LikeVideo")) {

                // Like notifications take the actor from the like's creator. Otherwise they bind
                // as comment rows do, but the tap passes only the feed item, with no nickname or
                // comment id.
                final VideoInfo video = info.getPayload().getVideo();
                final UserInfo creator = info.getPayload().getLike().getCreator();

                if(creator.getAvatarUrl() != null && !"".equals(creator.getAvatarUrl())) {
                    Picasso.with(imageViewHolder.avatarImv.getContext())
                            .load(creator.getAvatarUrl())
                            .placeholder(R.drawable.avatar_gray)
                            .into(imageViewHolder.avatarImv);
                } else {
                    Picasso.with(imageViewHolder.avatarImv.getContext()).cancelRequest(imageViewHolder.avatarImv);
                    imageViewHolder.avatarImv.setImageResource(R.drawable.avatar_gray);
                }
                imageViewHolder.nicknameTv.setText(creator.getNickname());
                imageViewHolder.contentTv.setText("喜欢了你的视频");

                Picasso.with(imageViewHolder.videoImv.getContext())
                        .load(video.getThumbnailUrl())
                        .into(imageViewHolder.videoImv);

                imageViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                    }
                });

                imageViewHolder.notificationItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final VideoFeedsInfo comment = new VideoFeedsInfo();

                        if(info.getPayload().getVideoCreater() != null) {
                            comment.setCreator(info.getPayload().getVideoCreater());
                        }

                        comment.setVideo(info.getPayload().getVideo());
                        comment.setType(VideoAdapter.VIEW_TYPE_VIDEO);
                        L.debug("videoUrl=" + comment.getVideo().getMediaUrl());

                        List<VideoFeedsInfo> comments = new ArrayList<VideoFeedsInfo>();
                        comments.add(comment);

                        RealmClient.getInstance().putVideoFeedsSingleInfos(realm,
                                comments);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comment", comment);
                        SkipManager.goToVideoShowWithExtras(context, bundle);
                        ((Activity)context).finish();
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Gives 0 before setItems has supplied a list, so the RecyclerView can lay out empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Holder for friend rows; each view is looked up once, when the row is inflated.
     */
    static class TxtViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarImv;
        public TextView nicknameTv;
        public TextView contentTv;
        public TextView searchByIdTv;
        public LinearLayout itemLayout;

        public TxtViewHolder(View view) {
            super(view);
            avatarImv = (CircleImageView) view.findViewById(R.id.avator_imv);
            nicknameTv = (TextView) view.findViewById(R.id.nickname_tv);
            contentTv = (TextView) view.findViewById(R.id.content_tv);
            searchByIdTv = (TextView) view.findViewById(R.id.search_by_id_tv);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
        }
    }

    /**
     * Holder for video rows. notificationItemLayout is the target whose tap opens the video;
     * itemLayout is a separate view.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarImv;
        public TextView nicknameTv;
        public TextView contentTv;
        public ImageView videoImv;
        public LinearLayout itemLayout;
        LinearLayout notificationItemLayout;

        public ImageViewHolder(View view) {
            super(view);
            notificationItemLayout = (LinearLayout) view.findViewById(R.id.llayout_notification_img_item);
            avatarImv = (CircleImageView) view.findViewById(R.id.avator_imv);
            nicknameTv = (TextView) view.findViewById(R.id.nickname_tv);
            contentTv = (TextView) view.findViewById(R.id.content_tv);
            videoImv = (ImageView) view.findViewById(R.id.vedio_imv);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
        }
    }

    /**
     * Holder for section headers, which show only a label.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private TextView groupNameTv;

        public GroupViewHolder(View view) {
            super(view);
            groupNameTv = (TextView) view.findViewById(R.id.grour_name_tv);
        }
    }
}
