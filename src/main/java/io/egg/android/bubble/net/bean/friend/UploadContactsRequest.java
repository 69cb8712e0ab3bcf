/*
 * Gson writes the lists under the JSON key "addressbook", nested exactly as they are given.
 */
package io.egg.android.bubble.net.bean.friend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 上传通讯录请求
 */

public class UploadContactsRequest {

    @SerializedName("addressbook")
    List<List<String>> addressbook;

    public UploadContactsRequest(List<List<String>> addressbook) {
        this.addressbook = addressbook;
    }
}
