package io.realm;

/**
 * Stand-in for Realm Java 1.2's RealmFieldType (Realm is not served; see {@link Realm}, an
 * in-memory store): the column types the generated proxies name.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    OBJECT
}
