package io.realm.internal;

/**
 * Stand-in for Realm Java 1.2's ImplicitTransaction (Realm is not served; see io.realm.Realm, an
 * in-memory store): the members the generated proxies call. Nothing creates a proxy here, so it
 * throws.
 */
public class ImplicitTransaction {

    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    /**
     * Realm returns the Realm file's path here; this stub throws instead.
     */
    public String getPath() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm file");
    }
}
