package io.egg.android.bubble.webview;

import android.webkit.WebChromeClient;

/**
 * webview的WebChromeClient基类。标题与加载进度由使用者覆写 onReceivedTitle、onProgressChanged
 * 处理(见BaseWebview)，其余行为同WebChromeClient
 */
public class FWebChromeClient extends WebChromeClient {
}
