/*
 * Serializable wrapper that puts one FElement under the Gson key "elements", the same key
 * VideoCreateRequest uses for its FElement field.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.FElement;

import java.io.Serializable;

public class VideoElements implements Serializable {
    @SerializedName("elements")
    private FElement elements;

    public FElement getElements() {
        return elements;
    }

    public void setElements(FElement elements) {
        this.elements = elements;
    }
}
