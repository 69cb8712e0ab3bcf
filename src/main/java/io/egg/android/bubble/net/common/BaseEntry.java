package io.egg.android.bubble.net.common;

import rx.Observable;
import rx.Subscriber;

/**
 * Api调用手册基础类
 */
public abstract class BaseEntry {

	/**
	 * 获取相应的API observable对象
	 *
	 * @param netApi 注入NetApi对象
	 * @return 返回rxjava的Observable
	 */
	public abstract Observable getObservable(NetApi netApi);

	/**
	 * 获取 Subscriber对象
	 *
	 * @return Subscriber对象
	 */
	public abstract Subscriber getSubscriber();
}
