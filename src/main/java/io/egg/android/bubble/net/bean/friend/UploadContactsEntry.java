/*
 * Uploads the device's contact phone numbers and caches what the server returns. getObservable
 * reads every contact off the subscribing thread and sends them with the stored auth token to
 * NetApi.uploadContacts. It then fills in names from the address book and upserts the returned
 * RmContactInfo rows into the default Realm before the subscriber sees the response. The Context
 * from the constructor is used for both address-book reads.
 */
package io.egg.android.bubble.net.bean.friend;

import android.content.Context;

import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;
import io.egg.android.bubble.net.utils.AddressbookUtil;
import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description: 上传通讯录请求
 */

public class UploadContactsEntry extends BaseEntry {

    private Subscriber mSubscriber;

    private Context mContext;

    public UploadContactsEntry(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<UploadContactsResponse> getObservable(final NetApi api) {
        // Observable.just emits once, so the upload runs once per subscription. observeOn moves
        // the map below onto the computation scheduler so the contact query does not run on the
        // subscribing thread.
        return Observable.just(mContext)
                .observeOn(Schedulers.computation())
                .map(new Func1<Context, List<List<String>>>() {
                    @Override
                    public List<List<String>> call(Context context) {
                        //耗时操作，建议放在子线程中
                        return AddressbookUtil.getAllContactPhones(mContext);
                    }
                })
                .switchMap(new Func1<List<List<String>>, Observable<? extends UploadContactsResponse>>() {
                    @Override
                    public Observable<? extends UploadContactsResponse> call(List<List<String>> lists) {
                        // Because only one list reaches switchMap, exactly one upload call is
                        // subscribed. The lists become the "addressbook" body.
                        return api.uploadContacts(SpProvider.getAuthToken(),
                                new UploadContactsRequest(lists));
                    }
                })
                .doOnNext(new Action1<UploadContactsResponse>() {
                    @Override
                    public void call(UploadContactsResponse uploadContactsResponse) {
                        //解析数据，存入数据库
                        final List<RmContactInfo> results = uploadContactsResponse.getResults();
                        //匹配姓名
                        AddressbookUtil.matchContactInfo(mContext, results);
                        // Names are matched before saving so the stored rows carry them.
                        // copyToRealmOrUpdate inserts new rows and overwrites rows with the same
                        // primary key. Unlike GetFriendsEntry, it does not delete contacts missing
                        // from this response.
                        final Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        try {
                            realm.copyToRealmOrUpdate(results);
                            realm.commitTransaction();
                        } catch (RuntimeException e) {
                            // The transaction is cancelled and the exception rethrown, so a failed
                            // save reaches the subscriber as onError.
                            realm.cancelTransaction();
                            throw e;
                        } finally {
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
