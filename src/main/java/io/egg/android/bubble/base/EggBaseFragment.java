/*
 * Builds each fragment's view from a base layout holding a content container and a loading
 * overlay, then places the subclass's custom view into that container. The custom view and its
 * params are kept in fields. A view set before onCreateView is added when the view is created, and
 * the same view is moved into the new container when onCreateView runs again. A Realm is opened in
 * each onCreateView and closed in onDestroyView, and a resumed flag kept by onResume and onPause
 * gates showLoading.
 */
package io.egg.android.bubble.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;
import io.egg.android.framework.baseutils.ToastUtils;
import io.egg.android.framework.controller.BaseFragment;
import io.realm.Realm;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 封装一些fragment通用的方法
 */
public class EggBaseFragment extends BaseFragment {
    protected Realm realm; // 数据库

    /**
     * Kept across view recreation so that onCreateView can add it again.
     */
    private View customView; // 布局
    /**
     * Params from the two-argument setCustomView. When null, onCreateView fills it with
     * fill-parent params.
     */
    private ViewGroup.LayoutParams customParams;
    /**
     * Null until onCreateView runs. The setters add the view only once this exists; otherwise
     * onCreateView adds it later.
     */
    private ViewGroup contentLayout; // 内容容器
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;
    /**
     * The first inflater handed to onCreateView, or one made from the activity by getInflater.
     */
    private LayoutInflater layoutInflater; // 渲染
    private boolean resumed = false; // 标记当前fragment是否处于resume状态

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            layoutInflater = inflater;
        }
        // attachToRoot is false because the system itself attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_cgbase, container, false);
        contentLayout = (ViewGroup) view.findViewById(R.id.fragment_content);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_layout);
        loadingImage = (ImageView) loadingLayout.findViewById(R.id.ani_loading);

        if (customView != null) {
            // A view kept from an earlier onCreateView leaves its old container first.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            // Default that fills the container in both directions. It is stored, so later
            // recreations reuse it.
            if (customParams == null) {
                customParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            contentLayout.addView(customView, customParams);
        }
        // Opened each time the view is created, to match the close in onDestroyView.
        realm = Realm.getDefaultInstance();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are released and the Realm is closed when the view goes away, even though
        // the fragment instance may live on.
        ButterKnife.unbind(this);
        realm.close();
    }

    /**
     * 是否显示loading指示器
     */
    public void showLoading(boolean isShow) {
        // A show request is ignored while not resumed; a hide request always applies.
        if (resumed || !isShow) {
            // The background is set again and read back as an AnimationDrawable, so the resource
            // must be an animation list.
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

    /**
     * Shows only the overlay: it starts no animation and ignores the resumed flag. hideLoading
     * undoes it, and neither method touches loadingImage.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 用布局资源生成自定义view并添加到内容容器
     */
    public void setContentView(int layout) {
        // Inflated with the activity's context. Before onCreateView the view is only stored, and
        // onCreateView adds it with customParams, or with fill-parent params if those are null.
        customView = LayoutInflater.from(getActivity()).inflate(layout, contentLayout, false);
        if (contentLayout != null) {
            contentLayout.addView(customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 添加自定义view到内容容器
     */
    public void setCustomView(View customView) {
        // Replaces the stored view but leaves customParams unchanged. A view already in
        // contentLayout is not removed, so each call while the view exists adds another child.
        this.customView = customView;
        if (contentLayout != null) {
            contentLayout.addView(this.customView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 添加自定义view到内容容器
     */
    public void setCustomView(View customView, ViewGroup.LayoutParams params) {
        this.customView = customView;
        this.customParams = params;
        if (contentLayout != null) {
            // The stored customParams stays null here. The local default is used only for this
            // add, and onCreateView makes its own default later.
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            contentLayout.addView(this.customView, params);
        }
    }


    /**
     * 获得customView
     */
    public View getCustomView() {
        return customView;
    }

    public LayoutInflater getInflater() {
        // Falls back to the activity's inflater when this is called before onCreateView.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getActivity());
        }
        return layoutInflater;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById2(int id) {
        // The generic return lets callers skip the cast, e.g. TextView t = findViewById2(id). A
        // wrong type fails with ClassCastException at the assignment. getView() is null before
        // onCreateView returns and after onDestroyView.
        return (T) getView().findViewById(id);
    }

    /**
     * 显示软键盘
     */
    public void showKeyboard(final EditText editText) {
        editText.requestFocus(); // 使editText获取焦点
        final InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each call starts a new timer thread, which shows the keyboard 100 ms later and then
        // cancels itself.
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
            // If the fragment is detached, getActivity() is null and the resulting exception is
            // caught and printed. A null decor view means there is nothing to hide.
            View view = getActivity().getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 吐司
     */
    public void showToast(final String msg) {
        // Toasts use the host activity as their context.
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * 吐司
     */
    public void showToast(final int msgResId) {
        ToastUtils.showToast(getActivity(), getResources().getString(msgResId));
    }
}
