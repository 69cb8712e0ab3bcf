/*
 * Collects a new user's profile: avatar, gender, user id and nickname. The avatar is changed
 * through AvatarBiz once camera and storage permissions are granted, and the results of the
 * activities it starts come back through onActivityResult. Gender is a string switched by tapping
 * the two labels. submitProfile checks the id and nickname, stores the id locally, and sends
 * gender, id and nickname to the server. It moves on to the suggest screen only when that request
 * succeeds.
 */
package io.egg.android.bubble.homepage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.net.bean.user.UserInfoEntry;
import io.egg.android.bubble.net.bean.user.UserInfoRequest;
import io.egg.android.bubble.net.bean.user.UserInfoResponse;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.framework.controller.BaseActivity;

public class CreateMineFragment extends EggBaseFragment {

    private static final String MALE = "male";
    private static final String FEMALE = "female";

    @Bind(R.id.avator_imv)
    ImageView mImgAvatar;
    @Bind(R.id.text_man)
    TextView mTextMan;
    @Bind(R.id.text_woman)
    TextView mTextWoman;
    @Bind(R.id.edit_create_mine_id)
    EditText mEditId;
    @Bind(R.id.nickname_et)
    EditText mEditNickname;
    @Bind(R.id.descrip_et)
    EditText descripEt;

    private String userId;
    private String nickname;

    /**
     * Starts as FEMALE, so a submission made without tapping either label sends female.
     */
    private String gender = FEMALE;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_create_mine);
        // Binding must follow setContentView, because ButterKnife looks up the ids in the custom
        // view that call sets.
        ButterKnife.bind(this, getCustomView());

        mEditNickname.clearFocus();
        descripEt.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AvatarBiz starts its activities through this fragment, so their results arrive here.
        // They must be forwarded for the clip and upload steps to run.
        AvatarBiz.handleActivityResult(this, requestCode, resultCode, data, mImgAvatar);
    }

    @OnClick(R.id.avator_imv)
    void updateAvatar() {
        // The popup opens only once both CAMERA and WRITE_EXTERNAL_STORAGE are granted; a denial
        // leaves the screen as it is.
        checkAndRequestPermissions(getString(R.string.tip_home_get_avatar_permission), new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                // The fragment's own layout is passed as the root the popup is shown against.
                AvatarBiz.showPopupWindow(CreateMineFragment.this, R.layout.fragment_create_mine);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick(R.id.text_man)
    void activeMan() {
        // Selecting a gender highlights its label and greys the other, so once either label is
        // tapped the highlighted one matches the value sent.
        gender = MALE;
        mTextMan.setBackgroundResource(R.drawable.bg_sign_float);
        mTextWoman.setBackgroundResource(R.drawable.bg_sign_float_gray);
    }

    @OnClick(R.id.text_woman)
    void activeWoman() {
        gender = FEMALE;
        mTextWoman.setBackgroundResource(R.drawable.bg_sign_float);
        mTextMan.setBackgroundResource(R.drawable.bg_sign_float_gray);
    }

    @OnFocusChange({R.id.img_create_mint_edit_id, R.id.edit_create_mine_id})
    void editId(boolean focus) {
        // Focus enlarges the id text to the 17sp size. Losing focus shrinks it to 14sp only when
        // the field is empty or only whitespace, so an entered id keeps the larger size.
        if (focus) {
            mEditId.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_emphasize_17sp));
        } else {
            if (TextUtils.isEmpty(mEditId.getText().toString().trim())) {
                mEditId.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_minor_14sp));
            }
        }
    }

    @OnFocusChange({R.id.nickname_edit_imv, R.id.nickname_et})
    void nicknameChange(final boolean focus) {

    }

    @OnClick(R.id.btn_create_mine_ok)
    void doUpdate() {
        submitProfile();
    }

    public void submitProfile() {
        // The id is checked before the nickname. The first value that is empty after trimming
        // shows its own toast and returns, so nothing is stored or sent.
        userId = mEditId.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            showToast(R.string.tip_create_mine_id_null);
            return;
        }
        nickname = mEditNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast(R.string.tip_create_mine_nickname_null);
            return;
        }

        // 保存用户输入的id到本地
        SpProvider.setUserId(userId);

        // By this point the id has already been saved locally, and it stays saved even if the
        // request fails.
        final NetCallback<UserInfoResponse> mCallback = new NetCallback<UserInfoResponse>() {

            @Override
            public void onSuccess(UserInfoResponse response) {
                ProfileSpProvider.mergeUserInfo(response.getProfile());
                // The first-settings flag and the move to the suggest screen happen only on
                // success; onFailure leaves the user on this screen.
                SpProvider.setFirstSettings(true);
                SkipManager.goToSuggest(getActivity());
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        ProgressSubscriber<UserInfoResponse> mSubscriber = new ProgressSubscriber<>(getActivity(), mCallback);

        UserInfoRequest mUserInfoRequest = new UserInfoRequest();
        mUserInfoRequest.setGender(gender);
        // The id field's text is sent as the username.
        mUserInfoRequest.setUsername(userId);
        mUserInfoRequest.setNickname(nickname);
        UserInfoEntry mUserInfoEntry = new UserInfoEntry();
        mUserInfoEntry.setRequest(mUserInfoRequest);
        mUserInfoEntry.setSubscriber(mSubscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(mUserInfoEntry);
    }
}
