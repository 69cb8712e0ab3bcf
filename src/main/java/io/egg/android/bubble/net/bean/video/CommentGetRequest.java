/*
 * Mutable holder for one page of comments: the video, the cursor to start from, a count and a
 * direction. The ints default to 0 and direction defaults to null until they are set.
 */
package io.egg.android.bubble.net.bean.video;

/**
 * Holds the paging values of a comments request; CommentGetEntry sends them as query parameters,
 * so the bean itself is never serialized.
 */
public class CommentGetRequest {
    private int videoId;
    private int cursorId;
    private int count;
    private String direction;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCursorId() {
        return cursorId;
    }

    public void setCursorId(int cursorId) {
        this.cursorId = cursorId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
