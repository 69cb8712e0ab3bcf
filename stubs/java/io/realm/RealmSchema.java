package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * Stand-in for Realm Java 1.2's RealmSchema (Realm is not served; see {@link Realm}, an in-memory
 * store): only getColumnInfo, which the generated proxies call. Nothing creates a proxy here, so it
 * throws.
 */
final class RealmSchema {

    /**
     * Realm returns the class's ColumnInfo here; this stub throws for every class.
     */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm stand-in: no column indices");
    }
}
