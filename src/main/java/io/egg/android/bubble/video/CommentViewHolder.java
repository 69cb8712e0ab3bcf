/*
 * Shows one comment row as styled, clickable text and turns a tap on it into a reply. bind builds
 * a SpannableString for a comment or a reply, colours the nicknames and makes the whole text
 * clickable. The click runs replyTo, which writes the comment id and nickname into static fields
 * of VideoShowFragment and then calls startReply. commentId links the two: bind stores it and
 * replyTo reads it.
 */
package io.egg.android.bubble.video;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import io.egg.android.bubble.R;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.framework.baseutils.L;

import java.util.List;

public class CommentViewHolder extends RecyclerView.ViewHolder {

	private Context context;

	/**
	 * Compared with comment.getType() to choose between the two text layouts in bind.
	 */
	private static final String COMMENT_TYPE = "comment";
	private static final String REPLY_TYPE = "reply";

	private VideoShowFragment fragment;
	private List<VideoFeedsInfo> videos;
	private List<CommentInfo> comments;
	private VideoAdapter adapter;

	/**
	 * Id of the comment last bound with a non-empty nickname; replyTo passes it on.
	 */
	private int commentId;

	@Bind(R.id.comment)
	TextView textViewComment;
	@BindColor(R.color.yellow_ffce89)
	int yellow;
	@BindColor(R.color.white_ffffff)
	int white;


	CommentViewHolder(Context context, VideoShowFragment fragment, View itemView, List<VideoFeedsInfo> videos, List<CommentInfo> comments, VideoAdapter adapter) {
		super(itemView);
		this.context = context;
		this.fragment = fragment;
		this.videos = videos;
		this.comments = comments;
		this.adapter = adapter;
		ButterKnife.bind(this, itemView);
		// The tag lets code that holds only the row view get its holder back.
		itemView.setTag(this);
	}


	public static CommentViewHolder create(Context context, VideoShowFragment fragment, ViewGroup parent, List<VideoFeedsInfo> videos, List<CommentInfo> comments, VideoAdapter adapter) {
		// Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
		return new CommentViewHolder(context, fragment, view, videos, comments, adapter);
	}



	/**
	 * An empty creator nickname, or a type other than comment or reply, shows no text.
	 */
	public void bind(CommentInfo comment) {
		// A null nickname counts as empty in the TextUtils.isEmpty check below.
		final String name = comment.getCreator().getNickname();
		final String text = comment.getContent();



		if(!TextUtils.isEmpty(name)) {
			// Stored for replyTo, whose span is attached only in the two branches below.
			commentId = comment.getId();
			if(COMMENT_TYPE.equals(comment.getType())) {
				String txt = context.getResources().getString(R.string.comment_format, name, text);
				SpannableString ss = new SpannableString(txt);
				// The span covers the whole text, so a tap anywhere on the row replies to its
				// author; underlining is switched off.
				ClickableSpan span = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setUnderlineText(false);
					}
					@Override
					public void onClick(View widget) {
						replyTo(name);
					}
				};
				ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(yellow);
				// Colours the first name.length() characters yellow; for a 5-character name, that
				// is indexes 0 to 4.
				ss.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				textViewComment.setText(ss);
				// LinkMovementMethod is what delivers taps to the ClickableSpan.
				textViewComment.setMovementMethod(LinkMovementMethod.getInstance());
			} else if(REPLY_TYPE.equals(comment.getType())) {
				String txt = context.getResources().getString(R.string.comment_format_reply, name, comment.getAudience().getNickname(), text);
				SpannableString ss = new SpannableString(txt);
				ClickableSpan span = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setUnderlineText(false);
					}
					@Override
					public void onClick(View widget) {
						replyTo(name);
					}
				};
				ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(yellow);
				ss.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(white);
				// Example with a 5-character creator name and a 3-character audience name: yellow
				// covers 0–5, white covers 5–9 and yellow covers 9–12, so the four characters
				// after the creator name stay white.
				ss.setSpan(colorSpan2, name.length(), name.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(yellow);
				ss.setSpan(colorSpan3, name.length()+4, name.length()+comment.getAudience().getNickname().length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textViewComment.setText(ss);
				textViewComment.setMovementMethod(LinkMovementMethod.getInstance());
			} else {
				textViewComment.setText("");
			}

		} else {
			// An empty nickname leaves commentId from the earlier bind unchanged, but no span is
			// attached that could call replyTo.
			textViewComment.setText("");
			textViewComment.setMovementMethod(LinkMovementMethod.getInstance());
		}


	}

	private void openCreatorProfile() {
		if (videos != null) {
			L.debug("onCreatorAvatarClicked mVideoList size= "+videos.size());
			Bundle bundle = new Bundle();
			bundle.putSerializable("root_friend_info", videos.get(0).getCreator());
			bundle.putSerializable("deliverer_friend_info", videos.get(0).getDeliverer());
			bundle.putBoolean("is_multi_delive", videos.get(0).isMultiple());
			SkipManager.goToUserHome(context, bundle);
		} else {
			L.debug("onCreatorAvatarClicked mVideoList is null");
		}
	}

	private void openCreatorProfileAlt() {
		if (videos != null) {
			L.debug("onCreatorAvatarClicked mVideoList size= "+videos.size());
			Bundle bundle = new Bundle();
			bundle.putSerializable("root_friend_info", videos.get(0).getCreator());
			bundle.putSerializable("deliverer_friend_info", videos.get(0).getDeliverer());
			bundle.putBoolean("is_multi_delive", videos.get(0).isMultiple());
			SkipManager.goToUserHome(context, bundle);
		} else {
			L.debug("onCreatorAvatarClicked mVideoList is null");
		}
	}

	/**
	 * Sets the static reply target, its nickname and the flag before calling startReply with the
	 * tapped name.
	 */
	private void replyTo(String name) {
		// These statics are shared by every row and the fragment, so the last tapped comment wins.
		VideoShowFragment.replyTargetId = commentId;
		VideoShowFragment.replyNickname = name;
		VideoShowFragment.isReply = true;
		fragment.startReply(name);
	}

}
