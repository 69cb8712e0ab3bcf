/*
 * Sends an add-friend request. getObservable passes the auth token stored in SpProvider and the
 * request from setRequest to NetApi.addFriend. getSubscriber returns the subscriber set through
 * setSubscriber. setRequest must be called before getObservable, or a null request field is
 * passed.
 */
package io.egg.android.bubble.net.bean.friend;

import android.content.Context;

import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * 添加好友（加入白名单请求）
 */

public class AddFriendEntry extends BaseEntry {

    private Subscriber subscriber;

    private AddFriendRequest mAddFriendRequest;

    private Context context;

    public AddFriendEntry(Context context) {
        this.context = context;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // The token is read from SpProvider on every call, so a token updated between calls is
        // picked up.
        return api.addFriend(SpProvider.getAuthToken(), mAddFriendRequest);
    }

    public void setRequest(AddFriendRequest mAddFriendRequest) {
        this.mAddFriendRequest = mAddFriendRequest;
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
