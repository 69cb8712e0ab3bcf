/*
 * A fragment that shows one web page inside a RefreshWebView. It reads its url, GET/POST choice,
 * post body, title-bar flag, adcode and fragment tag from the arguments bundle. From these it
 * loads the page and shows or hides the title bar, back view and invitation image. It receives the
 * web view's title and progress events to update the title text and hide the loading state. It
 * forwards pause and resume to the WebView and releases the WebView when its view is destroyed.
 */
package io.egg.android.bubble.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.framework.baseutils.L;

public class DefaultWebViewFragment extends EggBaseFragment implements BaseWebview.WebviewEventListener {

    private static final int defaultRequestCode = 1;

    /*请求参数*/
    String url;
    /**
     * Any value other than "0" is treated as a POST.
     */
    String requestMethod; //0:get 1:post
    String postData;
    String showTitleFlag;//0:show 1:hidden
    /**
     * Defaults to "1" when the bundle lacks it, so a page is loaded unless "0" is passed
     * explicitly.
     */
    String adCode;//0: do not load the page
    String fragmentTag;//fragment的标识

    @Bind(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @Bind(R.id.refresh_webView)
    RefreshWebView mRefreshWebview;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.webview_back)
    View backView;
    @Bind(R.id.tv_back_home)
    TextView tvBackHome;
    @Bind(R.id.invitation_iv)
    ImageView invitationIv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_default_webview);
        ButterKnife.bind(this, getCustomView());

        // The fragment receives title and progress through RefreshWebView, which listens to
        // BaseWebview directly.
        mRefreshWebview.setmWebviewEventListener(this);

        // Must run before the checks below. They need requestMethod, showTitleFlag and adCode to
        // be set, which WebViewActivity does for get_post and showTitle.
        getData();
        if (!adCode.equals("0")) {
            if (requestMethod.equals("0")) {
                mRefreshWebview.getWebView().loadUrl(url);
            } else {
                // The body is the post string's bytes in the platform default charset, for example
                // "b=2&a=1" as built by H5Api.
                mRefreshWebview.getWebView().postUrl(url, postData.getBytes());
            }
        }
        // WebViewActivity never passes a fragment tag, so the invitation image is hidden when the
        // fragment is hosted there.
        if(TextUtils.isEmpty(fragmentTag)){
            invitationIv.setVisibility(View.GONE);
        }
        if (showTitleFlag.equals("0")) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        if (getActivity() instanceof WebViewActivity) {
            backView.setVisibility(View.VISIBLE);
            //监听返回键在webview之间切换
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps back through page history first and leaves the Activity only when no
                    // history remains.
                    if (mRefreshWebview.getWebView().canGoBack()) {
                        mRefreshWebview.getWebView().goBack();
                        tvWebviewTitle.setText(mRefreshWebview.getWebView().getTitle());
                        L.debug("webview title: " + mRefreshWebview.getWebView().getTitle());
                    } else {
                        getActivity().onBackPressed();
                    }

                }
            });
        } else {
            backView.setVisibility(View.GONE);
        }
        //监听系统返回键在webview之间切换
        mRefreshWebview.getWebView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mRefreshWebview.getWebView().canGoBack()) {
                        mRefreshWebview.getWebView().goBack();
                        handled = true;
                    }

                }
                return handled;
            }
        });
    }

    /**
     * 获取参数数据
     */
    private void getData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            requestMethod = bundle.getString(WebViewIntentKey.getPostKey);
            postData = bundle.getString(WebViewIntentKey.postDataKey);
            showTitleFlag = bundle.getString(WebViewIntentKey.showTitleKey);
            adCode = bundle.getString(WebViewIntentKey.adcodeKey, "1");
            fragmentTag = bundle.getString(WebViewIntentKey.fragmentTagKey);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        L.error("onStart-----------");
        if (mRefreshWebview != null && mRefreshWebview.getWebView() != null && mRefreshWebview.getWebView().getUrl() != null) {
        }
    }

    @OnClick(R.id.webview_close)
    void toClose() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_back_home)
    void backHome() {
        getActivity().onBackPressed();
    }

    @Override
    public void onTitleReceived(String title) {
        if(tvWebviewTitle != null)
            tvWebviewTitle.setText(title);
    }


    @Override
    public void onProgress(int progress) {
        // Only an exact 100 hides the loading state.
        if (progress == 100) {
            hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Released before ButterKnife.unbind, which sets mRefreshWebview to null.
        if (mRefreshWebview != null) {
            mRefreshWebview.releaseWebView();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own processing along with the fragment.
        mRefreshWebview.getWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mRefreshWebview.getWebView().onResume();
    }

}
