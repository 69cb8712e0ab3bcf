/*
 * Keeps the user's profile as one ProfileSpBean, serialised to JSON with Gson and stored encrypted
 * under ProfileSp.profileBeanKey. There are two read paths. getBean treats a missing profile as
 * logged out: it opens the login screen and throws. getBeanOrDefault hands back an empty bean
 * instead. mergeUserInfo reads the current bean, overlays the non-empty fields of the incoming
 * user data and saves the whole bean back.
 */
package io.egg.android.bubble.db.sp.profile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.sp.profile.bean.ProfileSpBean;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.framework.application.BaseApplication;

public class ProfileSpProvider {

    /**
     * userInfo must not be null, since its getters are called without a check.
     */
    public static ProfileSpBean mergeUserInfo(UserInfo userInfo) {
        ProfileSpBean bean = getBeanOrDefault();
        UserInfo user = bean.getUserInfo();
        if (user == null) {
            user = new UserInfo();
        }
        // Only non-empty strings replace stored ones, so a partial update keeps the rest: a stored
        // nickname "A" with an incoming empty nickname stays "A". A field therefore cannot be
        // cleared through this method.
        if (!TextUtils.isEmpty(userInfo.getUserId())) {
            user.setUserId(userInfo.getUserId());
        }
        if (!TextUtils.isEmpty(userInfo.getGender())) {
            user.setGender(userInfo.getGender());
        }
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            user.setNickname(userInfo.getNickname());
        }
        if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
            user.setIntroduction(userInfo.getIntroduction());
        }
        if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
            user.setAvatarUrl(userInfo.getAvatarUrl());
        }
        // Timestamps use 0 as "not set", so a 0 never overwrites a stored time.
        if (userInfo.getCreatedAt() != 0) {
            user.setCreatedAt(userInfo.getCreatedAt());
        }
        if (userInfo.getUpdatedAt() != 0) {
            user.setUpdatedAt(userInfo.getUpdatedAt());
        }
        bean.setUserInfo(user);
        ProfileSpProvider.saveBean(bean);
        return bean;
    }

    /**
     * The whole bean is rewritten as one JSON string on every save; there is no per-field update.
     */
    private static synchronized void saveBean(ProfileSpBean bean) {
        Gson gson = new Gson();
        String beanJson = gson.toJson(bean);
        ProfileSp.putEncryptedValue(BaseApplication.getContext(), ProfileSp.profileBeanKey, beanJson);
    }

    public static synchronized ProfileSpBean getBean() throws ProfileSpLostException {
        String beanJson = ProfileSp.getEncryptedValue(BaseApplication.getContext(), ProfileSp.profileBeanKey, "");
        if (TextUtils.isEmpty(beanJson)) {
            // The login screen is opened before the exception is thrown, so callers only need to
            // stop their own work when they catch ProfileSpLostException.
            SkipManager.goToLogin(BaseApplication.getContext());
            throw new ProfileSpLostException();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(beanJson, new TypeToken<ProfileSpBean>() {
            }.getType());
        }
    }

    public static synchronized ProfileSpBean getBeanOrDefault() {
        String beanJson = ProfileSp.getEncryptedValue(BaseApplication.getContext(), ProfileSp.profileBeanKey, "");
        if (TextUtils.isEmpty(beanJson)) {
            // The fresh bean is not saved, so a later getBean still finds the profile missing.
            return new ProfileSpBean();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(beanJson, new TypeToken<ProfileSpBean>() {
            }.getType());
        }
    }
}
