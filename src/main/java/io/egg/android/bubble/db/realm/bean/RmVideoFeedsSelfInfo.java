/*
 * Realm model that stores one string, strRmVideoFeedsSelfInfo, under a unique int createAt key. It
 * uses the same key-plus-string layout as the other video feed models.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * my videos
 */

public class RmVideoFeedsSelfInfo extends RealmObject {

    @PrimaryKey
    private int createAt;
    private String strRmVideoFeedsSelfInfo;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getStrRmVideoFeedsSelfInfo() {
        return strRmVideoFeedsSelfInfo;
    }

    public void setStrRmVideoFeedsSelfInfo(String strRmVideoFeedsSelfInfo) {
        this.strRmVideoFeedsSelfInfo = strRmVideoFeedsSelfInfo;
    }
}
