/*
 * Realm model that stores one string, sreRmCommentInfo, under an int createAt key, with plain
 * getters and setters for both fields.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmCommentInfo extends RealmObject {

    /**
     * Realm keeps createAt unique in this table, so two comment records with the same createAt
     * value cannot both be stored.
     */
    @PrimaryKey
    private int createAt;
    private String sreRmCommentInfo;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getSreRmCommentInfo() {
        return sreRmCommentInfo;
    }

    public void setSreRmCommentInfo(String sreRmCommentInfo) {
        this.sreRmCommentInfo = sreRmCommentInfo;
    }
}
