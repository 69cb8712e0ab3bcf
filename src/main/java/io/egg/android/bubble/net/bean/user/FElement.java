/*
 * Gson bean that pairs an element's attributes with its style, read from the keys attributes and
 * style. Either field stays null when its key is missing from the JSON.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FElement implements Serializable {
    @SerializedName("attributes")
    private FAttributes attributes;
    @SerializedName("style")
    private FStyle style;

    public FAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(FAttributes attributes) {
        this.attributes = attributes;
    }

    public FStyle getStyle() {
        return style;
    }

    public void setStyle(FStyle style) {
        this.style = style;
    }
}
