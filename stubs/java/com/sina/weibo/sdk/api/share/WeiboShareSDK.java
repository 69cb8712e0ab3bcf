package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Stand-in for the Weibo share SDK's WeiboShareSDK (com.sina.weibo.sdk.api.share, 3.x API), which
 * is not served: the factory of the share API (see IWeiboShareAPI).
 */
public class WeiboShareSDK {

    /**
     * appKey is ignored in this stub.
     */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboShareAPIImpl(context);
    }
}
