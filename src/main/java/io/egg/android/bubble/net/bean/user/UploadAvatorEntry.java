/*
 * Packages one avatar upload. The caller sets a multipart file part and a subscriber.
 * getObservable passes the part to NetApi.uploadAvatar, and getSubscriber returns the subscriber
 * that receives the result.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscriber;

/**
 * upload avatar
 */
public class UploadAvatorEntry extends BaseEntry {

    /**
     * One multipart part; building it, with its name and body, is left to the caller.
     */
    private MultipartBody.Part file;
    private Subscriber subscriber;


    public UploadAvatorEntry() {
    }

    public void setFile(MultipartBody.Part file) {
        this.file = file;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // The file part is read now, so setFile must be called before this.
        return api.uploadAvatar(file);
    }

    @Override
    public Subscriber getSubscriber() {
        return this.subscriber;
    }

}
