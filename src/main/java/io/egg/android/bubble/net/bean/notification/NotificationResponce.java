/*
 * Notification list response. Gson fills list from the JSON "results" array, and getList returns
 * null, not an empty list, when that key is missing.
 */
package io.egg.android.bubble.net.bean.notification;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class NotificationResponce extends BaseResponse implements Serializable {

    @SerializedName("results")
    List<NotificationInfo> list;


    public List<NotificationInfo> getList() {
        return list;
    }

    public void setList(List<NotificationInfo> list) {
        this.list = list;
    }
}
