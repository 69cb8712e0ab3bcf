/*
 * Gson writes the given names under the JSON key "usernames". The collection reference is kept as
 * passed, so later changes to it show up in the body.
 */
package io.egg.android.bubble.net.bean.friend;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;

/**
 * Description: 添加好友（加入白名单请求）的请求Bean
 */

public class AddFriendRequest implements Serializable {

    @SerializedName("usernames")
    Collection<String> userNames;

    public AddFriendRequest(Collection<String> userNames) {
        this.userNames = userNames;
    }
}
