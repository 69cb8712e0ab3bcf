/*
 * Static entry points that open WebViewActivity on a URL. Every intent marks the request method
 * and sets the title bar to be shown. The params variants URL-encode a map of values into
 * "k=v&k=v". A GET appends that string to the URL as a query, and a POST sends it as the body. A
 * new-task flag is added when the caller passes an Application context rather than an Activity.
 */
package io.egg.android.bubble.webview;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.StringUtils;

import java.net.URLEncoder;
import java.util.Map;

public class H5Api {

    /**
     * "0"/"1" match WebViewActivity's check of get_post, where "0" means GET.
     */
    public static final String valueZero = "0";
    public static final String valueOne = "1";
    public static final String getGetValue = valueZero;
    public static final String getPostValue = valueOne;
    // As DefaultWebViewFragment reads them: 0 shows the title bar, 1 hides it.
    public static final String showTitleShownValue = valueZero;
    public static final String showTitleHiddenValue = valueOne;

    public static void openWebView(String url, Context context) {
        startWebViewActivity(url, context, valueZero);
        L.error("openWebView"+url);
    }

    public static void openWebViewTitled(String url, Context context) {
        startWebViewActivity(url, context, showTitleShownValue);
    }

    public static void openWebViewWithParams(String url, Context context, Map<String, String> params) {
        startWebViewActivityWithParams(url, context, params, getGetValue);
    }

    public static void openPostWebViewWithParams(String url, Context context, Map<String, String> params) {
        startWebViewActivityWithParams(url, context, params, getPostValue);
    }

    private static void startWebViewActivity(String url, Context context, String showTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewIntentKey.urlKey, url);
        intent.putExtra(WebViewIntentKey.getPostKey, getGetValue);
        intent.putExtra(WebViewIntentKey.showTitleKey, showTitleShownValue);
        // The showTitle argument is stored under titleKey, while showTitleKey is always set to the
        // shown value.
        intent.putExtra(WebViewIntentKey.titleKey, showTitle);
        if (context instanceof Application) {
            //在 非 activity 的地方启动 activity 必须加 Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void startWebViewActivityWithParams(String url, Context context, Map<String, String> params, String get_or_post) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewIntentKey.urlKey, url);
        intent.putExtra(WebViewIntentKey.getPostKey, get_or_post);
        intent.putExtra(WebViewIntentKey.showTitleKey, showTitleShownValue);
        String values = "";
        try {
            // Each pair is prepended, so pairs end up in reverse iteration order. For example a
            // then b gives "a=1&", then "b=2&a=1&", and the trimmed result is "b=2&a=1". Only
            // values are encoded, and a "serverUrl" entry is skipped.
            for (String key : params.keySet()) {
                String value = URLEncoder.encode(params.get(key), "UTF-8");
                if (!key.equals("serverUrl")) {
                    values = key + "=" + value + "&" + values;
                }
            }
            // If encoding throws, values keeps whatever was built so far, without this trim.
            values = StringUtils.trimEnd(values, "&");
        } catch (Exception e) {

        }

        // Stored for GET as well, but WebViewActivity forwards post data only when get_post is not
        // "0".
        intent.putExtra(WebViewIntentKey.postDataKey, values);
        if (getGetValue.equals(get_or_post)) {
            // A GET carries the pairs in its query, as a POST carries them in its body.
            intent.putExtra(WebViewIntentKey.urlKey, url + (url.contains("?") ? "&" : "?") + values);
        }
        if (context instanceof Application) {
            //在 非 activity 的地方启动 activity 必须加 Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
