/*
 * Request body that carries a single user name, written by Gson under the JSON key username; the
 * block, unblock and report entries all send it.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Block && Report
 */
public class BlockAndReportRequest implements Serializable {
    @SerializedName("username")
    String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
