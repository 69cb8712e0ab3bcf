/*
 * Runs runtime permission requests for subclasses and for BaseFragment. checkAndRequestPermissions
 * finds the permissions not yet granted and calls back at once when none are missing; otherwise it
 * shows the reason as a toast, stores the callback under a fresh request code and asks the system.
 * onRequestPermissionsResult looks that code up, removes it, and calls onGranted only if every
 * permission came back granted. Pending callbacks live only in this activity instance, so a result
 * that reaches a recreated activity finds no callback and is ignored.
 */
package io.egg.android.framework.controller;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import io.egg.android.framework.baseutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * activity基类，处理运行时权限申请
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 权限申请结果回调
     */
    public static interface PermissionCallback {
        /**
         * 所有权限都已授予
         */
        void onGranted();

        /**
         * 至少有一个权限被拒绝
         */
        void onDenied();
    }

    /**
     * Each request gets its own code, so a result always reaches the callback of the request that
     * asked for it. Codes stay within the lower 16 bits, as FragmentActivity requires.
     */
    private int nextPermissionRequest = 0x100;
    /**
     * Pending callbacks keyed by request code; each entry is removed when its result arrives, so
     * every request is answered once.
     */
    private final SparseArray<PermissionCallback> permissionCallbacks = new SparseArray<>();

    /**
     * 检查并申请权限
     * @param reason              申请原因，向用户展示
     * @param permissionCallback  回调接口，所有权限授予后调用onGranted，否则调用onDenied
     * @param permissions         需要请求的权限
     */
    public void checkAndRequestPermissions(String reason, PermissionCallback permissionCallback,
                                           String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Everything already granted: no dialog, the callback runs at once.
        if (missing.isEmpty()) {
            permissionCallback.onGranted();
            return;
        }
        ToastUtils.showToast(this, reason);
        // Codes count up per instance: the first request uses 0x100 and the next one 0x101.
        int requestCode = nextPermissionRequest++;
        permissionCallbacks.put(requestCode, permissionCallback);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback permissionCallback = permissionCallbacks.get(requestCode);
        if (permissionCallback == null) {
            return;
        }
        permissionCallbacks.remove(requestCode);
        // An empty result means the request was interrupted, which counts as denied.
        boolean granted = grantResults.length > 0;
        // The loop does not stop at the first denial; any single non-granted result denies the
        // whole request, so two granted and one denied calls onDenied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionCallback.onGranted();
        } else {
            permissionCallback.onDenied();
        }
    }
}
