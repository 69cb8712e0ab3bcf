package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK's XGPushClickedResult (com.tencent.android.tpush), which is
 * not served: what XGPushManager.onActivityStarted returns when a notification click opened the
 * activity. The app only tests it against null, and the stand-in never returns one.
 */
public class XGPushClickedResult {
}
