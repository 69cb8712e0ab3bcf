/*
 * Connects EntranceFragment's two buttons to its handlers: bind finds each required view in source
 * and sets a DebouncingOnClickListener that calls toLogin or toRegister. Unbind has nothing to
 * clear because no view fields are stored.
 */
package io.egg.android.bubble.user.entrance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class EntranceFragment$$ViewBinder<T extends EntranceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from source; the quoted text names the member
    // that needed the view in that error.
    view = finder.findRequiredView(source, R.id.btn_entrance_login, "method 'toLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_entrance_register, "method 'toRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toRegister();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
