/*
 * Gives every screen a shared frame. onCreate sets a base layout holding a status-bar spacer, a
 * title bar, a content container and a loading overlay. Each setContentView overload then routes
 * the caller's view into that container instead of replacing the whole window. The title-bar
 * accessors act on views that are looked up again after each content swap, so they follow a title
 * bar supplied by the content. A resumed flag, set in onResume and cleared in onPause, gates
 * showLoading. A default Realm is opened in onCreate and closed in onDestroy, and push statistics
 * start and stop with resume and pause.
 */
package io.egg.android.bubble.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.android.tpush.XGPushManager;

import io.egg.android.bubble.R;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.ScreenUtils;
import io.egg.android.framework.baseutils.ToastUtils;
import io.egg.android.framework.controller.BaseActivity;
import io.realm.Realm;

import java.util.Timer;
import java.util.TimerTask;

/**
 * activity基类，处理activity通用事件
 */
public class EggBaseActivity extends BaseActivity {
    private static final String PAY_RESULT_KEY = "pay_result_key";
    private static final String PAY_SUCCESS = "pay_success";
    private static final String PAY_FAIL = "pay_fail";
    private static final String PAY_CANCEL = "pay_cancel";
    /**
     * Created in onCreate from this activity. setContentView(int) inflates through it, so that
     * overload needs onCreate to have run first.
     */
    private LayoutInflater layoutInflater;
    // 状态栏高度，用于设置顶部占位layout的高度
    private float statusBarHeight;
    private LinearLayout seatLayout; // 顶部占位layout
    private RelativeLayout topBox; // 顶部标题栏
    private ImageView backButton; // 左上方返回按键
    private TextView titleView; // 标题view
    private TextView moreView; // 右上方的按键
    private ViewGroup contentLayout; // 内容view
    protected Fragment currentFragment = null;

    // loading
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;

    /**
     * One default Realm per activity instance. It is opened in onCreate and closed in onDestroy,
     * so subclasses may use it only between those two calls.
     */
    protected Realm realm;

    protected FragmentManager fragmentManager;

    /**
     * True only between onResume and onPause. showLoading reads it.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar lets window content extend under the status bar. That is why
        // the spacer below is sized to the status bar height.
        initStatusBar();
        // The window pans instead of resizing when the keyboard shows, and the keyboard starts
        // hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        layoutInflater = LayoutInflater.from(this);
        // Calls the superclass version directly, because this class overrides setContentView to
        // insert into the content container. The base layout itself is the one that fills the
        // window.
        super.setContentView(R.layout.activity_cgbase);
        fragmentManager = getSupportFragmentManager();
        seatLayout = (LinearLayout) findViewById(R.id.line_seat);

        // 当版本为 4.4 及以上时，通过添加状态栏高度 空行 充当状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) seatLayout
                    .getLayoutParams();
            // The float height is truncated to whole pixels, e.g. 63.0 becomes 63.
            params.height = (int) statusBarHeight;
            seatLayout.setLayoutParams(params);
            seatLayout.setVisibility(View.VISIBLE);
        }
        // These lookups find the title bar of the base layout. replaceContent repeats them after
        // each content swap.
        topBox = (RelativeLayout) findViewById(R.id.rlayout_topbox);
        backButton = (ImageView) findViewById(R.id.image_back);
        titleView = (TextView) findViewById(R.id.text_topbox_title);
        moreView = (TextView) findViewById(R.id.text_topbox_more);
        contentLayout = (ViewGroup) findViewById(R.id.activity_content);
        loadingLayout = (RelativeLayout) findViewById(R.id.rlayout_loading);
        loadingImage = (ImageView) loadingLayout.findViewById(R.id.ani_loading);

        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 返回按键
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.debug("onActivityResult requestCode=" + requestCode + "\nonActivityResult resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        // The Realm opened in onCreate is closed, and views bound to this activity by ButterKnife
        // are released before the superclass teardown.
        realm.close();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * 显示或隐藏顶层loading
     */
    public void showLoading(boolean isShow) {
        // A show request is ignored while not resumed; a hide request always applies, so work that
        // ends while the screen is away does not leave the loading showing.
        if (resumed || !isShow) {
            // The background is set again on every call and then read back as an
            // AnimationDrawable. The resource must therefore be an animation list, or the cast
            // fails.
            loadingImage.setBackgroundResource(R.drawable.ani_loading);
            AnimationDrawable anim = (AnimationDrawable) loadingImage.getBackground();
            if (isShow) {
                loadingLayout.setVisibility(View.VISIBLE);
                loadingImage.setVisibility(View.VISIBLE);
                anim.start();
            } else {
                loadingLayout.setVisibility(View.GONE);
                loadingImage.setVisibility(View.GONE);
                anim.stop();
            }
        }
    }

    @Override
    public void setContentView(View view) {
        // All three overloads go through replaceContent, which keeps the base frame and swaps only
        // the content area.
        replaceContent(view, null);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against contentLayout with attachToRoot false. The root gets LayoutParams
        // suited to the container, but it is not added yet; replaceContent adds it and keeps those
        // params.
        View contentView = layoutInflater.inflate(layoutResID, contentLayout, false);
        replaceContent(contentView, null);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        replaceContent(view, params);
    }

