/*
 * Connects views of the fragment's inflated layout to MineHomeFragment: bind looks up each
 * required view by id under the given source, casts it into the matching field on the target, and
 * attaches listeners that forward clicks and focus changes to the target's handler methods. unbind
 * clears the four view fields again, so bind has to run once the layout exists and before any of
 * those fields are read.
 */
package io.egg.android.bubble.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class MineHomeFragment$$ViewBinder<T extends io.egg.android.bubble.homepage.MineHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout without this view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.avator_imv, "field 'avatorImv' and method 'updateAvatar'");
    target.avatorImv = finder.castView(view, R.id.avator_imv, "field 'avatorImv'");
    // The debouncing base class drops further clicks until it re-arms on the next main-thread
    // post, so a quick double tap reaches updateAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.updateAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_et, "field 'nicknameEt' and method 'nicknameChange'");
    target.nicknameEt = finder.castView(view, R.id.nickname_et, "field 'nicknameEt'");
    // Focus listeners are not debounced: each gain and each loss reaches the handler, and the loss
    // is what triggers a save there.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.nicknameChange(hasFocus);
      }
    });
    view = finder.findRequiredView(source, R.id.descrip_et, "field 'descripEt' and method 'descripChange'");
    target.descripEt = finder.castView(view, R.id.descrip_et, "field 'descripEt'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.descripChange(hasFocus);
      }
    });
    target.bubbleTv = finder.castView(finder.findRequiredView(source, R.id.buble_tv, "field 'bubbleTv'"), R.id.buble_tv, "field 'bubbleTv'");
    // The two edit icons and the container get handlers only; no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.nickname_edit_imv, "method 'nicknameEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nicknameEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.descrip_edit_imv, "method 'descriptionEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.descriptionEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.containner_layout, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the listeners stay on the views and still hold target.
    target.avatorImv = null;
    target.nicknameEt = null;
    target.descripEt = null;
    target.bubbleTv = null;
  }

  static class SubmitClickListener extends DebouncingOnClickListener {
    final MineHomeFragment$$ViewBinder binder;

    final MineHomeFragment fragment;

    SubmitClickListener(MineHomeFragment$$ViewBinder binder,
        MineHomeFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.submit();
    }
  }
}
