/*
 * Getter and setter pairs for five fields: int createAt, long id, the Strings strRmNotification
 * and type, and boolean isNew.
 */
package io.realm;

public interface RmNotificationInfoRealmProxyInterface {
    public int realmGet$createAt();
    public void realmSet$createAt(int value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$strRmNotification();
    public void realmSet$strRmNotification(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$isNew();
    public void realmSet$isNew(boolean value);
}
