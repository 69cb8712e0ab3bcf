/*
 * Lets screens attach a refresh callback without depending on the concrete pull-to-refresh layout.
 */
package io.egg.android.framework.widget.refresh;

/**
 * 下拉刷新控件
 */
public interface IRefresh {

    /**
     * 下拉刷新回调
     */
    interface IRefreshListener {
        void onRefresh();
    }

    void setIRefreshListener(IRefreshListener listener);
}
