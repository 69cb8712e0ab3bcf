/*
 * Binds RegisterFragment's annotated fields and handlers to its inflated layout. bind looks up
 * each required view by id, casts it into the matching target field, and attaches listeners that
 * pass spinner selections and debounced clicks on to the fragment's methods. It also reads one
 * color resource into an int field. unbind nulls the view fields again, and bind must run before
 * any fragment code reads them.
 */
package io.egg.android.bubble.user.entrance;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and methods that need it for that error message.
    view = finder.findRequiredView(source, R.id.spinner_layout_phone_region, "field 'mSpinnerCountry', method 'onCountrySelected', and method 'onNothingSelected'");
    target.mSpinnerCountry = finder.castView(view, R.id.spinner_layout_phone_region, "field 'mSpinnerCountry'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onCountrySelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        target.onNothingSelected();
      }
    });
    view = finder.findRequiredView(source, R.id.text_layout_phone_sms_get, "field 'mTextSmsGet' and method 'getVerification'");
    target.mTextSmsGet = finder.castView(view, R.id.text_layout_phone_sms_get, "field 'mTextSmsGet'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap sends one SMS
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerification();
      }
    });
    // These edit fields get no listeners here; the fragment adds its own text watchers after
    // binding.
    view = finder.findRequiredView(source, R.id.edit_layout_phone_sms_phone, "field 'mEditSmsPhone'");
    target.mEditSmsPhone = finder.castView(view, R.id.edit_layout_phone_sms_phone, "field 'mEditSmsPhone'");
    view = finder.findRequiredView(source, R.id.edit_layout_phone_sms_verification, "field 'mEditSmsVerification'");
    target.mEditSmsVerification = finder.castView(view, R.id.edit_layout_phone_sms_verification, "field 'mEditSmsVerification'");
    view = finder.findRequiredView(source, R.id.edit_register_invite, "field 'mEditInvite'");
    target.mEditInvite = finder.castView(view, R.id.edit_register_invite, "field 'mEditInvite'");
    view = finder.findRequiredView(source, R.id.btn_register_ok, "field 'mBtnOk' and method 'doRegister'");
    target.mBtnOk = finder.castView(view, R.id.btn_register_ok, "field 'mBtnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.text_fragment_register_protocol, "field 'mTextProtocol'");
    target.mTextProtocol = finder.castView(view, R.id.text_fragment_register_protocol, "field 'mTextProtocol'");
    // This view gets a click handler only, and no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.text_register_question, "method 'showQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showQuestion();
      }
    });
    // The color is resolved once, at bind time, from the resources of the source's context.
    target.mBlack = finder.getContext(source).getResources().getColor(R.color.black_6d6d6d);
  }

  /**
   * Only the seven view fields are nulled; mBlack is a plain int and keeps its value.
   */
  @Override public void unbind(T target) {
    target.mSpinnerCountry = null;
    target.mTextSmsGet = null;
    target.mEditSmsPhone = null;
    target.mEditSmsVerification = null;
    target.mEditInvite = null;
    target.mBtnOk = null;
    target.mTextProtocol = null;
  }
}
