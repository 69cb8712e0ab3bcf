package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Realm Java 1.2's RealmResults (Realm is not served; see {@link Realm}, an in-memory
 * store): a live, read-only list of a query's matches. After each commit, on any thread, the list
 * is loaded again on the thread that made it (at once when the commit is made there, else through
 * that thread's Looper) and its change listeners are called there, through the Looper. Results of a
 * closed Realm instance stay as they are.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /**
     * Every result not yet garbage-collected; the commits reach them through this.
     */
    private static final List<WeakReference<RealmResults<?>>> live = new ArrayList<WeakReference<RealmResults<?>>>();

    private final Realm realm;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final Thread thread = Thread.currentThread();
    /**
     * On this thread's Looper; null on a thread without one.
     */
    private final Handler handler;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>>();
    private volatile List<E> rows = Collections.emptyList();

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (realm.isClosed()) {
                return;
            }
            load();
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(RealmResults.this);
            }
        }
    };

    RealmResults(Realm realm, RealmQuery<E> query, String sortField, Sort sortOrder, boolean async) {
        this.realm = realm;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        Looper looper = Looper.myLooper();
        handler = looper != null ? new Handler(looper) : null;
        if (async && handler != null) {
            handler.post(update);
        } else {
            load();
        }
        synchronized (live) {
            live.add(new WeakReference<RealmResults<?>>(this));
        }
    }

    private void load() {
        rows = query.find(sortField, sortOrder);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Walks the list as it is now, even if it is loaded again meanwhile.
     */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows).iterator();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        // No Looper check here; Realm throws IllegalStateException when a listener is added on a
        // thread without one.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    /**
     * Deletes these objects from the store (inside a transaction) and empties this list.
     */
    public boolean deleteAllFromRealm() {
        List<E> deleted = rows;
        realm.delete(query.getModelClass(), deleted);
        rows = Collections.emptyList();
        return !deleted.isEmpty();
    }

    /**
     * Called after each commit, on the committing thread.
     */
    static void notifyCommit() {
        for (RealmResults<?> results : open(null)) {
            if (results.thread == Thread.currentThread()) {
                results.load();
            }
            if (results.handler != null) {
                results.handler.post(results.update);
            }
        }
    }

    static void removeAllChangeListeners(Realm realm) {
        for (RealmResults<?> results : open(realm)) {
            results.listeners.clear();
        }
    }

    /**
     * The results of open instances (of that one, when given); collected and closed ones are
     * dropped from the live list.
     */
    private static List<RealmResults<?>> open(Realm realm) {
        List<RealmResults<?>> open = new ArrayList<RealmResults<?>>();
        synchronized (live) {
            Iterator<WeakReference<RealmResults<?>>> iterator = live.iterator();
            while (iterator.hasNext()) {
                RealmResults<?> results = iterator.next().get();
                if (results == null || results.realm.isClosed()) {
                    iterator.remove();
                } else if (realm == null || results.realm == realm) {
                    open.add(results);
                }
            }
        }
        return open;
    }
}
