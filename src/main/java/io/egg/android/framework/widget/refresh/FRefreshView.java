/*
 * Pull-to-refresh layout built on SwipeRefreshLayout that exposes the IRefresh contract. Screens
 * set an IRefreshListener, and the layout wraps it in the platform's own refresh callback.
 */
package io.egg.android.framework.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局。Pulling its child down past the top calls the IRefreshListener; the child must
 * report through canScrollVertically whether it can still scroll up (see RefreshChildContainer).
 */
public class FRefreshView extends SwipeRefreshLayout implements IRefresh {

    public FRefreshView(Context context) {
        super(context);
    }

    public FRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setIRefreshListener(final IRefreshListener listener) {
        // SwipeRefreshLayout holds a single OnRefreshListener, so each call replaces the previous
        // one.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A null listener is not checked here and only fails when a pull fires; the
                // spinner stays until setRefreshing(false) is called.
                listener.onRefresh();
            }
        });
    }
}
