package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Stand-in for Realm Java 1.2's RealmObjectProxy (Realm is not served; see io.realm.Realm, an
 * in-memory store), under the ProGuard names the generated proxies use. Nothing creates a proxy
 * here.
 */
public interface RealmObjectProxy extends RealmModel {

    /**
     * realmGet$proxyState.
     */
    ProxyState c();

    /**
     * An unmanaged copy (b) and the depth it was made at (a), for createDetachedCopy.
     */
    class CacheData<E extends RealmModel> {
        public int a;
        public final E b;

        public CacheData(int a, E b) {
            this.a = a;
            this.b = b;
        }
    }
}
