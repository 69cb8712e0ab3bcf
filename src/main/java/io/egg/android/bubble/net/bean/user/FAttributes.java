/*
 * A Gson bean holding one string; text is null when the "text" key is missing.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Attributes of an element; the caption text sits under "text".
 */
public class FAttributes implements Serializable {
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
