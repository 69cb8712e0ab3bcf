package io.realm.exceptions;

/**
 * Stand-in for Realm Java 1.2's RealmMigrationNeededException (Realm is not served; see
 * io.realm.Realm, an in-memory store). Only the generated proxies' schema checks throw it, and
 * nothing runs them here.
 */
public class RealmMigrationNeededException extends RuntimeException {

    /**
     * The path argument is dropped, unlike Realm, which keeps it for getPath().
     */
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
