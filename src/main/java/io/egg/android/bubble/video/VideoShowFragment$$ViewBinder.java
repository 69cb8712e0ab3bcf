/*
 * Connects VideoShowFragment to its layout: bind looks up each required view by id, casts it to
 * the type of the matching field and stores it on the fragment, then attaches click listeners to
 * seven buttons. Each listener calls one of the fragment's handler methods. unbind clears the view
 * fields again. bind has to run before the fragment touches any of these fields, which is why the
 * fragment calls ButterKnife.bind right after setting its content view.
 */
package io.egg.android.bubble.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

/**
 * The type parameter lets one binder serve VideoShowFragment and any subclass, since every
 * assignment goes through the typed target.
 */
public class VideoShowFragment$$ViewBinder<T extends VideoShowFragment>
	implements ButterKnife.ViewBinder<T> {
	
	
  /**
   * source is the inflated view that the fragment passes to ButterKnife.bind, and finder searches
   * within it. A required view that cannot be found stops binding with an error that names the
   * quoted field or method.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	
    // findRequiredView locates the view and castView converts it to the field's declared type. The
    // same id and description are passed to both so a failed lookup or a failed cast reports which
    // field was being bound.
    target.mRlayoutRoot = finder.castView(finder.findRequiredView(source,
        R.id.rlayout_fragment_video_show_root, "field 'mRlayoutRoot'"), R.id.rlayout_fragment_video_show_root,
        "field 'mRlayoutRoot'");
    target.mRlayoutVideo = finder.castView(finder.findRequiredView(source,
    		R.id.rlayout_layout_video_show, "field 'mRlayoutVideo'"), R.id.rlayout_layout_video_show,
        "field 'mRlayoutVideo'");
    target.mRlayoutBlank = finder.castView(finder.findRequiredView(source,
    		R.id.rlayout_layout_video_blank, "field 'mRlayoutBlank'"), R.id.rlayout_layout_video_blank,
        "field 'mRlayoutBlank'");
    target.mSwipeVideo = finder.castView(finder.findRequiredView(source,
        R.id.swipe_layout_video_show, "field 'mSwipeVideo'"), R.id.swipe_layout_video_show,
        "field 'mSwipeVideo'");
    target.mTextDisLike = finder.castView(finder.findRequiredView(source,
        R.id.text_layout_video_show_indicator_dislike, "field 'mTextDisLike'"), R.id.text_layout_video_show_indicator_dislike,
        "field 'mTextDisLike'");
    // This view is cast to ImageView because that is the declared type of mImgLike; its id name
    // does not decide the cast.
    target.mImgLike = finder.castView(finder.findRequiredView(source,
        R.id.text_layout_video_show_indicator_like, "field 'mImgLike'"), R.id.text_layout_video_show_indicator_like,
    	        "field 'mImgLike'");
    target.mTextNotificationBadge = finder.castView(finder.findRequiredView(source,
        R.id.text_fragment_video_notification_badge, "field 'mTextNotificationBadge'"), R.id.text_fragment_video_notification_badge,
    	        "field 'mTextNotificationBadge'");
    target.mLlayoutComment = finder.castView(finder.findRequiredView(source,
    		R.id.llayout_layout_video_show_comment, "field 'mLlayoutComment'"), R.id.llayout_layout_video_show_comment,
        "field 'mLlayoutComment'");
    target.mEditComment = finder.castView(finder.findRequiredView(source,
    		R.id.edit_layout_video_show_comment, "field 'mEditComment'"), R.id.edit_layout_video_show_comment,
        "field 'mEditComment'");
    target.mLlayoutReply = finder.castView(finder.findRequiredView(source,
    		R.id.llayout_layout_video_show_reply, "field 'mLlayoutReply'"), R.id.llayout_layout_video_show_reply,
        "field 'mLlayoutReply'");
    target.mEditReply = finder.castView(finder.findRequiredView(source,
    		R.id.edit_layout_video_show_reply, "field 'mEditReply'"), R.id.edit_layout_video_show_reply,
        "field 'mEditReply'");
    ((View) finder.findRequiredView(source, R.id.btn_fragment_video_record, "method 'startVideoActivity'")).setOnClickListener(
        new DebouncingOnClickListener() {
          // A DebouncingOnClickListener ignores rapid repeated clicks, so a double tap on a button
          // does not start the fragment action twice.
          @Override
          public void doClick(View v) {
            target.startVideoActivity();
          }
        });
    ((View) finder.findRequiredView(source, R.id.img_fragment_video_notifications, "method 'showNotification'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showNotification();
          }
        });
    ((View) finder.findRequiredView(source, R.id.btn_fragment_video_friends, "method 'showFriends'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showFriends();
          }
        });
    ((View) finder.findRequiredView(source, R.id.btn_fragment_video_me, "method 'showMe'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showMe();
          }
        });
    ((View) finder.findRequiredView(source, R.id.btn_fragment_video_invite, "method 'showQuestion'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.showQuestion();
          }
        });
    ((View) finder.findRequiredView(source, R.id.btn_layout_video_show_send_comment, "method 'sendComment'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // The fragment method reads the comment edit box bound above, so this click relies on
            // mEditComment already being set.
            target.sendComment();
          }
        });
    ((View) finder.findRequiredView(source, R.id.btn_layout_video_show_send_reply, "method 'sendReply'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // This forwards to sendReply, which reads mEditReply and the static reply target held
            // by the fragment.
            target.sendReply();
          }
        });
  }

  /**
   * Only the view fields are cleared. The click listeners set in bind stay attached to their
   * views, and the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mRlayoutRoot = null;
    target.mRlayoutVideo = null;
    target.mRlayoutBlank = null;
    target.mSwipeVideo = null;
    target.mTextDisLike = null;
    target.mImgLike = null;
    target.mTextNotificationBadge = null;
    target.mLlayoutComment = null;
    target.mEditComment = null;
    target.mLlayoutReply = null;
    target.mEditReply = null;
  }
}
