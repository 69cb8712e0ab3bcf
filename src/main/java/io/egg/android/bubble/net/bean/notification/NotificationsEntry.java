/*
 * Fetches a page of notifications by passing the cursor id, count and direction from the setters
 * straight to NetApi.getNotifications. Unlike the friend entries, it sends no auth token. Any
 * value left unset goes out as 0, 0 or null, and getSubscriber returns what setSubcriber stored.
 */
package io.egg.android.bubble.net.bean.notification;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class NotificationsEntry extends BaseEntry {

    private Subscriber subcriber;


    private int curserId;
    private int count;
    private String direction;

    @Override
    public Observable getObservable(NetApi api) {
        return api.getNotifications(curserId, count, direction);
    }

    public void setCurserId(int curserId) {
        this.curserId = curserId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public Subscriber getSubscriber() {
        return subcriber;
    }

    public void setSubcriber(Subscriber subcriber) {
        this.subcriber = subcriber;
    }
}
