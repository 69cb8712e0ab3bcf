/*
 * Share targets that the share sheet's entries and click handling switch on.
 */
package io.egg.android.bubble.share;

/**
 * Platform type.
 */
public enum PlatformType {

    DEFAULT,
    QQ,
    QZONE,

    WEIBO,

    WX_TALK,
    WX_FRIENDS,

    LOCAL,
    MORE

}
