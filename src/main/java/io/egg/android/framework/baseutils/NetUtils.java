/*
 * Answers whether an active network is connected, using the Application context from
 * BaseApplication, so it needs no context argument but fails if called before
 * BaseApplication.onCreate has stored the instance.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.egg.android.framework.application.BaseApplication;

/**
 * 网络状态工具类
 */
public class NetUtils {

    private NetUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 当前是否有可用的网络连接，使用BaseApplication的Context
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
