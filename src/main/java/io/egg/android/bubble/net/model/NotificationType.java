/*
 * Holds string constants for notification type names. Each value is its field name with the first
 * letter capitalised; for example, requestFriend is "RequestFriend". These are plain strings
 * rather than an enum, so matching is exact and case-sensitive.
 */
package io.egg.android.bubble.net.model;

public class NotificationType {
    public static final String requestFriend = "RequestFriend";
    public static final String acceptFriend = "AcceptFriend";
    public static final String commentVideo = "CommentVideo";
    public static final String likeVideo = "LikeVideo";
    public static final String groupOld = "GroupOld";
    public static final String groupNew = "GroupNew";
    public static final String replyComment = "ReplyComment";
    public static final String videoCommented = "VideoCommented";
    public static final String videoLiked = "VideoLiked";
    public static final String feedAvailable = "FeedAvailable";
}
