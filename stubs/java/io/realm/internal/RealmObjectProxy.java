package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Stand-in for Realm Java 1.2's RealmObjectProxy (Realm is not served; see io.realm.Realm, an
 * in-memory store): the members the generated proxies use. Nothing creates a proxy here.
 */
public interface RealmObjectProxy extends RealmModel {

    ProxyState realmGet$proxyState();

    /**
     * An unmanaged copy (object) and the depth it was made at (minDepth), for createDetachedCopy.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
