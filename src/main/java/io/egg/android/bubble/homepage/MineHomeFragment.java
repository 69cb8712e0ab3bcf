/*
 * Shows and edits the stored user profile: on view creation it fills the avatar, id, nickname and
 * introduction from the local profile store, then saves edits to the server when a text field
 * loses focus or the container is tapped. Each save goes through updateUserInfo, which sends only
 * non-empty fields on a retrying background network call and merges the returned profile back into
 * local storage. Avatar changes first ask for camera and storage permissions, then go through
 * AvatarBiz, whose results return through onActivityResult.
 */
package io.egg.android.bubble.homepage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.db.sp.profile.bean.ProfileSpBean;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.user.UserInfoEntry;
import io.egg.android.bubble.net.bean.user.UserInfoRequest;
import io.egg.android.bubble.net.bean.user.UserInfoResponse;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.bubble.net.utils.KeyboardUtil;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.controller.BaseActivity;

public class MineHomeFragment extends EggBaseFragment {
    private static final String TAG = MineHomeFragment.class.getSimpleName();

    /**
     * These four are filled by the generated binder and set to null by its unbind, so code running
     * after unbind sees null here.
     */
    @Bind(R.id.avator_imv)
    ImageView avatorImv;
    @Bind(R.id.nickname_et)
    EditText nicknameEt;
    @Bind(R.id.descrip_et)
    EditText descripEt;
    @Bind(R.id.buble_tv)
    TextView bubbleTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set and bound before loadUserInfo, which reads the bound views; in the
        // other order those fields would still be null.
        setContentView(R.layout.fragment_mine_home);
        ButterKnife.bind(this, getCustomView());
        loadUserInfo();
    }

    private void loadUserInfo() {
        try {
            // A null bean returns at once and skips the focus clearing and keyboard hiding at the
            // end; an exception from the provider or the views is only printed, and those final
            // steps still run.
            ProfileSpBean bean = ProfileSpProvider.getBean();
            if (bean == null) {
                return;
            }
            UserInfo userInfo = bean.getUserInfo();
            if (userInfo != null) {
                Picasso.with(avatorImv.getContext()).load(userInfo.getAvatarUrl()).placeholder(R.drawable.avatar_gray).into(avatorImv);
                bubbleTv.setText(userInfo.getUserId());
                nicknameEt.setText(userInfo.getNickname());
                descripEt.setText(userInfo.getIntroduction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing focus after filling the fields keeps the keyboard down on entry; if a field
        // already held focus, its listener fires with false and sends that field's value.
        nicknameEt.clearFocus();
        descripEt.clearFocus();
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and gallery results come back here with the request codes used in
        // AvatarBiz.showPopupWindow. They are handled against the avatar view.
        AvatarBiz.handleActivityResult(this, requestCode, resultCode, data, avatorImv);
    }

    @OnFocusChange(R.id.nickname_et)
    void nicknameChange(boolean hasFocus) {
        // The null check covers focus events arriving after unbind. On losing focus only the
        // nickname is sent, with an empty description; on gaining focus the cursor moves to the
        // end, e.g. after "abc" to position 3.
        if (nicknameEt != null) {
            if (!hasFocus) {
                updateUserInfo(nicknameEt.getText().toString(), "");
            } else {
                nicknameEt.setSelection(nicknameEt.getText().toString().length());
            }
        }

    }

    @OnFocusChange(R.id.descrip_et)
    void descripChange(boolean hasFocus) {
        if (descripEt != null) {
            if (!hasFocus) {
                updateUserInfo("", descripEt.getText().toString());
            } else {
                descripEt.setSelection(descripEt.getText().toString().length());
            }
        }
    }

    @OnClick(R.id.avator_imv)
    void updateAvatar() {
        // The photo popup opens only once both camera and storage permissions are granted; a
        // denial does nothing.
        checkAndRequestPermissions(getString(R.string.tip_home_get_avatar_permission),
                new BaseActivity.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        AvatarBiz.showPopupWindow(MineHomeFragment.this, R.layout.fragment_mine_home);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @OnClick(R.id.nickname_edit_imv)
    void nicknameEdit() {
        // Focus is requested before the keyboard is shown so the keyboard attaches to this field;
        // gaining focus also runs nicknameChange(true), which moves the cursor to the end as well.
        nicknameEt.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), nicknameEt);
        nicknameEt.setSelection(nicknameEt.getText().toString().length());
    }

    @OnClick(R.id.descrip_edit_imv)
    void descriptionEdit() {
        descripEt.requestFocus();
        KeyboardUtil.showKeyboard(getActivity(), descripEt);
    }

    @OnClick(R.id.containner_layout)
    void submit() {
        // Clearing focus lets a field that held it send its own update through its focus listener,
        // and then both current texts are sent together.
        nicknameEt.clearFocus();
        descripEt.clearFocus();
        KeyboardUtil.hideKeyboard(getActivity());
        updateUserInfo(nicknameEt.getText().toString(), descripEt.getText().toString());
    }

    public void updateUserInfo(String nickName, String descrip) {
        NetCallback<UserInfoResponse> callbackListener = new NetCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                L.debugWithTag(TAG, "updateinfo_" + response.toString());
                // Merging the returned profile into local storage lets a later loadUserInfo show
                // the saved values; on failure nothing is stored.
                ProfileSpProvider.mergeUserInfo(response.getProfile());
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

        };
        // The subscriber gets the activity and the callback; the entry pairs it with the request
        // so Network runs it on a new thread with retry.
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getActivity(), callbackListener);
        UserInfoRequest request = new UserInfoRequest();
        // An empty argument leaves that field unset on the request: nicknameChange passes "" for
        // the description, so only the nickname goes out, and a field edited down to empty text is
        // not sent.
        if (!"".equals(nickName)) {
            request.setNickname(nickName);
        }
        if (!"".equals(descrip)) {
            request.setIntroduction(descrip);
        }
        UserInfoEntry userInfoEntry = new UserInfoEntry();
        userInfoEntry.setRequest(request);
        userInfoEntry.setSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(userInfoEntry);
    }

    public void showPhotoPopup(int rootResourceId) {
        //1. 设置一个临时的文件 用来存储拍到的照片
        AvatarBiz.createTempFile();
        L.debug("tempFile=" + Uri.fromFile(AvatarBiz.photoFile));
        L.debug("" + AvatarBiz.photoFile.toString());
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.popupwindow_photo, null);
        TextView btnCamera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        // 这里是位置显示方式,在这里的是底部
        View parent = LayoutInflater.from(getActivity())
                .inflate(rootResourceId, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The activity window is dimmed to half opacity while the popup shows; the dismiss
        // listener restores alpha 1 on the same params object, so every way of closing, including
        // an outside tap, undims it.
        final WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击拍照
                // 跳到系统照相功能
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // With EXTRA_OUTPUT the camera app writes the full-size photo to the temp file
                // instead of returning it in the result data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(AvatarBiz.photoFile));
                // Starting from the fragment routes the result to this fragment's onActivityResult
                // under REQUEST_CODE_CAMERA.
                startActivityForResult(intent, AvatarBiz.REQUEST_CODE_CAMERA);
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击从相册里获取
                // 调到系统相册功能
                Intent innerIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(innerIntent, "请选择图片"),
                        AvatarBiz.REQUEST_CODE_PICK);
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Dismisses the popup it was built with on any click.
     */
    static class DismissClickListener implements View.OnClickListener {
        final PopupWindow popupWindow;

        final MineHomeFragment fragment;

        DismissClickListener(MineHomeFragment fragment, PopupWindow popupWindow) {
            this.fragment = fragment;
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View view) {
            popupWindow.dismiss();
        }
    }
}
