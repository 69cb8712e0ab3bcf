/*
 * Realm model that holds only an int createAt primary key, so each stored row records one createAt
 * value.
 */
package io.egg.android.bubble.db.realm.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmHasReadInfo extends RealmObject {

    @PrimaryKey
    private int createAt;

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }
}
