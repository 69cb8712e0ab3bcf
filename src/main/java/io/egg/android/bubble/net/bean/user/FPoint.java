/*
 * Gson bean for a position made of two floats; x can only be set, while y can also be read back.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A point under the keys "x" and "y"; both stay 0 when their key is missing.
 */
public class FPoint implements Serializable {
    @SerializedName("x")
    private float x;
    @SerializedName("y")
    private float y;

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
