/*
 * Base class that response beans extend, so an error code and message can be read from any of
 * them. It has no setters, so only Gson fills the two fields.
 */
package io.egg.android.bubble.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common part of every response. The error converter parses an error body into it, so code and msg
 * come from {"code": int, "msg": string}; a success body leaves them at 0 and null.
 */
public class BaseResponse implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
