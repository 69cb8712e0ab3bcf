/*
 * Bridges a web page's JavaScript to the hosting Activity. Gson turns each JSON string into a
 * WebviewContract or WebviewProtocol. send() then dispatches on the call method name to close the
 * page, show a toast, open another page, return the device id or show a blocking alert.
 * showAlertView posts the dialog to the UI thread and holds the calling bridge thread until the
 * user taps the button or the Activity ends. The click handler and the waiting thread share
 * alertClosed under dialogLock.
 */
package io.egg.android.bubble.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.egg.android.bubble.webview.bean.WebviewContract;
import io.egg.android.bubble.webview.bean.WebviewProtocol;
import io.egg.android.framework.baseutils.DeviceUtils;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.ToastUtils;
import io.egg.android.framework.dialog.FDialogManager;

public class AndroidJSInterface{

	/**
	 * Returned to the page once an alert has been dismissed or its Activity has ended.
	 */
	public static final String BACK="{}";
	private Activity activity;

	private Object sendMessageLock = 0;
	private Object closeViewLock = 1;
	private Object toLoginViewLock = 2;
	/**
	 * Guards alertClosed. The dialog's click handler on the UI thread sets the flag under this
	 * lock and notifies the waiting bridge thread.
	 */
	private final Object dialogLock = new Object();
	private boolean alertClosed;
	private Object refresherLock = 4;
	private Object bingdingCardMessageLock = 5;

	String cardNumber = "";
	String mobile = "";
	String cardName = "";
	String cardId = "";

	private static String lastLabel = "";
	private static String lastMessage = "";

	public AndroidJSInterface(Activity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public String interact(String json) {
		// Only the "WebClose" call method has an effect here, and this method always returns null
		// to the page.
		WebviewContract call = new Gson().fromJson(json, new TypeToken<WebviewContract>() {
		}.getType());
		if ("WebClose".equals(call.getCallMethod())) {
			activity.finish();
		}
		return null;
	}

	@JavascriptInterface
	public String send(String json) {
		L.error("send protocol " + json);
		L.error("js THREAD " + Thread.currentThread().getName());

		// Bridge methods run on a JavaScript binder thread, not the UI thread, so UI work below
		// must go through runOnUiThread. The returned string is what the page's call evaluates to,
		// and it is null for most methods.
		final WebviewProtocol protocol = new Gson().fromJson(json, WebviewProtocol.class);
		L.error("protocol.getCallMethod()  " + protocol.getCallMethod());
		// 入口
		if (protocol.getCallMethod().equals("toLoginView")) {
		} else if (protocol.getCallMethod().equals("closeView")) {
			activity.finish();
		} else if (protocol.getCallMethod().equals("bingdingCardMessage")) {
		} else if (protocol.getCallMethod().equals("showAlertView")) {
			// Does not return until the alert is closed, so the page's JavaScript stays blocked
			// meanwhile.
			return showAlertView(protocol);
		} else if (protocol.getCallMethod().equals("showMessage")) {
			ToastUtils.showToast(activity, protocol.getParameters().getContent());
		} else if (protocol.getCallMethod().equals("loadPage")) {
			H5Api.openWebView(protocol.getParameters().getPage(), activity);
		} else if (protocol.getCallMethod().equals("showLoading")) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		} else if (protocol.getCallMethod().equals("cancleLoading")) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		} else if (protocol.getCallMethod().equals("uniqueIdentifierForDevice")) {
			// The device id string is returned directly to the JavaScript caller.
			return DeviceUtils.getDeviceId(activity);
		} else if(protocol.getCallMethod().equals("shareWeixin")) {
		}

		return null;
	}

	String showAlertView(final WebviewProtocol protocol) {
		// Cleared before the dialog is posted, so a true value left by an earlier alert cannot end
		// this wait at once.
		alertClosed = false;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 页面已关闭时不弹框，下面的等待随页面关闭结束
				if (activity.isFinishing() || activity.isDestroyed()) {
					return;
				}
				FDialogManager.showTipDialog(activity, protocol.getParameters().getTitle(), protocol.getParameters().getContent(), "确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								synchronized (dialogLock) {
									alertClosed = true;
									dialogLock.notify();
								}
							}
						}).setCancelable(false);
			}
		});

		// 阻塞 JS 线程直到用户点击对话框，或页面关闭
		synchronized (dialogLock) {
			try {
				// Finishing the Activity never calls notify, so the 500 ms timeout lets the loop
				// re-check isFinishing/isDestroyed. The while loop also absorbs spurious wakeups,
				// and because the flag is read under the lock a notify cannot be missed.
				while (!alertClosed && !activity.isFinishing() && !activity.isDestroyed()) {
					dialogLock.wait(500);
				}
			} catch (InterruptedException e) {
				// An interrupt ends the wait early, and BACK is still returned.
				e.printStackTrace();
			}
		}
		return BACK;
	}

}
