package io.realm.internal;

/**
 * Stand-in for Realm Java 1.2's ImplicitTransaction (Realm is not served; see io.realm.Realm, an
 * in-memory store), under the ProGuard names the generated proxies call. Nothing creates a proxy
 * here, so it throws.
 */
public class ImplicitTransaction {

    /**
     * hasTable(name).
     */
    public boolean a(String name) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    /**
     * getTable(name).
     */
    public Table c(String name) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    /**
     * getPath.
     */
    public String m() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm file");
    }
}
