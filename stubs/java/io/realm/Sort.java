/*
 * Declares only the two constants; unlike Realm's Sort, they carry no boolean value and there is
 * no getValue().
 */
package io.realm;

/**
 * Stand-in for Realm Java 1.2's Sort (Realm is not served; see {@link Realm}, an in-memory store).
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
