package io.realm;

import java.util.List;

/**
 * Stand-in for Realm Java 1.2's OrderedRealmCollection (Realm is not served; see {@link Realm}, an
 * in-memory store): a list of model objects.
 */
public interface OrderedRealmCollection<E extends RealmModel> extends List<E> {
}
