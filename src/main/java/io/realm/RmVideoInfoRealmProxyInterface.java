/*
 * Get and set accessors that proxy code calls for both RmVideoInfo fields.
 */
package io.realm;

public interface RmVideoInfoRealmProxyInterface {
    public int realmGet$createAt();
    public void realmSet$createAt(int value);
    public String realmGet$strRmVideoInfo();
    public void realmSet$strRmVideoInfo(String value);
}
