/*
 * Write-only Gson bean: the size can be set and serialized but has no getter, and it defaults to
 * 0.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Font of an element; only the size is carried, under "size".
 */
public class FFont implements Serializable {
    @SerializedName("size")
    private float size;

    public void setSize(float size) {
        this.size = size;
    }
}
