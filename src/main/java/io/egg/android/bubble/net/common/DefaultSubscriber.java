/*
 * Subscriber that hands each emitted value to a NetCallback and turns failures into user feedback
 * before passing them on. The Context is held only weakly, so the toast and logout steps are
 * skipped once it has been collected, but the callback's onFailure still runs.
 */
package io.egg.android.bubble.net.common;

import android.content.Context;
import android.widget.Toast;

import io.egg.android.bubble.net.exception.ApiException;
import io.egg.android.bubble.user.entrance.LoginBiz;
import io.egg.android.framework.baseutils.ToastUtils;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 缺省的subscriber封装类，对API调用中常见的异常做统一的处理
 *
 * @param <T> 指定对应的对象类型
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

	private NetCallback callback;
	private WeakReference<Context> contextRef;

	public DefaultSubscriber(Context context, NetCallback callback) {
		this.callback = callback;
		this.contextRef = new WeakReference<>(context);
	}

	public DefaultSubscriber(Context context, NetCallback callback, boolean showLoading) {
		this.callback = callback;
		this.contextRef = new WeakReference<>(context);
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		Context context = contextRef.get();
		if(context != null) {
			if(null != callback && e instanceof ApiException) {
				ApiException apiException = (ApiException) e;
				// Code 40001 calls LoginBiz.logout instead of showing a toast; any other
				// ApiException shows its detail text. When callback is null, the ApiException
				// branch is skipped entirely.
				if(apiException.getCode() == 40001) {
					LoginBiz.logout(contextRef.get());
				} else {
					ToastUtils.showToast(contextRef.get(), apiException.getDetail());
				}
			}
			// Timeouts and refused connections get the same fixed toast. Any other exception shows
			// no toast here.
			if(e instanceof SocketTimeoutException) {
				Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
			} else if(e instanceof ConnectException) {
				Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
			}
		}
		// This runs even when the Context is gone, so a callback must not assume the toast or
		// logout happened.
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
		if(!isUnsubscribed()) {
			this.unsubscribe();
		}
	}
}
