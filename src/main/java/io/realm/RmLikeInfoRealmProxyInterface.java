/*
 * Getter and setter for each RmLikeInfo field, implemented by RmLikeInfoRealmProxy.
 */
package io.realm;

public interface RmLikeInfoRealmProxyInterface {
    public int realmGet$createAt();
    public void realmSet$createAt(int value);
    public String realmGet$strRmLikeInfo();
    public void realmSet$strRmLikeInfo(String value);
}
