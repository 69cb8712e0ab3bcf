/*
 * Maps any value to null, turning a stream of T into a stream of Void signals.
 */
package io.egg.android.bubble.net.utils;

import rx.functions.Func1;

public class VoidFunc<T> implements Func1<T, Void> {
    @Override
    public Void call(T t) {
        return null;
    }
}
