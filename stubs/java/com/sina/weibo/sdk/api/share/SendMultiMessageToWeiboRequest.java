package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo share SDK's SendMultiMessageToWeiboRequest (com.sina.weibo.sdk.api.share,
 * 3.x API), which is not served: one share request.
 */
public class SendMultiMessageToWeiboRequest {

    /**
     * The caller's label of this request.
     */
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
