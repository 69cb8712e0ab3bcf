/*
 * Gson model of a send result: besides the BaseResponse fields it holds the CommentInfo read from
 * the JSON key "comment", which stays null when that key is missing.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class CommentSendResponse extends BaseResponse implements Serializable {
    @SerializedName("comment")
    private CommentInfo comment;

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo commentInfo) {
        this.comment = commentInfo;
    }
}
