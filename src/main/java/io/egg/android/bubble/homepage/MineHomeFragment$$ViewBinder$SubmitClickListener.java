package io.egg.android.bubble.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to submit. The debouncing base class drops repeat clicks that arrive in quick
 * succession.
 */
class MineHomeFragment$$ViewBinder$SubmitClickListener extends DebouncingOnClickListener {
  final MineHomeFragment$$ViewBinder binder;

  final MineHomeFragment fragment;

  MineHomeFragment$$ViewBinder$SubmitClickListener(MineHomeFragment$$ViewBinder binder,
      MineHomeFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submit();
  }
}
