/*
 * Subscriber that shows a spinner dialog while a request runs and forwards results to a
 * NetCallback. RxJava calls onStart inside subscribe, before any item and on the subscribing
 * thread, so subscription must happen on the main thread for the dialog to appear. onCompleted or
 * onError dismisses it. The dialog is built once in the constructor from the weakly held Context,
 * so none is shown if that Context was already gone. Errors get the same logout, toast and
 * onFailure handling as DefaultSubscriber.
 */
package io.egg.android.bubble.net.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import io.egg.android.bubble.net.exception.ApiException;
import io.egg.android.bubble.user.entrance.LoginBiz;
import io.egg.android.bubble.view.EggProgressDialog;
import io.egg.android.framework.baseutils.ToastUtils;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 带加载框的subscriber封装
 *
 * @param <T> 指定对应的对象类型
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private ProgressDialog progressDialog;
    private NetCallback callback;
    private WeakReference<Context> contextRef;
    /**
     * Only the boolean constructor sets cancelable to true. Only the message constructor sets
     * message, so it is otherwise null and the dialog shows no text.
     */
    private boolean cancelable;
    private String message;

    public ProgressSubscriber(Context context, NetCallback callback) {
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
        this.cancelable = false;

        this.initDialog();
    }

    public ProgressSubscriber(Context context, NetCallback callback, String message) {
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
        this.cancelable = false;

        this.message = message;
        this.initDialog();
    }

    public ProgressSubscriber(Context context, NetCallback callback, boolean cancelable) {
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);
        this.cancelable = cancelable;
        this.initDialog();
    }

    /**
     * The null check means the dialog is built at most once. When cancelable, dismissing the
     * dialog by cancelling it unsubscribes the request through cancelRequest.
     */
    private void initDialog() {
        Context context = contextRef.get();
        if(progressDialog == null && context != null) {

            progressDialog = new EggProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
            if(cancelable) {
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelRequest();
                    }
                });
            }
        }
    }

    /**
     * The isShowing check stops a second onStart from stacking shows, and the Context check avoids
     * showing for a collected Context.
     */
    private void showDialog() {
        Context context = contextRef.get();
        if(progressDialog != null
                && context != null
                && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Unlike showDialog, this does not check the Context, so onCompleted dismisses even after the
     * Context has been collected.
     */
    private void dismissDialog() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        this.showDialog();
    }

    @Override
    public void onCompleted() {
        this.dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        Context context = contextRef.get();
        // On the error path the dialog is dismissed only while the Context is still reachable.
        if(context != null) {
            if(null != callback && e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // Code 40001 calls LoginBiz.logout; any other ApiException shows its detail text.
                // The branch runs only when callback is non-null.
                if(apiException.getCode() == 40001) {
                    LoginBiz.logout(contextRef.get());

                } else {
                    ToastUtils.showToast(contextRef.get(), apiException.getDetail());
                }
            }
            if(e instanceof SocketTimeoutException) {
                Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            } else if(e instanceof ConnectException) {
                Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            }
            dismissDialog();
        }
        // onFailure runs whether or not the Context survived, so the callback cannot rely on the
        // toast or logout having happened.
        if(null != callback) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onNext(T response) {
        if(null != callback) {
            callback.onSuccess(response);
        }
    }

    /**
     * 取消请求的通用方法
     */
    public void cancelRequest() {
        // After unsubscribe, no further onNext, onError or onCompleted is delivered; the guard
        // skips a redundant unsubscribe.
        if(!isUnsubscribed()) {
            this.unsubscribe();
        }
    }


}
