/*
 * Receives a request's outcome: onSuccess for each emitted value, onFailure with the final error.
 */
package io.egg.android.bubble.net.common;

/**
 * 请求结果回调处理类
 *
 * @param <T> 指定类型数据
 */
public interface NetCallback<T> {

	/**
	 * 请求成功后进行相应的操作
	 *
	 * @param result 请求的相应数据
	 */
	void onSuccess(T result);

	void onFailure(Throwable e);
}
