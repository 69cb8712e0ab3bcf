/*
 * Friend-list response. Gson fills results from the JSON key "results", which is the field name
 * itself. toString prints that list, and it stays null if the key is absent.
 */
package io.egg.android.bubble.net.bean.friend;

import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 拉取朋友响应
 */

public class GetFriendsResponse extends BaseResponse implements Serializable {

    List<RmFriendInfo> results;

    public List<RmFriendInfo> getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "GetFriendsResponse{" +
                "results=" + results +
                '}';
    }
}
