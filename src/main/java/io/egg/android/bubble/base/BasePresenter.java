/*
 * Presenter contract made of one no-argument method, start.
 */
package io.egg.android.bubble.base;

public interface BasePresenter {

    void start();
}
