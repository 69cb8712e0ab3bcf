package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for Realm Java 1.2's RealmQuery (Realm is not served; see {@link Realm}, an in-memory
 * store). Conditions read the model's fields by their Java names and are all to hold.
 */
public final class RealmQuery<E extends RealmModel> {

    private static final int EQUAL = 0;
    private static final int GREATER = 1;
    private static final int LESS = 2;

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<String>();
    private final List<Integer> operators = new ArrayList<Integer>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, EQUAL, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, GREATER, value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, LESS, value);
    }

    /**
     * The matches in the order they were stored.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, this, null, null, false);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(realm, this, fieldName, sortOrder, false);
    }

    /**
     * Empty at first; the matches are loaded on this thread's Looper, and then the listeners are
     * called. On a thread without a Looper they are loaded at once.
     */
    public RealmResults<E> findAllAsync() {
        // On a thread without a Looper the matches are loaded at once here, where Realm throws
        // IllegalStateException for an async query.
        return new RealmResults<E>(realm, this, null, null, true);
    }

    /**
     * The first match in stored order, or null.
     */
    public E findFirst() {
        List<E> found = find(null, null);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * An unknown field name is caught only when a row is matched, by Realm.value throwing; Realm
     * rejects it when the condition is added.
     */
    private RealmQuery<E> add(String fieldName, int operator, Object value) {
        fieldNames.add(fieldName);
        operators.add(operator);
        values.add(value);
        return this;
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /**
     * The matches as this thread sees the store now, sorted by sortField when it is given.
     */
    List<E> find(final String sortField, final Sort sortOrder) {
        List<E> found = new ArrayList<E>();
        for (Object row : Realm.rows(clazz)) {
            if (matches(row)) {
                found.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            Collections.sort(found, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E left, E right) {
                    int order = ((Comparable<Object>) Realm.value(left, sortField)).compareTo(Realm.value(right, sortField));
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return found;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fieldNames.size(); i++) {
            Object field = Realm.value(row, fieldNames.get(i));
            Object value = values.get(i);
            int operator = operators.get(i);
            if (operator == EQUAL && !(value == null ? field == null : value.equals(field))) {
                return false;
            }
            if (operator == GREATER && ((Number) field).longValue() <= ((Number) value).longValue()) {
                return false;
            }
            if (operator == LESS && ((Number) field).longValue() >= ((Number) value).longValue()) {
                return false;
            }
        }
        return true;
    }
}
