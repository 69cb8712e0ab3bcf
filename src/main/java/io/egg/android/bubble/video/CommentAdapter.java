/*
 * Feeds a RecyclerView with one row per CommentInfo, building each row through CommentViewHolder
 * and passing it the context, fragment, video list, comment list and VideoAdapter given here.
 * setComments swaps the list and redraws, and getItemCount treats a null list as empty.
 */
package io.egg.android.bubble.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter{
	private Context context;

	/**
	 * Starts empty, so the list shows no rows before setComments is first called.
	 */
	private List<CommentInfo> comments = new ArrayList<>();
	private List<VideoFeedsInfo> videos;
	private VideoAdapter adapter;
	private VideoShowFragment fragment;

	public CommentAdapter(Context context, VideoShowFragment fragment, List<VideoFeedsInfo> videos, VideoAdapter adapter) {
		this.context = context;
		this.fragment = fragment;
		this.videos = videos;
		this.adapter = adapter;
	}

	public void setComments(List<CommentInfo> comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	public void setVideos(List<VideoFeedsInfo> videos) {
		// No redraw happens here; holders created earlier keep the list they were given at
		// creation.
		this.videos = videos;
	}

	public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
		return CommentViewHolder.create(context, fragment, parent, videos, comments, adapter);
	}

	public void bindCommentViewHolder(CommentViewHolder holder, int position) {
		holder.bind(comments.get(position));
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CommentViewHolder instances.
        bindCommentViewHolder((CommentViewHolder)holder, position);
	}

	@Override
	public int getItemCount() {
		return comments == null ? 0 : comments.size();
	}
}