    private void initStatusBar() {
        // 19 is KITKAT, the same threshold as the spacer check in onCreate.
        if (Build.VERSION.SDK_INT >= 19) {
            // translucent the status bar
            setStatusBarTranslucent(true);
        }
    }

    @TargetApi(19)
    private void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves every other window flag as it
        // was.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 直接设置顶部占位的顶部高度，便于处理夸层
     */
    public LinearLayout getSeatLayout() {
        return seatLayout;
    }

    /**
     * 替换view
     */
    private void replaceContent(View view, android.view.ViewGroup.LayoutParams params) {
        // If the new content brings its own title bar, the current one is detached. That way the
        // lookups below resolve to the content's title bar and not to the earlier one, which could
        // otherwise be found first.
        if (view.findViewById(R.id.rlayout_topbox) != null) {
            ((ViewGroup) topBox.getParent()).removeView(topBox);
        }
        // Only one content view is kept: any earlier content is removed before the new one is
        // added.
        contentLayout.removeAllViews();
        if (params != null) {
            contentLayout.addView(view, params);
        } else {
            contentLayout.addView(view);
        }
        // Re-resolved after the swap, so the title-bar accessors act on whichever title bar is now
        // in the hierarchy.
        topBox = (RelativeLayout) findViewById(R.id.rlayout_topbox);
        backButton = (ImageView) findViewById(R.id.image_back);
        titleView = (TextView) findViewById(R.id.text_topbox_title);
        moreView = (TextView) findViewById(R.id.text_topbox_more);
    }

    /**
     * 点返回按键
     */
    protected void goBack() {
        // Subclasses can override this to change what the title-bar back button does. By default
        // it acts like the system back key.
        onBackPressed();
    }

    /**
     * 获取返回按键
     */
    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * 获得顶部标题
     */
    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 设置标题文本
     */
    public void setTitleText(String text) {
        // Acts on the title view found by the latest replaceContent, or by onCreate if content was
        // never set.
        titleView.setText(text);
    }

    /**
     * 设置标题文本
     */
    public void setTitleText(int resourceID) {
        titleView.setText(getResources().getString(resourceID));
    }

    /**
     * 设置按钮是否可视
     */
    public void setMoreVisible(boolean visible) {
        // INVISIBLE rather than GONE, so a hidden button still takes up its space in the title
        // bar.
        moreView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置顶部右边按钮
     */
    public void setMoreButton(int drawableID, View.OnClickListener onClickListener) {
        // The drawable is placed on the right of the text and the background is cleared. A
        // drawableID of 0 removes any right drawable.
        moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableID, 0);
        moreView.setBackgroundResource(0);
        moreView.setOnClickListener(onClickListener);
        setMoreVisible(true);
    }

    /**
     * 设置顶部右边按钮文本
     */
    public void setMoreText(String text) {
        moreView.setText(text);
        setMoreVisible(true);
    }

    /**
     * 设置顶部右边按钮文本
     */
    public void setMoreText(int resourceID) {
        moreView.setText(getResources().getString(resourceID));
        setMoreVisible(true);
    }

    /**
     * 获得顶部右侧按钮
     */
    public TextView getMoreView() {
        return moreView;
    }

    /**
     * 获得顶部标题栏
     */
    public RelativeLayout getTopBox() {
        return topBox;
    }

    /**
     * 为 true 时隐藏返回按键，否则显示
     */
    public void setBackVisible(boolean visible) {
        backButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }




    /**
     * 为 true 时隐藏顶部标题栏，否则显示
     */
    public void setTopBoxVisible(boolean visible) {
        topBox.setVisibility(visible ? View.GONE : View.VISIBLE);
    }



    /**
     * 显示软键盘
     */
    public void showKeyboard(final EditText editText) {
        editText.requestFocus(); // 使editText获取焦点
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each call starts a new Timer. showSoftInput runs on that timer's thread 100 ms later,
        // after requestFocus has taken effect, and the timer's thread then ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 100); // 使用定时器后，100ms后自动弹出键盘
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        try {
            // peekDecorView returns null when the window has no decor view yet, and then there is
            // nothing to hide. Any exception is printed and swallowed.
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置屏幕透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole window and ranges from 0 (fully transparent) to 1 (opaque), e.g.
        // 0.5 shows it at half opacity.
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume, so showLoading accepts show requests from here on.
        resumed = true;
        // 启动推送统计
        XGPushManager.onActivityStarted(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here, so from now on show requests to showLoading are ignored while hide
        // requests still apply.
        resumed = false;
        // 停止推送统计
        XGPushManager.onActivityStoped(this);
    }

    /**
     * 吐司
     */
    public void showToast(String msg) {
        // Toasts use this activity as their context.
        ToastUtils.showToast(this, msg);
    }

    /**
     * 吐司
     */
    public void showToast(int id) {
        ToastUtils.showToast(this, getResources().getString(id));
    }
}
