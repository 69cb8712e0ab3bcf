/*
 * Getter and setter pairs for createAt and sreRmCommentInfo, which the proxy code casts model
 * objects to.
 */
package io.realm;

public interface RmCommentInfoRealmProxyInterface {
    public int realmGet$createAt();

    public String realmGet$sreRmCommentInfo();

    public void realmSet$createAt(int i);

    public void realmSet$sreRmCommentInfo(String str);
}
