/*
 * Realm model for one notification, keyed by createAt. It holds a string payload, a type string, a
 * numeric id and an isNew flag.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmNotificationInfo extends RealmObject {

    @PrimaryKey
    private int createAt;
    private String strRmNotification;
    private String type;
    /**
     * Realm does not enforce uniqueness on id; only createAt identifies a row.
     */
    private long id;
    private boolean isNew;

    public String getStrRmNotification() {
        return strRmNotification;
    }

    public void setStrRmNotification(String strRmNotification) {
        this.strRmNotification = strRmNotification;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The setter is named setNew because the boolean field is isNew.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
