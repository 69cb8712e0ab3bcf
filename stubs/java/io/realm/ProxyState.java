package io.realm;

import io.realm.internal.Row;

/**
 * Stand-in for Realm Java 1.2's ProxyState (Realm is not served; see {@link Realm}, an in-memory
 * store), under the ProGuard names the generated proxies call. Nothing creates a proxy here, so its
 * methods throw.
 */
public final class ProxyState<E extends RealmModel> {

    ProxyState(Class<? extends RealmModel> clazz, E model) {
    }

    /**
     * getRealm.
     */
    BaseRealm a() {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    /**
     * setRealm.
     */
    void a(BaseRealm realm) {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    /**
     * getRow.
     */
    Row b() {
        throw new UnsupportedOperationException("Realm stand-in: no rows");
    }

    /**
     * setRow.
     */
    void a(Row row) {
        throw new UnsupportedOperationException("Realm stand-in: no rows");
    }
}
