/*
 * Nothing here checks threadId; Realm throws IllegalStateException when an instance is used off
 * its thread.
 */
package io.realm;

import java.io.Closeable;

/**
 * Stand-in for Realm Java 1.2's BaseRealm (Realm is not served; see {@link Realm}, an in-memory
 * store). It holds only the members that the generated proxies reach through ProxyState; nothing
 * creates a proxy here, so the methods throw.
 */
abstract class BaseRealm implements Closeable {

    /**
     * The thread that opened this instance.
     */
    final long threadId = Thread.currentThread().getId();
    /**
     * The proxies read their column indices through schema.getColumnInfo(Class).
     */
    final RealmSchema schema = new RealmSchema();

    String getPath() {
        throw new UnsupportedOperationException("Realm stand-in: no Realm file");
    }

    void checkIfValid() {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        throw new UnsupportedOperationException("Realm stand-in: no rows");
    }
}
