/*
 * A pull-to-refresh container holding a single BaseWebview. Pulling reloads the page, and the
 * spinner stops once progress reaches 100. The view registers itself as the BaseWebview's listener
 * and forwards title and progress to its own webviewListener. That listener can therefore be set
 * or replaced at any time after construction. The context must be an Activity, because the web
 * view is built with a cast.
 */
package io.egg.android.bubble.webview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import io.egg.android.bubble.R;
import io.egg.android.framework.widget.refresh.FRefreshView;
import io.egg.android.framework.widget.refresh.IRefresh;
import io.egg.android.framework.widget.refresh.RefreshChildContainer;

public class RefreshWebView extends FRefreshView implements BaseWebview.WebviewEventListener {

	BaseWebview webView;
	/**
	 * May be null, in which case events are only used to stop the spinner.
	 */
	BaseWebview.WebviewEventListener webviewListener;

	public RefreshWebView(Context context) {
		super(context);
		initWebView();
	}

	public RefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}

	public RefreshWebView(Activity activity, BaseWebview.WebviewEventListener eventListener) {
		// The web view is created by the delegated constructor before the listener is stored.
		this(activity);
		this.webviewListener = eventListener;
	}
	
	public void setmWebviewEventListener(BaseWebview.WebviewEventListener eventListener){
		this.webviewListener = eventListener;
	}

	private void initWebView(){
		webView = new BaseWebview((Activity) getContext(), this);
		RefreshChildContainer refreshChildContainer = new RefreshChildContainer(getContext());
		refreshChildContainer.addView(webView);
		addView(refreshChildContainer);
		setIRefreshListener(new IRefresh.IRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull reloads the current page. The spinner is cleared later in onProgress, not
				// here.
				webView.reload();
			}
		});
		setColorSchemeResources(R.color.blue_4388fb);

	}

	@Override
	public void onTitleReceived(String title) {
		if(webviewListener != null)
			webviewListener.onTitleReceived(title);
	}

	@Override
	public void onProgress(int newProgress) {
		if (newProgress >= 100 && isRefreshing())
			setRefreshing(false);
		if (webviewListener != null)
			webviewListener.onProgress(newProgress);
	}
	
	public BaseWebview getWebView(){
		return webView;
	}
	
	public void releaseWebView()
	{
		webView.releaseWebView();
	}
	
	public void setRefreshEnabled(boolean able)
	{
		// Disabling the container itself turns off pull-to-refresh but leaves the web view usable.
		this.setEnabled(able);
	}

}
