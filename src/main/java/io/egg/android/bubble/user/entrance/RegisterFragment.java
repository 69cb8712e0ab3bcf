/*
 * Runs the phone-number registration screen. After binding its views, it adds watchers that
 * recolor the SMS button and enable the register button, fills the country spinner, and turns two
 * fixed ranges of the agreement text into links. The chosen country sets countryCode, which goes
 * with the SMS request, the voice-code request and the registration. Asking for a code starts a
 * 30-second TimeCount that keeps the SMS button disabled while it counts, then re-enables it and
 * offers a voice code. doRegister checks phone, code and invitation, sends the registration
 * through Network, and on success resets Intercom and logs in with the same phone and code.
 */
package io.egg.android.bubble.user.entrance;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.net.bean.user.LoginPhoneRequest;
import io.egg.android.bubble.net.bean.user.RegisterPhoneEntry;
import io.egg.android.bubble.net.bean.user.RegisterPhoneRequest;
import io.egg.android.bubble.net.bean.user.RegisterPhoneResponse;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.bubble.webview.H5Api;
import io.egg.android.framework.dialog.FDialogManager;
import io.intercom.android.sdk.Intercom;

import java.util.Arrays;
import java.util.List;

public class RegisterFragment extends EggBaseFragment {

    /**
     * Created in initViews. The phone watcher uses it only to set the button background, and
     * getVerification starts it.
     */
    private TimeCount smsTimer; // 短信定时器

    @Bind(R.id.btn_register_ok)
    Button mBtnOk; // 注册按钮
    @Bind(R.id.spinner_layout_phone_region) Spinner mSpinnerCountry;
    @Bind(R.id.edit_layout_phone_sms_phone) EditText mEditSmsPhone;
    @Bind(R.id.edit_layout_phone_sms_verification) EditText mEditSmsVerification;
    @Bind(R.id.edit_register_invite) EditText mEditInvite;
    @Bind(R.id.text_layout_phone_sms_get) TextView mTextSmsGet;
    @Bind(R.id.text_fragment_register_protocol) TextView mTextProtocol;

    /**
     * Kept in a field so that the timer's voice-code dialog reuses the number read by the last
     * getVerification or doRegister call.
     */
    private String phoneNumber;

    /**
     * Indexed by spinner position, so the country_code array must list codes in the same order as
     * the adapter rows.
     */
    List<String> countryCodes;
    /**
     * The "86" default is replaced in initViews by the array's first element.
     */
    String countryCode = "86";

    @BindColor(R.color.black_6d6d6d) int mBlack;

    private final static String termsOfServiceUrl = "https://app.example/terms-of-service.html";
    private final static String privacyPolicyUrl = "https://app.example/privacy-policy.html";

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout is set before ButterKnife.bind, because bind searches the view returned by
        // getCustomView().
        setContentView(R.layout.fragment_register);

