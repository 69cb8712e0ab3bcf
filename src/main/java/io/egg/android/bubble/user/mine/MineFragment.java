/*
 * Shows the signed-in user's profile summary and the app version, with four actions: open the
 * user's own home, open the Intercom messenger, open the privacy page in a web view, and log out
 * after confirmation. The profile is re-read from ProfileSpProvider on every resume, so changes
 * saved elsewhere appear when the user comes back. Logout sends a LogoutEntry request through a
 * ProgressSubscriber. Only a successful response hands over to LoginBiz.logout.
 */
package io.egg.android.bubble.user.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.sp.profile.ProfileSpLostException;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.db.sp.profile.bean.ProfileSpBean;
import io.egg.android.bubble.net.bean.BaseResponse;
import io.egg.android.bubble.net.bean.user.LogoutEntry;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.bubble.user.entrance.LoginBiz;
import io.egg.android.bubble.webview.H5Api;
import io.egg.android.framework.baseutils.AppUtils;
import io.egg.android.framework.dialog.FDialogManager;
import io.egg.android.framework.image.FSimpleDraweeView;
import io.intercom.android.sdk.Intercom;

/**
 * Des: 我的界面
 */
public class MineFragment extends EggBaseFragment {

    @Bind(R.id.img_fragment_mine_avatar)
    FSimpleDraweeView mImgAvatar;
    @Bind(R.id.text_fragment_mine_nickname)
    TextView mTextNickname;
    @Bind(R.id.text_fragment_mine_description)
    TextView mTextDescription;
    @Bind(R.id.text_fragment_mine_version)
    TextView mTextVersion;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_mine);
        ButterKnife.bind(this, getCustomView());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onViewCreated re-reads the stored profile each time the
        // screen returns to the front.
        updateUserInfo();
    }

    private void updateUserInfo() {
        // userInfo stays null if the bean is null or ProfileSpLostException is thrown. In that
        // case the avatar, nickname and description keep whatever they showed before, and only the
        // version line is updated.
        UserInfo userInfo = null;
        try {
            ProfileSpBean profileSpBean = ProfileSpProvider.getBean();
            if (null != profileSpBean) {
                userInfo = profileSpBean.getUserInfo();
            }
        } catch (ProfileSpLostException e) {
            e.printStackTrace();
        }
        if (null != userInfo) {
            // An empty avatar URL skips setURI, so the view keeps its current image rather than
            // receiving an empty URI.
            if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                mImgAvatar.setURI(userInfo.getAvatarUrl());
            }

            // 设置昵称
            mTextNickname.setText(userInfo.getNickname());
            mTextDescription.setText(userInfo.getIntroduction());
        }

        // 设置版本信息
        String version = AppUtils.getVersionName(getActivity());
        // The text_fragment_mine_version string is used as a format pattern, and its first
        // argument receives the version name.
        String textFormat = String.format(getString(R.string.text_fragment_mine_version), version);
        mTextVersion.setText(textFormat);
    }

    @OnClick(R.id.rlayout_fragment_mine_me)
    void toMe() {
        // 到个人主页
        SkipManager.goToMineHome(getActivity());
    }

    @OnClick(R.id.rlayout_fragment_mine_advice)
    void toAdvice() {
        // Advice goes through the Intercom messenger UI rather than a form in this screen.
        Intercom.client().displayMessenger();
    }

    @OnClick(R.id.rlayout_fragment_mine_private)
    void toPrivate() {
        // The privacy page URL comes from a string resource and opens in a web view through H5Api.
        H5Api.openWebView(getString(R.string.url_private_protocol), getActivity());
    }

    @OnClick(R.id.rlayout_fragment_mine_logout)
    void toLogout() {

        // Only the positive button leads to logout(), since the dialog warns that local caches
        // will be cleared. The negative button's listener does nothing.
        FDialogManager.showAlertDialog(getActivity(), "", "退出后, 本地所有缓存将清空, " +
                        "是否退出登录?",
                "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    private void logout() {
        // LoginBiz.logout runs only after the request succeeds. A failure is ignored, so the user
        // stays logged in locally.
        NetCallback netCallback = new NetCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LoginBiz.logout(getActivity());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<>(getActivity(),
                netCallback);
        LogoutEntry logoutEntry = new LogoutEntry();

        // A fresh LogoutEntry is built for each attempt. Its subscriber must be set before
        // execution so the callback receives the result.
        logoutEntry.setSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(logoutEntry);
    }
}
