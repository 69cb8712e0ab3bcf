/*
 * Packages one phone-registration call. setmRequest stores the RegisterPhoneRequest and
 * setmSubscriber the receiver. getObservable passes the stored request to NetApi.registerByPhone,
 * and getSubscriber returns the stored receiver.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class RegisterPhoneEntry extends BaseEntry {

    private RegisterPhoneRequest mRequest;

    private Subscriber mSubscriber;

    public RegisterPhoneEntry() {
    }

    public RegisterPhoneRequest getmRequest() {
        return mRequest;
    }

    public void setmRequest(RegisterPhoneRequest mRequest) {
        this.mRequest = mRequest;
    }

    /**
     * Returns the same object as getSubscriber.
     */
    public Subscriber getmSubscriber() {
        return mSubscriber;
    }

    public void setmSubscriber(Subscriber mSubscriber) {
        this.mSubscriber = mSubscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // Reads mRequest now, so it must already be set.
        return api.registerByPhone(mRequest);
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }

}
