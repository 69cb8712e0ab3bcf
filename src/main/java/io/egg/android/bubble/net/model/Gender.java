/*
 * Two-value enum that Gson reads and writes as "male" and "female"; toString returns the same
 * lowercase form.
 */
package io.egg.android.bubble.net.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum Gender implements Serializable {
    @SerializedName("male") MALE,
    @SerializedName("female") FEMALE;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
