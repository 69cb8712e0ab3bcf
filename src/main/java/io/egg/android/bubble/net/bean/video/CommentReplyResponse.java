/*
 * Gson model of a reply result: besides the BaseResponse fields it holds the single CommentInfo
 * read from the JSON key "reply", which stays null when that key is missing.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class CommentReplyResponse extends BaseResponse implements Serializable {
    @SerializedName("reply")
    private CommentInfo reply;

    public CommentInfo getReply() {
        return reply;
    }

    public void setReply(CommentInfo commentInfo) {
        this.reply = commentInfo;
    }
}
