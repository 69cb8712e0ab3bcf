/*
 * Connects the editor fragment's annotated fields and handlers to its inflated layout. bind looks
 * up each view by resource id, casts it into the matching fragment field, and attaches listeners
 * that call back into the fragment. Touch listeners pass each MotionEvent straight through and
 * return the handler's result. Click listeners go through a debouncing wrapper. unbind clears the
 * five view fields; the listeners stay attached to the views.
 */
package io.egg.android.bubble.video;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class EditorFragment$$ViewBinder<T extends io.egg.android.bubble.video.EditorFragment> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: ButterKnife fails when the id is absent, and the quoted text names
    // the field or method in that error. source must already hold the inflated layout, which is
    // why the fragment binds after setContentView.
    view = finder.findRequiredView(source, R.id.fragment_editor, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.fragment_editor, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoView' and method 'onVideoTouched'");
    target.videoView = finder.castView(view, R.id.video_play, "field 'videoView'");
    // The handler's return value decides whether the touch is consumed. If it returns true on
    // ACTION_DOWN, the rest of the gesture (MOVE, UP) is delivered here.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
          View v,
          MotionEvent event) {
        return target.onVideoTouched(event);
      }
    });
    view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'onTitleTouched'");
    target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
          View v,
          MotionEvent event) {
        return target.onTitleTouched(event);
      }
    });
    view = finder.findRequiredView(source, R.id.video_title_edit, "field 'videoTitleEdit' and method 'onTextAlignmentChanged'");
    target.videoTitleEdit = finder.castView(view, R.id.video_title_edit, "field 'videoTitleEdit'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
          View v,
          MotionEvent event) {
        return target.onTextAlignmentChanged(event);
      }
    });
    view = finder.findRequiredView(source, R.id.create_guide, "field 'guideLayout' and method 'dismissGuide'");
    target.guideLayout = finder.castView(view, R.id.create_guide, "field 'guideLayout'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap runs dismissGuide only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissGuide();
      }
    });
    // These three buttons are not stored as fields, so only their click handlers are wired and
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add, "method 'startEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.button_send, "method 'onSendClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
  }

  /**
   * Only the view references are cleared. The fragment must not touch these fields between unbind
   * and the next bind.
   */
  @Override 
  public void unbind(T target) {
    target.rootView = null;
    target.videoView = null;
    target.videoTitle = null;
    target.videoTitleEdit = null;
    target.guideLayout = null;
  }
}
