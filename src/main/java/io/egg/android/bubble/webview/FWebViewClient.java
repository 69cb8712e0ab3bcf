/*
 * Decides where each link a page loads in the webview opens: http and https links stay in the
 * webview, and any other scheme, or a link with no scheme, goes out as an ACTION_VIEW intent
 * started through the activity given to the constructor.
 */
package io.egg.android.bubble.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * http(s)链接在当前webview中打开，其他链接(tel:、mailto:等)交给系统中能处理它的应用
 */
public class FWebViewClient extends WebViewClient {

    private Activity activity;

    public FWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        // false lets the webview itself load the page.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app on the phone handles this scheme; the link does nothing.
        }
        // Returning true tells the webview the link is handled whether or not an app was found, so
        // a non-http link never loads inside the page.
        return true;
    }
}
