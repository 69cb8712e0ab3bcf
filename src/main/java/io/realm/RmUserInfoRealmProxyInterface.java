/*
 * Getter and setter pairs for seven fields: five Strings (userId, nickname, avatarUrl, gender,
 * introduction) and two ints, createdAt and updatedAt, each read and written through its own pair.
 */
package io.realm;

public interface RmUserInfoRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$introduction();
    public void realmSet$introduction(String value);
    public int realmGet$createdAt();
    public void realmSet$createdAt(int value);
    public int realmGet$updatedAt();
    public void realmSet$updatedAt(int value);
}
