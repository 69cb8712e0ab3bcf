/*
 * Gives fragments permission requests and view lookup without going through their host or root
 * view themselves: a permission request is handed to the host BaseActivity, which keeps the
 * callback and answers it, and findViewById searches the fragment's own view.
 */
package io.egg.android.framework.controller;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * fragment基类，权限申请交给所在的BaseActivity
 */
public class BaseFragment extends Fragment {

    /**
     * 检查并申请权限，由所在的BaseActivity处理并回调
     * @param reason              申请原因，向用户展示
     * @param permissionCallback  回调接口
     * @param permissions         需要请求的权限
     */
    public void checkAndRequestPermissions(String reason, BaseActivity.PermissionCallback permissionCallback,
                                           String... permissions) {
        // The host must be a BaseActivity; its onRequestPermissionsResult calls back.
        ((BaseActivity) getActivity()).checkAndRequestPermissions(reason, permissionCallback, permissions);
    }

    /**
     * 在fragment的根view中查找view，在onCreateView之前和onDestroyView之后不可调用
     */
    public View findViewById(int id) {
        // getView() is null outside the view's lifetime, so a call then throws
        // NullPointerException.
        return getView().findViewById(id);
    }
}
