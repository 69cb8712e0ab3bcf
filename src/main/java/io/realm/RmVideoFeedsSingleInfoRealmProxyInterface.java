/*
 * Accessor contract that declares getter and setter pairs for three fields: an int createAt, the
 * string strRmVideoFeedsSingleInfo and a boolean isRead.
 */
package io.realm;

public interface RmVideoFeedsSingleInfoRealmProxyInterface {
    int realmGet$createAt();
    void realmSet$createAt(int value);
    String realmGet$strRmVideoFeedsSingleInfo();
    void realmSet$strRmVideoFeedsSingleInfo(String value);
    boolean realmGet$isRead();
    void realmSet$isRead(boolean value);
}
