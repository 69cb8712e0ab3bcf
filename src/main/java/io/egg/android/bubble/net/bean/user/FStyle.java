/*
 * Gson bean for an element's style: a text alignment string, a center point and a font, read from
 * the keys textAlignment, center and font. No values are checked, and any key absent from the JSON
 * leaves its field null.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FStyle implements Serializable {
    @SerializedName("textAlignment")
    private String textAlignment;
    @SerializedName("center")
    private FPoint center;
    @SerializedName("font")
    private FFont font;

    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public FPoint getCenter() {
        return center;
    }

    public void setCenter(FPoint center) {
        this.center = center;
    }

    public FFont getFont() {
        return font;
    }

    public void setFont(FFont font) {
        this.font = font;
    }
}
