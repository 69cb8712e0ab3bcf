/*
 * Holds one message a page passes to send: the method name and a nested Parameters object carrying
 * title, content and page. The classes only have getters and nothing here sets a field, so any
 * value left unfilled reads as null.
 */
package io.egg.android.bubble.webview.bean;

/**
 * 网页经 send(json) 发来的协议，如
 * {"callMethod": "showAlertView", "parameters": {"title": "...", "content": "..."}}
 */
public class WebviewProtocol {
    private String callMethod;
    private Parameters parameters;

    public String getCallMethod() {
        return callMethod;
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * 协议参数：content 为提示内容，page 为要打开的网页地址，title 为对话框标题
     */
    public static class Parameters {
        private String content;
        private String page;
        private String title;

        public String getContent() {
            return content;
        }

        public String getPage() {
            return page;
        }

        public String getTitle() {
            return title;
        }
    }
}
