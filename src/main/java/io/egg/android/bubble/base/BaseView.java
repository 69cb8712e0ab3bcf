/*
 * View contract with one method that receives an entity of type T to display.
 */
package io.egg.android.bubble.base;

public interface BaseView<T> {

    void showData(T entity);
}
