package io.realm;

/**
 * Stand-in for Realm Java 1.2's RealmModel (Realm is not served; see {@link Realm}, an in-memory
 * store): the marker of a model class.
 */
public interface RealmModel {
}
