package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo share SDK's IWeiboHandler (com.sina.weibo.sdk.api.share, 3.x API), which
 * is not served.
 */
public interface IWeiboHandler {

    /**
     * Receives the Weibo app's answer to a share. A share handed over as a plain intent (see
     * IWeiboShareAPI) brings no answer back, so nothing is ever delivered to it.
     */
    interface Response {
    }
}
