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
        entry.getObservable(NetClient.getApi())
                .d(Schedulers.newThread())
                .s(NetClient.<Object>createErrorHandler())
                .g(Schedulers.newThread())
                .a(AndroidSchedulers.mainThread())
                .b(entry.getSubscriber());
    }

    public void executeOnNewThread(BaseEntry entry) {
        entry.getObservable(NetClient.getApi())
                .d(Schedulers.newThread())
                .g(Schedulers.newThread())
                .a(AndroidSchedulers.mainThread())
                .b(entry.getSubscriber());
    }

    public void executeOnIo(BaseEntry entry) {
        entry.getObservable(NetClient.getApi())
                .d(Schedulers.io())
                .s(NetClient.<Object>createErrorHandler())
                .g(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(entry.getSubscriber());
    }

    public void executeOnComputation(BaseEntry entry) {
        entry.getObservable(NetClient.getApi())
                .d(Schedulers.computation())
                .s(NetClient.<Object>createErrorHandler())
                .g(Schedulers.computation())
                .a(AndroidSchedulers.mainThread())
                .b(entry.getSubscriber());
    }
}
