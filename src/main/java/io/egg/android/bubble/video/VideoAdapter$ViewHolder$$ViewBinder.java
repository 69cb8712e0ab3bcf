/*
 * Wires each VideoAdapter.ViewHolder to its layout. bind looks up thirteen views by id in the
 * source, casts each to its field's type and assigns it, and attaches click handlers that forward
 * to the holder's checkCreatorProfile and addComment. unbind nulls the same thirteen fields.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this class by its name, so the
 * ids and fields here must stay in step with the @Bind and @OnClick annotations on the holder.
 */
package io.egg.android.bubble.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;
import io.egg.android.framework.image.FSimpleDraweeView;

public class VideoAdapter$ViewHolder$$ViewBinder<T extends VideoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView throws if the id is absent from source, and the
     * quoted text names the field in that error. A layout missing any of these ids therefore fails
     * at bind time rather than later with a null field. The one local view is reused for each
     * lookup and then for the listener, so a listener has to be set before the next lookup
     * overwrites it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlayout_video_item, "field 'mRlayoutRoot'");
        target.mRlayoutRoot = finder.castView(view, R.id.rlayout_video_item, "field 'mRlayoutRoot'");
        view = finder.findRequiredView(source, R.id.llayout_layout_creator, "field 'mLlayoutCreator'");
        target.mLlayoutCreator = finder.castView(view, R.id.llayout_layout_creator, "field 'mLlayoutCreator'");
        view = finder.findRequiredView(source, R.id.img_layout_creator_avatar, "field 'mImgCreatorAvatar' and method 'checkCreatorProfile'");
        target.mImgCreatorAvatar = finder.castView(view, R.id.img_layout_creator_avatar, "field 'mImgCreatorAvatar'");
        // DebouncingOnClickListener drops a click that comes right after one it has just handled,
        // so a quick double tap on the avatar opens the profile once. target is final so the
        // listener can reach the holder later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.checkCreatorProfile();
            }
        });
        view = finder.findRequiredView(source, R.id.text_layout_creator_nickname, "field 'mTextCreatorNickname'");
        target.mTextCreatorNickname = finder.castView(view, R.id.text_layout_creator_nickname, "field 'mTextCreatorNickname'");
        view = finder.findRequiredView(source, R.id.text_layout_creator_create_time, "field 'mTextCreateTime'");
        target.mTextCreateTime = finder.castView(view, R.id.text_layout_creator_create_time, "field 'mTextCreateTime'");
        view = finder.findRequiredView(source, R.id.text_video_title_item, "field 'mTextVideoTitle'");
        target.mTextVideoTitle = finder.castView(view, R.id.text_video_title_item, "field 'mTextVideoTitle'");
        view = finder.findRequiredView(source, R.id.img_video_thumbnail_item, "field 'mImgVideoThumbnail'");
        target.mImgVideoThumbnail = finder.castView(view, R.id.img_video_thumbnail_item, "field 'mImgVideoThumbnail'");
        view = finder.findRequiredView(source, R.id.llayout_layout_comment_like, "field 'mLlayoutLike'");
        target.mLlayoutLike = finder.castView(view, R.id.llayout_layout_comment_like, "field 'mLlayoutLike'");
        view = finder.findRequiredView(source, R.id.text_layout_comment_like_who, "field 'mTextLikeWho'");
        target.mTextLikeWho = finder.castView(view, R.id.text_layout_comment_like_who, "field 'mTextLikeWho'");
        view = finder.findRequiredView(source, R.id.recycler_layout_comment_content, "field 'mRecyclerComment'");
        target.mRecyclerComment = finder.castView(view, R.id.recycler_layout_comment_content, "field 'mRecyclerComment'");
        view = finder.findRequiredView(source, R.id.text_layout_comment_add, "field 'mTextCommentAdd' and method 'addComment'");
        target.mTextCommentAdd = finder.castView(view, R.id.text_layout_comment_add, "field 'mTextCommentAdd'");
        // The same debounced forwarding, for the add-comment text, which opens the comment
        // keyboard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.addComment();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_video_comment_item, "field 'mEditComment'");
        target.mEditComment = finder.castView(view, R.id.edit_video_comment_item, "field 'mEditComment'");
        view = finder.findRequiredView(source, R.id.edit_video_comment_reply_item, "field 'mEditCommentReply'");
        target.mEditCommentReply = finder.castView(view, R.id.edit_video_comment_reply_item, "field 'mEditCommentReply'");
    }

    /**
     * Only drops the field references; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mRlayoutRoot = null;
        target.mLlayoutCreator = null;
        target.mImgCreatorAvatar = null;
        target.mTextCreatorNickname = null;
        target.mTextCreateTime = null;
        target.mTextVideoTitle = null;
        target.mImgVideoThumbnail = null;
        target.mLlayoutLike = null;
        target.mTextLikeWho = null;
        target.mRecyclerComment = null;
        target.mTextCommentAdd = null;
        target.mEditComment = null;
        target.mEditCommentReply = null;
    }
}
