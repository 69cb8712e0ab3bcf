/*
 * Base for a holder that fills one grid cell. The subclass supplies init and bind, the cell's view
 * is handed in with setView, and attachView puts that view into the given parent. The activity
 * reference is used only to pass permission requests on to BaseActivity.
 */
package io.egg.android.bubble.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import io.egg.android.framework.controller.BaseActivity;

/**
 * 用于GridView中的holder
 */
public abstract class BaseGridHolder<T> {
    protected BaseActivity activity; // BaseActivity
    protected ViewGroup parent; // holder view的父view
    protected View view; // holder的view

    /**
     * No adapter data is kept here, unlike BaseHolder. The entity arrives only through bind().
     */
    public BaseGridHolder(BaseActivity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
    }

    /**
     * 设置holder的view
     */
    public void setView(View view) {
        // Call this before attachView, which adds whatever view this field holds at that moment.
        this.view = view;
    }

    /**
     * 获取holder的view
     */
    public View getView() {
        return view;
    }

    /**
     * 将view添加到父view上，父view中没有其他view时该方法才生效
     */
    public void attachView() {
        // Adds the view only while the parent has no child at index 0, so repeated calls never add
        // it twice. A parent that already holds any view is left unchanged.
        if (parent.getChildAt(0) == null) {
            // 将该view添加到parent
            parent.addView(view);
            parent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 申请权限
     * @param reason            用户交互信息
     * @param permissionCallback  回调接口，用于决定权限申请通过后的后续操作
     * @param permissions       需要请求的权限
     */
    public void requestPermission(@NonNull String reason, BaseActivity.PermissionCallback permissionCallback,
                                  @NonNull String... permissions) {
        // activity is already typed BaseActivity, so the instanceof check only filters out null.
        // With no activity, the request and its callback are skipped.
        if (activity != null && activity instanceof BaseActivity) {
            // The callback is passed on as given, so BaseActivity decides when and whether it
            // runs.
            activity.checkAndRequestPermissions(reason, permissionCallback, permissions);
        }
    }

    /**
     * 初始化view内的部分View
     */
    abstract public void init();

    /**
     * 绑定数据
     * 初始化部分view的事件
     */
    abstract public void bind(T entity);
}
