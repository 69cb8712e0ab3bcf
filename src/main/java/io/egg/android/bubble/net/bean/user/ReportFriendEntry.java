/*
 * Packages one report-user call. A BlockAndReportRequest names the user, getObservable sends it
 * through NetApi.reportUser, and getSubscriber returns the subscriber that was set.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * Report User
 */
public class ReportFriendEntry extends BaseEntry {

    private BlockAndReportRequest request;
    private Subscriber subcriber;

    @Override
    public Observable getObservable(NetApi api) {
        // The request is read here, so setRequest must come first.
        return api.reportUser(request);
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
