/*
 * Drives the app's web screen under Robolectric: opening it from the Mine screen or through H5Api,
 * stepping back through history, closing, going home, pulling down to reload, and calling the
 * page's JavaScript bridge. Each test lets H5Api start WebViewActivity, then builds the started
 * intent into a live activity, and checks the WebView through its shadow: the last loaded URL,
 * history, back and reload counts, and destroy. Bridge calls run on a looper thread of their own
 * and are awaited from the test thread, so a call that blocks, such as an alert, can be watched
 * while it is still pending.
 */
package io.egg.android.bubble.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.R;
import io.egg.android.bubble.user.mine.MineActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewTest extends BubbleTestCase {

    /**
     * Local address of a test page; the shadow WebView fetches nothing and only records the URLs
     * it is asked to load.
     */
    private static final String PAGE = "http://127.0.0.1:8085/pages/a.html";

    /**
     * Finds the WebView inside the screen's RefreshWebView; all the WebView checks below read this
     * view's shadow.
     */
    private static WebView webView(Activity page) {
        return ((RefreshWebView) page.findViewById(R.id.refresh_webView)).getWebView();
    }

    /** Opens a web screen the way the bridge's loadPage does, and starts it. */
    private ActivityController<WebViewActivity> open(String url) {
        // H5Api only starts the activity; the started intent is taken back and built with setup(),
        // which runs create, start and resume, so the screen is live when returned.
        H5Api.openWebView(url, app);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    @Test
    public void privacyFromMeLoadsItsPageUnderItsTitle() {
        signedIn("13800000001", "alice");
        MineActivity mine = launch(MineActivity.class);
        click(mine, R.id.rlayout_fragment_mine_private);
        Activity page = next();
        assertEquals(WebViewActivity.class, page.getClass());
        WebView web = webView(page);
        // The privacy row loads the URL held in the string resource url_private_protocol.
        assertEquals(mine.getString(R.string.url_private_protocol), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_title).getVisibility());
        // The title comes from the page: feeding onReceivedTitle to the chrome client the screen
        // installed must put it in the title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Privacy");
        assertEquals("Privacy", ((TextView) page.findViewById(R.id.tv_webview_title)).getText().toString());
    }

    /** Pages opened with parameters show their title; a GET carries the parameters in its query. */
    @Test
    public void pagesWithParametersShowTheirTitleAndAGetCarriesThemInItsQuery() {
        H5Api.openWebViewWithParams(PAGE, app, Collections.singletonMap("code", "a b"));
        Activity page = next();
        // Parameters are form-encoded into the query: the space in "a b" becomes "+", giving
        // a.html?code=a+b.
        assertEquals(PAGE + "?code=a+b", shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_title).getVisibility());
        // For a POST only the title bar is checked, not the body sent.
        H5Api.openPostWebViewWithParams(PAGE, app, Collections.singletonMap("code", "a b"));
        assertEquals(View.VISIBLE, next().findViewById(R.id.rl_title).getVisibility());
    }

    @Test
    public void backGoesThroughTheHistoryThenOutAndTheClosedPageIsReleased() {
        ActivityController<WebViewActivity> screen = open(PAGE);
        Activity page = screen.get();
        WebView web = webView(page);
        // The page engine's history: the page, then a link followed in it.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:8085/pages/b.html");
        // With two entries, back steps the WebView back once and leaves the screen open.
        click(page, R.id.webview_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After one step back the history has nothing behind it, so this second tap finishes the
        // screen.
        click(page, R.id.webview_back);
        assertTrue(page.isFinishing());
        // Destroying the activity must destroy its WebView too, which the shadow records.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void closeAndHomeLeaveAndPullingDownReloads() throws Exception {
        Activity page = open(PAGE).get();
        click(page, R.id.webview_close);
        assertTrue(page.isFinishing());
        page = open(PAGE).get();
        click(page, R.id.tv_back_home);
        assertTrue(page.isFinishing());

        page = open(PAGE).get();
        ViewGroup refresh = (ViewGroup) page.findViewById(R.id.refresh_webView);
        long time = SystemClock.uptimeMillis();
        // A drag from y=100 down to y=900 in 40-pixel steps, all at one timestamp, pulls the
        // refresh layout down far enough to start a refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 140; y <= 900; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200, 900, 0));
        // The spinner reports the end of its animation while the screen draws, which Robolectric does not do.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Only the ImageView children get the call; the reload is expected only once their
        // animation has ended.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ImageView) {
                animationEnd.invoke(refresh.getChildAt(i));
            }
        }
        assertEquals(1, shadowOf(webView(page)).getReloadInvocations());
    }

    /** Calls the page's bridge as the page engine does: on a thread of its own with a looper ("JavaBridge"). */
    private FutureTask<String> js(Activity page, final boolean interact, final String json) {
        // The bridge is looked up under the name the screen registers it with, CaiGinAi.
        final AndroidJSInterface bridge = (AndroidJSInterface) shadowOf(webView(page)).getJavascriptInterface("CaiGinAi");
        FutureTask<String> call = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() {
                // interact and send are the bridge's two entry points; both take the JSON text and
                // return a string answer.
                return interact ? bridge.interact(json) : bridge.send(json);
            }
        });
        // A separate looper thread matters: showAlertView holds its caller until the dialog is
        // answered, which on the test thread would block the test itself.
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        new Handler(thread.getLooper()).post(call);
        return call;
    }

    private String answer(final FutureTask<String> call) throws Exception {
        waitUntil("the bridge call to return", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return call.isDone();
            }
        });
        // get() is reached only once the task is done, so it returns at once; if the call threw,
        // get() rethrows it wrapped in an ExecutionException.
        return call.get();
    }

    @Test
    public void bridgeClosesToastsOpensAndIdentifies() throws Exception {
        Activity page = open(PAGE).get();
        // WebClose through interact and closeView through send must both finish the screen.
        answer(js(page, true, "{\"callMethod\":\"WebClose\"}"));
        assertTrue(page.isFinishing());
        page = open(PAGE).get();
        answer(js(page, false, "{\"callMethod\":\"closeView\"}"));
        assertTrue(page.isFinishing());

        page = open(PAGE).get();
        answer(js(page, false, "{\"callMethod\":\"showMessage\",\"parameters\":{\"content\":\"saved\"}}"));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // loadPage opens another web screen for the given URL, as open() does.
        answer(js(page, false, "{\"callMethod\":\"loadPage\",\"parameters\":{\"page\":\"http://127.0.0.1:8085/pages/c.html\"}}"));
        Activity other = next();
        assertEquals(WebViewActivity.class, other.getClass());
        assertEquals("http://127.0.0.1:8085/pages/c.html", shadowOf(webView(other)).getLastLoadedUrl());

        // uniqueIdentifierForDevice answers with the telephony device ID, so the permission is
        // granted and the ID set first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", answer(js(page, false, "{\"callMethod\":\"uniqueIdentifierForDevice\"}")));
    }

    @Test
    public void alertHoldsThePageUntilOkIsTappedOrThePageCloses() throws Exception {
        Activity page = open(PAGE).get();
        String json = "{\"callMethod\":\"showAlertView\",\"parameters\":{\"title\":\"Notice\",\"content\":\"Saved\"}}";
        // Started but not awaited yet: the call stays pending while the dialog is up.
        FutureTask<String> alert = js(page, false, json);
        waitUntil("the tip dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
        // The bridge call is still held while the dialog shows.
        assertFalse(alert.isDone());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tapping OK releases the call with the answer "{}", and no toast is shown.
        assertEquals("{}", answer(alert));
        assertNull(ShadowToast.getLatestToast());

        // A page that is closing shows no alert and lets its caller go.
        page.finish();
        // Clears the earlier dialog so getLatestDialog tells whether a new one appears.
        ShadowDialog.reset();
        // On a finishing screen the call returns "{}" without waiting for a tap.
        assertEquals("{}", answer(js(page, false, json)));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
