/*
 * Registers a package named com.tencent.mm with Robolectric's package manager, so WeChat's open
 * SDK finds it installed. The signature is copied from the SDK's own constant, read reflectively,
 * and the metadata advertises the SDK's Build.SDK_INT, so the SDK's signature and version checks
 * pass. install(context) must run before the code being tested calls the SDK.
 */
package io.egg.android.bubble;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;

import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the WeChat app on the phone: the package com.tencent.mm as WeChat's SDK checks it, signed with the
 * signature the SDK carries (read from the SDK here) and supporting the SDK's own API level. What the app hands
 * WeChat arrives as an activity started in that package.
 */
public class WeChat {
    public static final String PACKAGE = "com.tencent.mm";

    public static void install(Context context) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = PACKAGE;
        // Loaded by name and read with ReflectionHelpers, so the signature always matches the SDK
        // on the test classpath.
        Class<?> sdk = ReflectionHelpers.loadClass(WeChat.class.getClassLoader(),
                "com.tencent.mm.opensdk.openapi.WXApiImplComm");
        wechat.signatures = new Signature[]{
                new Signature(ReflectionHelpers.<String>getStaticField(sdk, "WX_APP_SIGNATURE"))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = PACKAGE;
        // The version the SDK checks is read from this metadata bundle, so applicationInfo must be
        // set.
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(context.getPackageManager()).installPackage(wechat);
    }
}
