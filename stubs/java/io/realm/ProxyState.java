package io.realm;

import io.realm.internal.Row;

/**
 * Stand-in for Realm Java 1.2's ProxyState (Realm is not served; see {@link Realm}, an in-memory
 * store): the members the generated proxies call. Nothing creates a proxy here, so its methods
 * throw.
 */
public final class ProxyState<E extends RealmModel> {

    /**
     * Both arguments are dropped; the real ProxyState keeps them for later row access.
     */
    ProxyState(Class<? extends RealmModel> clazz, E model) {
    }

    BaseRealm getRealm$realm() {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    void setRealm$realm(BaseRealm realm) {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    Row getRow$realm() {
        throw new UnsupportedOperationException("Realm stand-in: no rows");
    }

    void setRow$realm(Row row) {
        throw new UnsupportedOperationException("Realm stand-in: no rows");
    }
}
