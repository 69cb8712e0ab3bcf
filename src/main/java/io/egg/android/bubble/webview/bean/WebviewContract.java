/*
 * Holds the single callMethod name that a page sends to interact.
 */
package io.egg.android.bubble.webview.bean;

/**
 * 网页经 interact(json) 发来的调用，如 {"callMethod": "WebClose"}
 */
public class WebviewContract {
    private String callMethod;

    public String getCallMethod() {
        return callMethod;
    }
}
