/*
 * Starts the app: after the base class runs its own setup, it prepares the shared network client
 * once, before any screen uses it.
 */
package io.egg.android.bubble;

import io.egg.android.bubble.net.common.NetClient;
import io.egg.android.framework.application.BaseApplication;

/**
 * 应用入口，启动时初始化全局使用的组件
 */
public class BubbleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // 网络框架：base_url 指向后端
        NetClient.init(this);
    }
}
