/*
 * Gson fills every field from the notification JSON. The only setter is setType, which lets a bare
 * row be built without any server data.
 */
package io.egg.android.bubble.net.bean.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification. RealmClient stores it as its Gson JSON, so these keys are also the stored
 * form. A row built in code with only its type set is a section header.
 */
public class NotificationInfo implements Serializable {
    /**
     * The id under "id"; it is the cursor sent back when paging.
     */
    @SerializedName("id")
    private int notificationId;
    /**
     * Kept as the raw string. A header row built with setType has no id, payload or time, so those
     * read as 0 and null.
     */
    @SerializedName("type")
    private String type;
    /**
     * Null when the key is missing, and always null on header rows.
     */
    @SerializedName("payload")
    private NotiPayload payload;
    /**
     * Seconds; unique and above 0, it is the stored key. 0 when the key is missing.
     */
    @SerializedName("created_at")
    private int createAt;

    public int getNotificationId() {
        return notificationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NotiPayload getPayload() {
        return payload;
    }

    public int getCreateAt() {
        return createAt;
    }
}
