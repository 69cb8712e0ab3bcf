/*
 * Realm model that stores one string, strRmLikeInfo, under a unique int createAt key. Getters and
 * setters give direct access to both fields.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmLikeInfo extends RealmObject {

    @PrimaryKey
    private int createAt;
    private String strRmLikeInfo;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getStrRmLikeInfo() {
        return strRmLikeInfo;
    }

    public void setStrRmLikeInfo(String strRmLikeInfo) {
        this.strRmLikeInfo = strRmLikeInfo;
    }
}
