/*
 * Packages one request for a call address. setmRequest supplies the CallRequest and setmSubscriber
 * the receiver. getObservable then turns the request into NetApi.requestCall, and getSubscriber
 * hands back that receiver.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取通话地址
 *
 */
public class CallEntry extends BaseEntry{

    private CallRequest mRequest;

    private Subscriber mSubscriber;

    public CallEntry() {
    }

    public CallRequest getmRequest() {
        return mRequest;
    }

    public void setmRequest(CallRequest mRequest) {
        this.mRequest = mRequest;
    }

    public void setmSubscriber(Subscriber mSubscriber) {
        this.mSubscriber = mSubscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // mRequest is read here and not earlier, so a later setmRequest changes only observables
        // built afterwards.
        return api.requestCall(mRequest);
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }
}
