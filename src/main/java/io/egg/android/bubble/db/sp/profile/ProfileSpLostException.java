package io.egg.android.bubble.db.sp.profile;

/**
 * 当key为ProfileSpBeanKey的数据不存在时抛出该异常，需要用户去登录.
 */
public class ProfileSpLostException extends Exception {
}