        ButterKnife.bind(this, getCustomView());
        // initViews dereferences the bound fields, so it has to follow the bind call.
        initViews();
    }

    private void initViews() {

        // 开启intercom聊天
        Intercom.client().registerUnidentifiedUser();

        // Counts down 30000 ms with a tick every 1000 ms, giving about thirty label updates before
        // onFinish.
        smsTimer = new TimeCount(30*1000, 1000);
        // Starts disabled, and only the verification-code watcher below turns it on.
        mBtnOk.setEnabled(false);

        // Changes only the SMS button's background, never its enabled state. During a countdown
        // the next onTick turns it gray again within a second.
        mEditSmsPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())){
                    // 已输入手机号
                    smsTimer.setSmsButtonBackground(true);
                } else {
                    // 未输入手机号
                    smsTimer.setSmsButtonBackground(false);
                }
            }
        });

        // Enables registration once any code text is present. doRegister still checks all three
        // fields before sending anything.
        mEditSmsVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s.toString())){
                    // 已输入验证码
                    mBtnOk.setEnabled(true);
                } else {
                    // 未输入验证码
                    mBtnOk.setEnabled(false);
                }
            }
        });

        CountrySpinnerAdapter arrayAdapter = new CountrySpinnerAdapter(getActivity(), R.layout.view_spinner_text);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerCountry.setAdapter(arrayAdapter);
        // Selecting row 0 and taking the array's first code keeps countryCode in step with the
        // spinner before any selection callback fires. An empty country_code array would make
        // get(0) throw.
        mSpinnerCountry.setSelection(0);
        countryCodes = Arrays.asList(getResources().getStringArray(R.array.country_code));
        countryCode = countryCodes.get(0);

        String protocol = getResources().getString(R.string.text_fragment_register_protocol);
        SpannableString ss = new SpannableString(protocol);

        // Both spans override updateDrawState only to turn off the underline. Because the default
        // link color is not applied, the ForegroundColorSpans below set the color.
        ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {

                H5Api.openWebView(privacyPolicyUrl, getActivity());
            }
        };

        ClickableSpan clickTermService = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {

                H5Api.openWebView(termsOfServiceUrl, getActivity());
            }
        };

        // The offsets are fixed, end-exclusive character ranges of four characters each (9 to 13
        // and 14 to 18). They depend on the wording of the string resource, and setSpan throws if
        // they run past its length.
        ss.setSpan(clickPrivacyPolicy, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickTermService, 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(mBlack), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mBlack), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextProtocol.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        mTextProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnItemSelected(R.id.spinner_layout_phone_region)
    void onCountrySelected(int position) {
        // A position with no matching entry in countryCodes would throw IndexOutOfBoundsException,
        // and countryCode keeps its previous value on any other path.
        countryCode = countryCodes.get(position);
    }

    /**
     * An empty handler, present so the binder's nothing-selected callback has a target;
     * countryCode stays as it was.
     */
    @OnItemSelected(value = R.id.spinner_layout_phone_region,
            callback = OnItemSelected.Callback.NOTHING_SELECTED)
    void onNothingSelected() {
    }

    @OnClick(R.id.text_register_question)
    void showQuestion() {
        // Opens the messenger for the unidentified Intercom user registered in initViews.
        Intercom.client().displayMessenger();
    }

    // 获取验证码
    @OnClick(R.id.text_layout_phone_sms_get)
    void getVerification() {

        // The number is trimmed, so input made only of spaces counts as empty and gets the toast.
        phoneNumber = mEditSmsPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.tip_layout_phone_sms_phone_null);
        } else {

            // The countdown starts as soon as the request is issued, whatever sendSms later
            // reports.
            smsTimer.start();
            LoginBiz.sendSms(getActivity(), phoneNumber, countryCode);
        }
    }

    // 注册
    @OnClick(R.id.btn_register_ok)
    void doRegister() {

        // Fields are checked in order: phone, then code, then invitation. The first empty one
        // shows its toast, and nothing is sent.
        phoneNumber = mEditSmsPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.tip_layout_phone_sms_phone_null);
        } else {

            final String verificationCode = mEditSmsVerification.getText().toString().trim();
            if (TextUtils.isEmpty(verificationCode)) {
                showToast(R.string.tip_layout_phone_sms_verification_null);
            } else {

                String invitationCode = mEditInvite.getText().toString().trim();
                if (TextUtils.isEmpty(invitationCode)) {
                    showToast(R.string.tip_register_invite_null);
                } else {

                    // Both the registration request and the login request are built from the same
                    // values, so the success callback can log in without reading the views again.
                    RegisterPhoneRequest request = new RegisterPhoneRequest();
                    request.setPhone(phoneNumber);
                    request.setCountryCode(countryCode);
                    request.setVerificationCode(verificationCode);
                    request.setInvitationCode(invitationCode);


                    // Declared final because the anonymous callback captures it.
                    final LoginPhoneRequest phoneRequest = new LoginPhoneRequest();
                    phoneRequest.setPhoneNumber(phoneNumber);
                    phoneRequest.setCountryCode(countryCode);
                    phoneRequest.setVerifictionCode(verificationCode);


                    NetCallback<RegisterPhoneResponse> callback = new NetCallback<RegisterPhoneResponse>() {
                        @Override
                        public void onSuccess(RegisterPhoneResponse response) {

                            // close intercom service
                            Intercom.client().reset();

                            // The Intercom session is reset first, ending the unidentified user
                            // from initViews, and then the login runs with the captured phone
                            // request.
                            LoginBiz.loginByPhone(getActivity(), phoneRequest);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                        }
                    };

                    ProgressSubscriber subscriber = new ProgressSubscriber<>(getActivity(), callback);

                    RegisterPhoneEntry apiEntry = new RegisterPhoneEntry();
                    apiEntry.setmRequest(request);
                    apiEntry.setmSubscriber(subscriber);
                    // The entry carries both the request and the subscriber, so the Network result
                    // reaches the callback through the ProgressSubscriber.
                    Network.INSTANCE.executeOnNewThreadWithRetry(apiEntry);
                }
            }
        }
    }

    /**
     * A non-static inner class, so it reads the fragment's mTextSmsGet, phoneNumber and
     * countryCode at the moment each callback runs.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // The null check matters because unbind clears mTextSmsGet while the timer may still
            // be running.
            if (mTextSmsGet != null) {
                mTextSmsGet.setText("重新验证");
                mTextSmsGet.setEnabled(true);
                setSmsButtonBackground(true);

                FDialogManager.showAlertDialog(getActivity(), "",
                        "语音接收验证码?", "确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // Uses phoneNumber and countryCode as they are when the user
                                // confirms, so a country changed since the SMS request is the one
                                // sent.
                                LoginBiz.requestVoiceCode(getActivity(), phoneNumber, countryCode);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Same guard as onFinish, so that ticks after unbind do nothing.
            if (mTextSmsGet == null) {
                return;
            }

            mTextSmsGet.setEnabled(false);
            // Integer division truncates the value; for example, 12500 ms left gives 12 followed
            // by the seconds suffix.
            mTextSmsGet.setText(millisUntilFinished / 1000 + "秒");

            setSmsButtonBackground(false);
        }

        /**
         * Has no null check on mTextSmsGet, so it is called only from the watcher and from inside
         * onFinish's guard, while the views are bound.
         */
        void setSmsButtonBackground(boolean isClickable) {
            if (isClickable) {
                mTextSmsGet.setBackground(getResources().getDrawable(R.drawable.common_btn_red_long_bg));
            } else {
                mTextSmsGet.setBackground(getResources().getDrawable(R.drawable.common_btn_gray_long_bg));
            }
        }
    }
}
