package io.realm;

import java.io.Closeable;

/**
 * Stand-in for Realm Java 1.2's BaseRealm (Realm is not served; see {@link Realm}, an in-memory
 * store). It holds only the members that the generated proxies reach through ProxyState, under
 * Realm 1.2's ProGuard names; nothing creates a proxy here, so the methods throw.
 */
abstract class BaseRealm implements Closeable {

    /**
     * threadId: the thread that opened this instance.
     */
    final long d = Thread.currentThread().getId();
    /**
     * schema: the proxies read their column indices through g.a(Class).
     */
    final RealmSchema g = new RealmSchema();

    /**
     * getPath.
     */
    String n() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm file");
    }

    /**
     * checkIfValid.
     */
    void l() {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    /**
     * get(Class, rowIndex).
     */
    <E extends RealmModel> E a(Class<E> clazz, long rowIndex) {
        throw new UnsupportedOperationException("Realm stand-in: no rows");
    }
}
