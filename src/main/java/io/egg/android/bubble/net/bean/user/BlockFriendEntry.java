/*
 * Packages one block call, which needs a request naming the user and a subscriber for the result.
 * getObservable turns the stored request into NetApi.createBlock, and getSubscriber returns the
 * stored subscriber.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * Block Friend
 */
public class BlockFriendEntry extends BaseEntry {
    private BlockAndReportRequest request;
    private Subscriber subcriber;

    @Override
    public Observable getObservable(NetApi api) {
        // The request is read only here, when the call is built, so setRequest must come before
        // this.
        return api.createBlock(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return subcriber;
    }

    public void setSubcriber(Subscriber subcriber) {
        this.subcriber = subcriber;
    }

    public void setRequest(BlockAndReportRequest request) {
        this.request = request;
    }

}
