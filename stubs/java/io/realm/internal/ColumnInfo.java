package io.realm.internal;

import java.util.Map;

/**
 * Stand-in for Realm Java 1.2's ColumnInfo (Realm is not served; see io.realm.Realm, an in-memory
 * store), under the ProGuard names the generated proxies call. Nothing creates a proxy here, so it
 * throws.
 */
public abstract class ColumnInfo {

    /**
     * getValidColumnIndex(realmPath, table, className, columnName).
     */
    protected final long a(String realmPath, Table table, String className, String columnName) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    /**
     * setIndicesMap.
     */
    protected final void a(Map<String, Long> indicesMap) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }
}
