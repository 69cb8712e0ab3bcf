/*
 * Realm model that stores one string, strRmVideoFeedsSingleInfo, under a unique int createAt key,
 * plus a read flag.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmVideoFeedsSingleInfo extends RealmObject {

    @PrimaryKey
    private int createAt;
    private String strRmVideoFeedsSingleInfo;
    /**
     * A new object starts unread; setRead changes the flag, and the change is stored only when
     * done on a managed object inside a Realm write.
     */
    private boolean isRead = false;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getStrRmVideoFeedsSingleInfo() {
        return strRmVideoFeedsSingleInfo;
    }

    public void setStrRmVideoFeedsSingleInfo(String strRmVideoFeedsSingleInfo) {
        this.strRmVideoFeedsSingleInfo = strRmVideoFeedsSingleInfo;
    }
}
