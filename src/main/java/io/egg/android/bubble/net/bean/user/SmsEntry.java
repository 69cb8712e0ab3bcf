/*
 * Packages one SMS-sending call. setmRequest stores the SmsRequest and setmSubscriber the
 * receiver. getObservable builds NetApi.sendSms from the request, and getSubscriber returns the
 * receiver.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class SmsEntry extends BaseEntry{

    private SmsRequest mRequest;

    private Subscriber mSubscriber;

    public void setmRequest(SmsRequest mRequest) {
        this.mRequest = mRequest;
    }

    public void setmSubscriber(Subscriber mSubscriber) {
        this.mSubscriber = mSubscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // mRequest is read here, so it must be set before this call.
        return api.sendSms(mRequest);
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }
}
