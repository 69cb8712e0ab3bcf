/*
 * Connects a CameraFragment to its layout: bind looks up six views by id, stores each in the
 * matching field of the target, and attaches click or long-click listeners that call the
 * fragment's handlers, while unbind clears those fields again. It runs through ButterKnife.bind,
 * so the fragment's layout must already exist, and each lookup fails when its view is absent.
 */
package io.egg.android.bubble.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class CameraFragment$$ViewBinder<T extends CameraFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the hierarchy, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.video_surface_view, "field 'cameraView'");
    target.cameraView = finder.castView(view, R.id.video_surface_view, "field 'cameraView'");
    view = finder.findRequiredView(source, R.id.camera_focus, "field 'mFocusView'");
    target.mFocusView = finder.castView(view, R.id.camera_focus, "field 'mFocusView'");
    // The shutter view gets both a click and a long-click listener, and each of them reaches the
    // fragment's toggleRecording.
    view = finder.findRequiredView(source, R.id.button_shutter, "field 'btnShutter', method 'onTakePhotoClick', and method 'onTakePhotoLongClick'");
    target.btnShutter = finder.castView(view, R.id.button_shutter, "field 'btnShutter'");
    // Butter Knife's debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onTakePhotoClick();
        }
      });
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(
          View v
        ) {
          // The fragment returns true here, which consumes the long press, so no click follows it.
          return target.onTakePhotoLongClick();
        }
      });
    view = finder.findRequiredView(source, R.id.video_progress, "field 'videoProgressBar'");
    target.videoProgressBar = finder.castView(view, R.id.video_progress, "field 'videoProgressBar'");
    view = finder.findRequiredView(source, R.id.button_switch, "field 'btnSwitch' and method 'switchLens'");
    target.btnSwitch = finder.castView(view, R.id.button_switch, "field 'btnSwitch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.switchLens();
        }
      });
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'btnCancel' and method 'cancelVideo'");
    target.btnCancel = finder.castView(view, R.id.button_cancel, "field 'btnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.cancelVideo();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.cameraView = null;
    target.mFocusView = null;
    target.btnShutter = null;
    target.videoProgressBar = null;
    target.btnSwitch = null;
    target.btnCancel = null;
  }
}
