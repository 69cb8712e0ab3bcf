/*
 * Binds CreateMineFragment's annotated fields and handlers to the views of its layout. bind looks
 * up each view by id in source, stores it in the matching package-visible field, and attaches a
 * listener that calls the fragment's method. unbind clears the six stored fields so the fragment
 * drops its view references. findRequiredView fails with the quoted description when an id is
 * missing, so bind must run once the layout is in place.
 */
package io.egg.android.bubble.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class CreateMineFragment$$ViewBinder<T extends CreateMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avator_imv, "field 'mImgAvatar' and method 'updateAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.avator_imv, "field 'mImgAvatar'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps call the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.text_man, "field 'mTextMan' and method 'activeMan'");
    target.mTextMan = finder.castView(view, R.id.text_man, "field 'mTextMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeMan();
      }
    });
    view = finder.findRequiredView(source, R.id.text_woman, "field 'mTextWoman' and method 'activeWoman'");
    target.mTextWoman = finder.castView(view, R.id.text_woman, "field 'mTextWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeWoman();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_create_mine_id, "field 'mEditId' and method 'editId'");
    target.mEditId = finder.castView(view, R.id.edit_create_mine_id, "field 'mEditId'");
    // The focus flag p1 is passed on as the focus argument: true when the view gains focus, false
    // when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.editId(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_et, "field 'mEditNickname' and method 'nicknameChange'");
    target.mEditNickname = finder.castView(view, R.id.nickname_et, "field 'mEditNickname'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.nicknameChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.descrip_et, "field 'descripEt'");
    target.descripEt = finder.castView(view, R.id.descrip_et, "field 'descripEt'");
    // The last three views are bound only for their listeners and get no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_create_mine_ok, "method 'doUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdate();
      }
    });
    // This view shares editId with the id field, so focus on either one drives the same text-size
    // change.
    view = finder.findRequiredView(source, R.id.img_create_mint_edit_id, "method 'editId'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.editId(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_edit_imv, "method 'nicknameChange'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.nicknameChange(p1);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mImgAvatar = null;
    target.mTextMan = null;
    target.mTextWoman = null;
    target.mEditId = null;
    target.mEditNickname = null;
    target.descripEt = null;
  }
}
