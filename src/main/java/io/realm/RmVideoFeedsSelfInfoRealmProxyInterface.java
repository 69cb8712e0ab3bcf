/*
 * Accessor contract for the createAt and strRmVideoFeedsSelfInfo fields, which the proxy
 * implements against its table row.
 */
package io.realm;

public interface RmVideoFeedsSelfInfoRealmProxyInterface {
    int realmGet$createAt();
    void realmSet$createAt(int value);
    String realmGet$strRmVideoFeedsSelfInfo();
    void realmSet$strRmVideoFeedsSelfInfo(String value);
}
