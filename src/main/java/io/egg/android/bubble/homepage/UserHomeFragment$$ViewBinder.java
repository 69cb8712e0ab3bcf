/*
 * Attaches the views of a user home fragment to its fields and wires its add-friend button. bind
 * looks up each view in the given source by resource id and casts it to the field's type. It
 * assigns the view to the matching field on the target and hooks a debounced click listener on the
 * add button to target.addFriend(). unbind sets every one of those fields back to null, so bind
 * must run before the fields are used and unbind after the views are gone.
 */
package io.egg.android.bubble.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

// Generated code from Butter Knife. Do not modify!
public class UserHomeFragment$$ViewBinder<T extends io.egg.android.bubble.homepage.UserHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and uses the quoted
   * description to name the field in the error; castView then converts to the declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avator_imv, "field 'avatorImv'");
    target.avatorImv = finder.castView(view, R.id.avator_imv, "field 'avatorImv'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.descrip_tv, "field 'descripTv'");
    target.descripTv = finder.castView(view, R.id.descrip_tv, "field 'descripTv'");
    view = finder.findRequiredView(source, R.id.gender_imv, "field 'genderImv'");
    target.genderImv = finder.castView(view, R.id.gender_imv, "field 'genderImv'");
    view = finder.findRequiredView(source, R.id.bubble_tv, "field 'bubbleTv'");
    target.bubbleTv = finder.castView(view, R.id.bubble_tv, "field 'bubbleTv'");
    view = finder.findRequiredView(source, R.id.friend_root_tv, "field 'friendRootTv'");
    target.friendRootTv = finder.castView(view, R.id.friend_root_tv, "field 'friendRootTv'");
    view = finder.findRequiredView(source, R.id.deliverer_layout, "field 'delivererLayout'");
    target.delivererLayout = finder.castView(view, R.id.deliverer_layout, "field 'delivererLayout'");
    view = finder.findRequiredView(source, R.id.friend_middle_tv, "field 'friendMiddleTv'");
    target.friendMiddleTv = finder.castView(view, R.id.friend_middle_tv, "field 'friendMiddleTv'");
    view = finder.findRequiredView(source, R.id.friend_top_tv, "field 'friendTopTv'");
    target.friendTopTv = finder.castView(view, R.id.friend_top_tv, "field 'friendTopTv'");
    view = finder.findRequiredView(source, R.id.friend_add_btn, "field 'friendAddBtn' and method 'addFriend'");
    target.friendAddBtn = finder.castView(view, R.id.friend_add_btn, "field 'friendAddBtn'");
    // The debouncing listener drops quick repeat taps, so a double tap reaches addFriend once
    // rather than starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.is_multiple_bg1, "field 'isMultipleBg1'");
    // These two fields are plain View, so the found view is assigned without a cast.
    target.isMultipleBg1 = view;
    view = finder.findRequiredView(source, R.id.is_multiple_bg2, "field 'isMultipleBg2'");
    target.isMultipleBg2 = view;
  }

  /**
   * Clears exactly the twelve fields bind assigned, so the target stops referencing views from a
   * layout that has been torn down.
   */
  @Override public void unbind(T target) {
    target.avatorImv = null;
    target.nicknameTv = null;
    target.descripTv = null;
    target.genderImv = null;
    target.bubbleTv = null;
    target.friendRootTv = null;
    target.delivererLayout = null;
    target.friendMiddleTv = null;
    target.friendTopTv = null;
    target.friendAddBtn = null;
    target.isMultipleBg1 = null;
    target.isMultipleBg2 = null;
  }
}
