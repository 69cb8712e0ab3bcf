/*
 * Realm model that stores one string, strRmVideoInfo, under a unique int createAt key, with a
 * getter and a setter for each field.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmVideoInfo extends RealmObject {
    @PrimaryKey
    private int createAt;
    private String strRmVideoInfo;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getStrRmVideoInfo() {
        return strRmVideoInfo;
    }

    public void setStrRmVideoInfo(String strRmVideoInfo) {
        this.strRmVideoInfo = strRmVideoInfo;
    }
}
