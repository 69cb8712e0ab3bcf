/*
 * Declares only the long, string, boolean and link accessors; Realm's Row also has double, float,
 * date and binary ones, among others.
 */
package io.realm.internal;

/**
 * Stand-in for Realm Java 1.2's Row (Realm is not served; see io.realm.Realm, an in-memory store):
 * the row accessors the generated proxies call. Nothing implements it here.
 */
public interface Row {

    boolean isNullLink(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setBoolean(long columnIndex, boolean value);

    Table getTable();

    void setLink(long columnIndex, long targetRowIndex);

    long getIndex();

    void setNull(long columnIndex);

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    String getString(long columnIndex);

    long getLink(long columnIndex);

    void nullifyLink(long columnIndex);
}
