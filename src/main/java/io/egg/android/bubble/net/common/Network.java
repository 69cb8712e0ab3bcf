/*
 * Enum singleton that runs a BaseEntry. It asks the entry for an Observable built from NetClient's
 * api, does the work on a chosen scheduler and delivers results to the entry's subscriber on the
 * Android main thread. Every variant except executeOnNewThread passes errors through
 * NetClient.createErrorHandler, so subscribers see ApiException, NetworkException or
 * BusinessLogicException instead of raw Retrofit or IO errors.
 */
package io.egg.android.bubble.net.common;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>网络请求工具单例</p>
 */
public enum Network {

    /**获取实例*/
    INSTANCE;


    /**
     * 在新线程中请求数据, 并统一处理异常
     *
     * @param entry 请求的BaseEntry子类
     */
    public void executeOnNewThreadWithRetry(BaseEntry entry) {
        // onErrorResumeNext sits before observeOn, so the error mapping runs on the worker thread
        // and only the mapped error moves to the main thread.
        entry.getObservable(NetClient.getApi())
                .subscribeOn(Schedulers.newThread())
                .onErrorResumeNext(NetClient.createErrorHandler())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry.getSubscriber());
    }

    /**
     * No error mapping here, so the subscriber receives raw HttpException, SocketTimeoutException
     * and similar errors. The subscribers' timeout and connection toasts can only fire on this
     * path.
     */
    public void executeOnNewThread(BaseEntry entry) {
        entry.getObservable(NetClient.getApi())
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry.getSubscriber());
    }

    /**
     * The io scheduler reuses cached threads, unlike newThread, which starts a thread per
     * subscription.
     */
    public void executeOnIo(BaseEntry entry) {
        entry.getObservable(NetClient.getApi())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(NetClient.createErrorHandler())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry.getSubscriber());
    }

    public void executeOnComputation(BaseEntry entry) {
        entry.getObservable(NetClient.getApi())
                .subscribeOn(Schedulers.computation())
                .onErrorResumeNext(NetClient.createErrorHandler())
                .unsubscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry.getSubscriber());
    }
}
