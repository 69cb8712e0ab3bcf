/*
 * Binds the views of the web view fragment's layout to the fragment's fields. It also wires the
 * "back home" and "close" views to the fragment's backHome and toClose methods. Every id is looked
 * up with findRequiredView, which throws when the layout lacks it. unbind nulls the fields but
 * leaves the click listeners in place.
 */
package io.egg.android.bubble.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class DefaultWebViewFragment$$ViewBinder<T extends DefaultWebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field or method in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.tv_webview_title, "field 'tvWebviewTitle'");
    target.tvWebviewTitle = finder.castView(view, R.id.tv_webview_title, "field 'tvWebviewTitle'");
    view = finder.findRequiredView(source, R.id.refresh_webView, "field 'mRefreshWebview'");
    target.mRefreshWebview = finder.castView(view, R.id.refresh_webView, "field 'mRefreshWebview'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.webview_back, "field 'backView'");
    // backView is declared as a plain View, so it needs no cast.
    target.backView = view;
    view = finder.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'backHome'");
    target.tvBackHome = finder.castView(view, R.id.tv_back_home, "field 'tvBackHome'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so backHome is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backHome();
      }
    });
    view = finder.findRequiredView(source, R.id.invitation_iv, "field 'invitationIv'");
    target.invitationIv = finder.castView(view, R.id.invitation_iv, "field 'invitationIv'");
    // This view has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.webview_close, "method 'toClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.toClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvWebviewTitle = null;
    target.mRefreshWebview = null;
    target.rlTitle = null;
    target.backView = null;
    target.tvBackHome = null;
    target.invitationIv = null;
  }
}
