/*
 * Fetches the friend list with the stored auth token. Inside doOnNext, each response replaces
 * every RmFriendInfo row in the default Realm with its results before the subscriber receives it.
 * This runs on whatever thread emits the response.
 */
package io.egg.android.bubble.net.bean.friend;

import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;
import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Description: 拉取朋友请求
 */

public class GetFriendsEntry extends BaseEntry {

    private Subscriber mSubscriber;

    @Override
    public Observable getObservable(NetApi api) {
        return api.getFriendList(SpProvider.getAuthToken())
                .doOnNext(new Action1<GetFriendsResponse>() {
                    @Override
                    public void call(GetFriendsResponse getFriendsResponse) {
                        final List<RmFriendInfo> results = getFriendsResponse.getResults();
                        //存入数据库
                        final Realm realm = Realm.getDefaultInstance();
                        // The delete and the insert share one transaction, so if a save fails the
                        // old friend list is kept instead of being left empty.
                        realm.beginTransaction();
                        try {
                            //先删除原有的数据
                            realm.where(RmFriendInfo.class).findAll().deleteAllFromRealm();
                            realm.copyToRealm(results);
                            realm.commitTransaction();
                        } catch (RuntimeException e) {
                            // Rolling back and then rethrowing turns a failed save into an onError
                            // for the subscriber, not a silently lost list.
                            realm.cancelTransaction();
                            throw e;
                        } finally {
                            // Closing in finally releases this Realm instance on both the success
                            // and the failure path.
                            realm.close();
                        }
                    }
                });
    }

    public void setSubscriber(Subscriber subscriber) {
        mSubscriber = subscriber;
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }

}
