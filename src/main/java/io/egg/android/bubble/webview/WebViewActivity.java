/*
 * Hosts a DefaultWebViewFragment. It copies url, showTitle, get_post and, for POST requests only,
 * post_data from the launching intent into the fragment's arguments, then adds the fragment to the
 * content area. adcode and the fragment tag are not forwarded, so the fragment uses its defaults
 * for them.
 */
package io.egg.android.bubble.webview;

import android.os.Bundle;
import android.widget.RelativeLayout;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class WebViewActivity extends EggBaseActivity {

    RelativeLayout contentLayout2;

    BaseWebview webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultWebViewFragment fragment = new DefaultWebViewFragment();

        /*拿到请求入参*/
        String url = getIntent().getStringExtra(WebViewIntentKey.urlKey);
        // Requires get_post in the intent, which H5Api always sets. Any value other than "0" is
        // treated as POST.
        String requestMethod = getIntent().getStringExtra(WebViewIntentKey.getPostKey);
        String showTitle = getIntent().getStringExtra(WebViewIntentKey.showTitleKey);

        Bundle bundle = new Bundle();
        bundle.putString(WebViewIntentKey.urlKey, url);
        bundle.putString(WebViewIntentKey.showTitleKey, showTitle);
        if (requestMethod.equals("0")) {
            bundle.putString(WebViewIntentKey.getPostKey, "0");
        } else {
            bundle.putString(WebViewIntentKey.getPostKey, "1");
            bundle.putString(WebViewIntentKey.postDataKey, getIntent().getStringExtra(WebViewIntentKey.postDataKey));
        }

        fragment.setArguments(bundle);

        setTopBoxVisible(true);
        // A new fragment is added each time onCreate runs.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_content, fragment).commit();
    }

}
