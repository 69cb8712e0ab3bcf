/*
 * Realm model that stores one string, strRmVideoFeedsInfo, per int createAt key. Realm keeps that
 * key unique, so saving a second feed record with the same createAt clashes with the first.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmVideoFeedsInfo extends RealmObject {

    @PrimaryKey
    private int createAt;
    private String strRmVideoFeedsInfo;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getStrRmVideoFeedsInfo() {
        return strRmVideoFeedsInfo;
    }

    public void setStrRmVideoFeedsInfo(String strRmVideoFeedsInfo) {
        this.strRmVideoFeedsInfo = strRmVideoFeedsInfo;
    }
}
