/*
 * Keeps one process-wide handle on the Application and a live list of activities, so that code
 * without a context of its own, such as NetUtils, can reach one, and logout or exit can close
 * every screen at once. onCreate stores the instance and registers lifecycle callbacks that add
 * each activity when it is created and drop it when it is destroyed; finishActivities walks that
 * list. Android runs Application.onCreate before any activity is created, so the list sees every
 * activity.
 */
package io.egg.android.framework.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Application基类，提供全局Context，并记录已创建的activity
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Activities created and not yet destroyed, oldest first. Kept up to date by the lifecycle
     * callbacks registered in onCreate.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 全局Context，onCreate之前为null
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * Application单例，onCreate之前为null
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 退出登录后调用：关闭所有已打开的页面，登录前的页面不留在返回栈中
     */
    public static void onLogout() {
        // Does the same work as exitApp: it finishes every tracked activity.
        finishActivities();
    }

    /**
     * 退出应用：关闭所有已打开的页面
     */
    public static void exitApp() {
        finishActivities();
    }

    private static void finishActivities() {
        // A copy is walked, since finish() leads to onActivityDestroyed, which edits the list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped, so finish is not called a second time on
            // one that is on its way out.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
