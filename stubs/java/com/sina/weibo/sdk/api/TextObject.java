package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo share SDK's TextObject (com.sina.weibo.sdk.api, 3.x API), which is not
 * served: the text of a share.
 */
public class TextObject {

    public String text;
}
