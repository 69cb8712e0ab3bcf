/*
 * Getter and setter for createAt, used by proxy helpers on any RmHasReadInfo.
 */
package io.realm;

public interface RmHasReadInfoRealmProxyInterface {
    public int realmGet$createAt();
    public void realmSet$createAt(int value);
}
