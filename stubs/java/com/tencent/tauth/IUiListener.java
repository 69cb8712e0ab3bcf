package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which is not served: the result
 * of one request to QQ.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
