/*
 * A WebView with JavaScript, DOM storage and file access enabled, a thin progress bar laid over
 * its top, and back-key history navigation. The chrome client feeds title and progress updates to
 * an optional WebviewEventListener and hides the bar once loading reaches 100. The page sees an
 * AndroidJSInterface bound to the hosting Activity. releaseWebView detaches the view and destroys
 * it, and the view is unusable afterwards.
 */
package io.egg.android.bubble.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import io.egg.android.bubble.R;
import io.egg.android.framework.application.BaseApplication;
import io.egg.android.framework.baseutils.DensityUtils;
import io.egg.android.framework.baseutils.L;

public class BaseWebview extends WebView{

	Activity activity;
	/**
	 * Null when the single-argument or XML constructor is used, which is why every callback checks
	 * it.
	 */
	WebviewEventListener eventListener;
	ViewGroup containerView;
	ProgressBar progressBar;
	
	public BaseWebview(Activity context) {
		super(context);
		this.activity = context;
		setupWebView();
	}
	
	public BaseWebview(Activity activity,WebviewEventListener eventListener){
		super(activity);
		this.activity = activity;
		this.eventListener = eventListener;
		setupWebView();
	}

	public BaseWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating this view from XML requires an Activity context. Any other Context fails this
		// cast.
		this.activity = (Activity) context;
		setupWebView();
		
	}

	private void setupWebView(){
		// Software rendering is set only on API 11 and above, where setLayerType exists. Errors
		// are printed and ignored.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// The window resizes for the keyboard and starts with it hidden. Failures are
			// swallowed silently.
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
					| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} catch (Exception e) {
		}
		getSettings().setSupportZoom(true);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);

		// 1024 * 1024 * 8 = 8,388,608 bytes of app cache, stored under the application's cache
		// directory.
		getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = BaseApplication.getInstance().getCacheDir().getAbsolutePath();
		getSettings().setAppCachePath(appCachePath);
		getSettings().setAllowFileAccess(true);
		getSettings().setAppCacheEnabled(true);
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		// A horizontal bar 4 dp tall, added as a child of the WebView itself.
		progressBar = new ProgressBar(activity,null,android.R.attr.progressBarStyleHorizontal);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,DensityUtils.dpToPx(getContext(), 4f));
		progressBar.setLayoutParams(params);
		progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progressbar_custom));
		addView(progressBar);
		setWebChromeClient(new FWebChromeClient() { 
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                L.error("title "+title);
    			if(eventListener != null)
    				eventListener.onTitleReceived(title);
            }
            
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            	super.onProgressChanged(view, newProgress);
            	progressBar.setProgress(newProgress);
    			if(eventListener != null)
    				eventListener.onProgress(newProgress);
    			// On completion the current page title is sent to the listener again and the bar
    			// is hidden. Any lower value shows the bar again, for example when a new page
    			// starts loading.
    			if(newProgress >= 100){
    				if(eventListener != null)
	    				eventListener.onTitleReceived(view.getTitle());
                    progressBar.setVisibility(View.GONE);
    			} else {
    				progressBar.setVisibility(View.VISIBLE);
    			}
            	
            }
        });

		setWebViewClient(new FWebViewClient(activity));
		// Page scripts reach the bridge as the global object CaiGinAi, for example
		// CaiGinAi.send(json).
		addJavascriptInterface(new AndroidJSInterface(activity), "CaiGinAi");
		scrollTo(0, 0);
		
		
		setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;  
				if(event.getAction() == KeyEvent.ACTION_DOWN){  
					// Returning false when there is no history lets the back key fall through to
					// the Activity.
					if( keyCode ==  KeyEvent.KEYCODE_BACK && canGoBack()){      
						goBack();  
						handled = true;  
					}  
				}  
				return handled;  
			}
		});
	}
	
	public void releaseWebView()
	{

		ViewGroup parent = (ViewGroup) this.getParent();
		if (parent != null)
		{
			// The view is detached from its parent before destroy().
			parent.removeView(this);
		}
		destroy();
	}
	
	/**
	 * webview 监听回调
	 *
	 */
	public interface WebviewEventListener{
		public void onTitleReceived(String title);
		public void onProgress(int progress);
	}

	
}
