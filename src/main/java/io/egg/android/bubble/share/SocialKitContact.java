/*
 * Intent extra keys and share type codes passed from QQManager to QQEntryActivity.
 */
package io.egg.android.bubble.share;

/**
 * SocialKit contact.
 *
 */
public interface SocialKitContact {

    String KEY_OF_TYPE = "key_of_type";
    String KEY_OF_BUNDLE = "key_of_bundle";

    int SHARE_TYPE_QQ = 0x1001;
    int SHARE_TYPE_QZONE = 0x1002;

}
