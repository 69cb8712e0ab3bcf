/*
 * Turns typed search text into user searches. search() pushes each term into a PublishSubject, and
 * the observable from getObservable waits for typing to pause before it queries NetApi.searchUser.
 * Only the newest query's result is delivered. Terms pushed before anything subscribes to that
 * observable are dropped, because a PublishSubject does not replay them.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class SearchEntry extends BaseEntry {

    /**
     * Created once per entry; every observable from getObservable shares it and sees the same
     * terms.
     */
    private PublishSubject<String> mSubject;

    private Subscriber mSubscriber;

    public SearchEntry() {
        mSubject = PublishSubject.create();
    }

    /**
     * Takes effect only while something is subscribed to the observable from getObservable.
     */
    public void search(String s) {
        mSubject.onNext(s);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(final NetApi api) {
        // A term passes only after 500 ms with no newer term: search("a") at 0 ms and search("ab")
        // at 200 ms send just "ab", at about 700 ms.
        return mSubject
            .asObservable()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .switchMap(new Func1<String, Observable<SearchResponse>>() {
                @Override
                public Observable<SearchResponse> call(String s) {
                    // a failed search yields an empty result instead of an error
                    return api
                            .searchUser(SpProvider.getAuthToken(), s)
                            .onErrorReturn(new Func1<Throwable, SearchResponse>() {
                                @Override
                                public SearchResponse call(Throwable throwable) {
                                    // Because a failure becomes this empty list, the outer stream
                                    // never errors and keeps taking terms.
                                    return new SearchResponse(new ArrayList<UserInfo>());
                                }
                            });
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
