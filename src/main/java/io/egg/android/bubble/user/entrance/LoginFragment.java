/*
 * Runs phone-number login: the user picks a country, types a number, requests an SMS code and
 * submits it, and the requests go out through LoginBiz. The selected code is kept in countryCode,
 * indexed from the same country_code array the spinner adapter reads. Requesting a code starts a
 * 30-second TimeCount that disables the request view while counting. When the count ends, the view
 * is enabled again and the user is offered a code by voice call for the number last stored in
 * phoneNumber.
 */
package io.egg.android.bubble.user.entrance;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.net.bean.user.LoginPhoneRequest;
import io.egg.android.framework.dialog.FDialogManager;

import java.util.Arrays;
import java.util.List;

public class LoginFragment extends EggBaseFragment {

    @Bind(R.id.spinner_layout_phone_region)
    Spinner mSpinnerCountry;
    @Bind(R.id.text_layout_phone_sms_get)
    TextView mTextSmsGet;
    @Bind(R.id.edit_layout_phone_sms_phone)
    EditText mEditSmsPhone;
    @Bind(R.id.edit_layout_phone_sms_verification)
    EditText mEditSmsVerification;
    @Bind(R.id.btn_login_ok)
    Button mBtnOk;
    private TimeCount timeCount;
    List<String> countryCodes;
    /**
     * The initial "86" is replaced by the first entry of country_code in setupViews, so it holds
     * only until the views are set up.
     */
    String countryCode = "86";
    /**
     * Written by getVerification and doLogin; the voice-call option in TimeCount.onFinish reads
     * whichever number was stored last.
     */
    private String phoneNumber;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_login);
        ButterKnife.bind(this, getCustomView());
        setupViews();
    }

    private void setupViews() {
        // 初始化时间计数类
        timeCount = new TimeCount(30000, 1000);
        mBtnOk.setEnabled(false);
        mEditSmsPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty phone text paints the request view red and empty text paints it gray;
                // only the background changes, not the enabled state.
                if (!TextUtils.isEmpty(s.toString())) {
                    timeCount.updateButtonBackground(true);
                } else {
                    timeCount.updateButtonBackground(false);
                }
            }
        });
        mEditSmsVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is enabled only while the verification field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBtnOk.setEnabled(true);
                } else {
                    mBtnOk.setEnabled(false);
                }
            }
        });
        // Spinner positions line up with countryCodes indexes because the adapter and this
        // fragment read the same country_code array.
        CountrySpinnerAdapter countrySpinnerAdapter = new CountrySpinnerAdapter(getActivity(), R.layout.view_spinner_text);
        countrySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerCountry.setAdapter(countrySpinnerAdapter);
        mSpinnerCountry.setSelection(0);
        countryCodes = Arrays.asList(getResources().getStringArray(R.array.country_code));
        countryCode = countryCodes.get(0);
    }

    /**
     * 国家区号选择
     */
    @OnItemSelected(R.id.spinner_layout_phone_region)
    void onCountrySelected(int which) {
        // which is the spinner position, so it stays valid only while countryCodes and the
        // adapter's lists have the same length.
        countryCode = countryCodes.get(which);
    }

    @OnItemSelected(value = R.id.spinner_layout_phone_region, callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.text_layout_phone_sms_get)
    void getVerification() {
        // The trimmed number is kept in the field for a later voice-call request; an empty value
        // shows a toast and starts nothing.
        phoneNumber = mEditSmsPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.tip_layout_phone_sms_phone_null);
        } else {
            // The countdown starts before the SMS request is sent and does not wait for its
            // outcome.
            timeCount.start();
            LoginBiz.sendSms(getActivity(), phoneNumber, countryCode);
        }
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_login_ok)
    void doLogin() {
        // Both fields are checked again on submit, phone first, so an empty phone shows the phone
        // toast even when a code is typed.
        phoneNumber = mEditSmsPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.tip_layout_phone_sms_phone_null);
        } else {
            String verification = mEditSmsVerification.getText().toString().trim();
            if (TextUtils.isEmpty(verification)) {
                showToast(R.string.tip_layout_phone_sms_verification_null);
            } else {
                LoginPhoneRequest request = new LoginPhoneRequest();
                request.setPhoneNumber(phoneNumber);
                request.setCountryCode(countryCode);
                request.setVerifictionCode(verification);
                LoginBiz.loginByPhone(getActivity(), request);
            }
        }
    }

    /**
     * 验证码倒计时
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Skipped once the bound field has been cleared, so a timer that outlives the view
            // does not touch it.
            if (mTextSmsGet != null) {
                mTextSmsGet.setText("重新验证");
                mTextSmsGet.setEnabled(true);
                updateButtonBackground(true);
                // The confirm button requests a voice code with the stored phoneNumber and
                // countryCode; the cancel button does nothing.
                FDialogManager.showAlertDialog(getActivity(), "", "语音接收验证码?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginBiz.requestVoiceCode(getActivity(), phoneNumber, countryCode);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTextSmsGet != null) {
                mTextSmsGet.setEnabled(false);
                // Shows whole seconds left, truncated: 12,400 ms left shows 12.
                mTextSmsGet.setText(millisUntilFinished / 1000 + "秒");
                updateButtonBackground(false);
            }
        }

        /**
         * Switches only the drawable, red when clickable and gray otherwise; it does not check
         * mTextSmsGet for null, so callers must use it while the view is bound.
         */
        void updateButtonBackground(boolean clickable) {
            if (clickable) {
                mTextSmsGet.setBackground(getResources()
                        .getDrawable(R.drawable.common_btn_red_long_bg));
            } else {
                mTextSmsGet.setBackground(getResources()
                        .getDrawable(R.drawable.common_btn_gray_long_bg));
            }
        }
    }

}
