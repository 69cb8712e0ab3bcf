/*
 * Holds a read-state map from integer ids to booleans, which Gson fills from the JSON field
 * "read_map" and writes back to it.
 */
package io.egg.android.bubble.db.sp.profile.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ReadMap implements Serializable {
    /**
     * Gson parses the JSON object's string keys into Integer on read; the field stays null when
     * "read_map" is absent.
     */
    @SerializedName("read_map")
    private HashMap<Integer, Boolean> readMap;

    public HashMap<Integer, Boolean> getReadMap() {
        return readMap;
    }

    public void setReadMap(final HashMap<Integer, Boolean> readMap) {
        this.readMap = readMap;
    }
}
