package io.realm;

/**
 * Stand-in for Realm Java 1.2's RealmChangeListener (Realm is not served; see {@link Realm}, an
 * in-memory store).
 */
public interface RealmChangeListener<T> {

    void onChange(T element);
}
