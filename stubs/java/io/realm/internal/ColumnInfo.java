package io.realm.internal;

import java.util.Map;

/**
 * Stand-in for Realm Java 1.2's ColumnInfo (Realm is not served; see io.realm.Realm, an in-memory
 * store): the members the generated proxies call. Nothing creates a proxy here, so it throws.
 */
public abstract class ColumnInfo {

    /**
     * Realm returns the column's index, or throws RealmMigrationNeededException when the table
     * lacks the column; this stub throws UnsupportedOperationException on every call.
     */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }
}
