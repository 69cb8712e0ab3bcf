/*
 * Declares the getter and setter pair for each of the two stored fields that the proxy implements.
 */
package io.realm;

public interface RmVideoFeedsInfoRealmProxyInterface {

    public int realmGet$createAt();
    public void realmSet$createAt(int value);
    public String realmGet$strRmVideoFeedsInfo();
    public void realmSet$strRmVideoFeedsInfo(String value);
}
