package io.realm;

import com.google.gson.Gson;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm Java 1.2 (io.realm), which is not served and whose native core would not load
 * here: an in-memory store. One process-wide store keeps the model objects as plain objects, a list
 * per class; every instance from getDefaultInstance() works on it, with no set-up. An object whose
 * class has a {@link PrimaryKey} field replaces the stored one with the same key, in its place;
 * other objects are appended. Objects are stored as given (no copy is made), and queries return the
 * stored objects themselves.
 * <p>
 * Writes happen inside a transaction, one thread at a time. Other threads keep reading the last
 * committed rows until the commit, which hands the new rows to every open {@link RealmResults}
 * and calls their listeners on their own Looper.
 */
public final class Realm extends BaseRealm {

    /**
     * Rows per class as of the last commit. These lists are never changed once published.
     */
    private static volatile Map<Class<?>, List<Object>> committed = new HashMap<Class<?>, List<Object>>();
    /**
     * Rows of the transaction in progress, a copy of committed; touched only by the thread that
     * holds writeLock.
     */
    private static Map<Class<?>, List<Object>> working;
    private static final ReentrantLock writeLock = new ReentrantLock();

    private volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * A new instance over the one process-wide store. Close it when done.
     */
    public static Realm getDefaultInstance() {
        // Each call makes a new instance here; Realm instead hands back the thread's cached
        // instance and counts the references that close gives back.
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    /**
     * Blocks while another thread is in a transaction.
     */
    public void beginTransaction() {
        // A second call on the thread already in a transaction takes the lock again here without
        // throwing, while Realm throws IllegalStateException.
        writeLock.lock();
        Map<Class<?>, List<Object>> copy = new HashMap<Class<?>, List<Object>>();
        for (Map.Entry<Class<?>, List<Object>> entry : committed.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<Object>(entry.getValue()));
        }
        working = copy;
    }

    /**
     * Publishes the transaction's rows, then refreshes the open results and posts their listeners.
     */
    public void commitTransaction() {
        committed = working;
        working = null;
        writeLock.unlock();
        RealmResults.notifyCommit();
    }

    /**
     * Drops the transaction's rows; the store keeps those of the last commit.
     */
    public void cancelTransaction() {
        working = null;
        writeLock.unlock();
    }

    /**
     * Runs the transaction and commits it; if it throws, nothing of it is kept and the exception
     * goes on to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /**
     * Runs the transaction on a new thread, with an instance of its own.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        // A new thread per call here, where Realm runs async transactions on its own background
        // executor.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = getDefaultInstance();
                try {
                    realm.executeTransaction(transaction);
                } finally {
                    realm.close();
                }
            }
        }, "realm-async").start();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // A stored object with the same primary key is replaced here, as by copyToRealmOrUpdate;
        // Realm's copyToRealm throws on such a duplicate.
        return store(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<E>();
        for (E object : objects) {
            stored.add(store(object));
        }
        return stored;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    /**
     * The JSON is read by Gson into a new object of the class, which is then stored.
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        // Here an object of a class without a primary key is appended, where Realm throws
        // IllegalArgumentException. A matching stored object is replaced whole, so fields absent
        // from the JSON are not kept from it, while Realm leaves such fields unchanged.
        return store(new Gson().fromJson(json, clazz));
    }

    public void deleteAll() {
        working().clear();
    }

    /**
     * Removes the change listeners of every result that came from this instance.
     */
    public void removeAllChangeListeners() {
        RealmResults.removeAllChangeListeners(this);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * Its results stop following the store.
     */
    @Override
    public void close() {
        closed = true;
    }

    // ---- the store ----

    /**
     * Upsert by the primary key field when the class has one, append otherwise.
     */
    private <E extends RealmModel> E store(E object) {
        List<Object> rows = working().get(object.getClass());
        if (rows == null) {
            rows = new ArrayList<Object>();
            working().put(object.getClass(), rows);
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = value(object, key);
            for (int i = 0; i < rows.size(); i++) {
                Object stored = value(rows.get(i), key);
                if (id == null ? stored == null : id.equals(stored)) {
                    rows.set(i, object);
                    return object;
                }
            }
        }
        rows.add(object);
        return object;
    }

    /**
     * Removes these objects (the stored ones, by identity) from the transaction's rows.
     */
    void delete(Class<?> clazz, List<?> objects) {
        List<Object> rows = working().get(clazz);
        if (rows == null) {
            return;
        }
        for (Object object : objects) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * The rows of a class as this thread sees them: those of its own transaction, else the
     * committed ones. The list must not be changed.
     */
    static List<Object> rows(Class<?> clazz) {
        Map<Class<?>, List<Object>> tables = writeLock.isHeldByCurrentThread() ? working : committed;
        List<Object> rows = tables.get(clazz);
        return rows != null ? rows : new ArrayList<Object>();
    }

    private static Map<Class<?>, List<Object>> working() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return working;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The value of a field of a model object, by its Java name (createAt, isRead, isNew, ...).
     */
    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return value(object, field);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
    }

    private static Object value(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- members only the generated proxies call (Realm 1.2's internals); never reached here ----

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm stand-in: no tables");
    }

    <E extends RealmModel> E createObject(Class<E> clazz) {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }

    <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        throw new UnsupportedOperationException("Realm stand-in: no managed objects");
    }
}
