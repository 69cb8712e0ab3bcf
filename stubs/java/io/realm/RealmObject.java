package io.realm;

/**
 * Stand-in for Realm Java 1.2's RealmObject (Realm is not served; see {@link Realm}, an in-memory
 * store): the base of the model classes. It has no fields, so Gson sees only the model's own.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Called only by the generated proxies, which nothing creates here.
     */
    public static boolean isValid(RealmModel object) {
        // Realm answers true for unmanaged objects; this throws.
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }
}
