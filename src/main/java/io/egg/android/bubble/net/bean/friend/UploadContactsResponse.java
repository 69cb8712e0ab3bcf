/*
 * Response to the contact upload. Gson fills results from the JSON key "results", and
 * UploadContactsEntry name-matches these RmContactInfo rows and saves them to Realm.
 */
package io.egg.android.bubble.net.bean.friend;

import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 上传通讯录响应
 */

public class UploadContactsResponse extends BaseResponse implements Serializable {

    List<RmContactInfo> results;

    public List<RmContactInfo> getResults() {
        return results;
    }
}
