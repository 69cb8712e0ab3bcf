/*
 * Wires LoginFragment's views: bind looks up each required view in source, stores it in the
 * matching field and attaches listeners. Unbind sets those five fields back to null. Clicks go
 * through DebouncingOnClickListener, and the spinner listener forwards only the selected position.
 * LoginFragment's timer callbacks check mTextSmsGet for null, so they stop touching the view once
 * unbind has run.
 */
package io.egg.android.bubble.user.entrance;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves the field and both listener methods, so the quoted text lists all three
    // for the missing-view error.
    view = finder.findRequiredView(source, R.id.spinner_layout_phone_region, "field 'mSpinnerCountry', method 'onCountrySelected', and method 'onNothingSelected'");
    target.mSpinnerCountry = finder.castView(view, R.id.spinner_layout_phone_region, "field 'mSpinnerCountry'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; LoginFragment uses it as an index into its country
        // code list, so position 3 selects the fourth code.
        target.onCountrySelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
        target.onNothingSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.text_layout_phone_sms_get, "field 'mTextSmsGet' and method 'getVerification'");
    target.mTextSmsGet = finder.castView(view, R.id.text_layout_phone_sms_get, "field 'mTextSmsGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getVerification();
      }
    });
    // The two edit fields get no listeners here; LoginFragment adds its own text watchers after
    // binding.
    target.mEditSmsPhone = finder.castView(finder.findRequiredView(source, R.id.edit_layout_phone_sms_phone, "field 'mEditSmsPhone'"), R.id.edit_layout_phone_sms_phone, "field 'mEditSmsPhone'");
    target.mEditSmsVerification = finder.castView(finder.findRequiredView(source, R.id.edit_layout_phone_sms_verification, "field 'mEditSmsVerification'"), R.id.edit_layout_phone_sms_verification, "field 'mEditSmsVerification'");
    view = finder.findRequiredView(source, R.id.btn_login_ok, "field 'mBtnOk' and method 'doLogin'");
    target.mBtnOk = finder.castView(view, R.id.btn_login_ok, "field 'mBtnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSpinnerCountry = null;
    target.mTextSmsGet = null;
    target.mEditSmsPhone = null;
    target.mEditSmsVerification = null;
    target.mBtnOk = null;
  }
}
