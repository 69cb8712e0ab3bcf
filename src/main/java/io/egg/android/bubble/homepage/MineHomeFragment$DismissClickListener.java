package io.egg.android.bubble.homepage;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the given popup on any click. The popup's own dismiss listener, if one is set, runs as a
 * result.
 */
class MineHomeFragment$DismissClickListener implements View.OnClickListener {
  final PopupWindow popupWindow;

  final MineHomeFragment fragment;

  MineHomeFragment$DismissClickListener(MineHomeFragment fragment, PopupWindow popupWindow) {
    this.fragment = fragment;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View view) {
    popupWindow.dismiss();
  }
}
