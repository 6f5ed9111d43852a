// Stand-in for Realm Java's io.realm.RealmResults (the real library's native part can't load on the JVM).
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live result of a query. Made on a thread with a Looper, it is brought up to date on that
 * thread: at once when that thread commits or calls Realm.refresh(), otherwise by a message posted
 * after another thread's commit, which then tells the change listeners (only when what the results
 * hold, or the objects in them, changed). Made on a thread without a Looper, it is brought up to
 * date whenever it is read.
 */
public class RealmResults<E> extends AbstractList<E> implements RealmCollection<E> {
    final RealmStore store;
    final RealmQuery<E> query;
    private final Looper looper;
    private final Thread owner;
    private final Handler handler;
    private volatile List<E> snapshot;
    private volatile long snapshotVersion;
    private int fingerprint;
    private int notifiedFingerprint;
    private int notifiedSize;
    private final boolean frozen;
    private boolean notifyPending;
    private final CopyOnWriteArrayList<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(RealmStore store, RealmQuery<E> query, boolean async) {
        this.store = store;
        this.query = query;
        this.frozen = false;
        this.looper = Looper.myLooper();
        this.owner = Thread.currentThread();
        this.handler = looper == null ? null : new Handler(looper);
        refreshNow();
        notifiedFingerprint = fingerprint;
        notifiedSize = snapshot.size();
        if (store != null && looper != null) {
            store.register(this);
            if (async) {
                notifyPending = true;
                handler.post(() -> {
                    notifyPending = false;
                    for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
                });
            }
        }
    }

    private RealmResults(RealmStore store, List<E> items) {
        this.store = store;
        this.query = null;
        this.frozen = true;
        this.looper = null;
        this.owner = Thread.currentThread();
        this.handler = null;
        this.snapshot = items;
    }

    Thread ownerThread() {
        return owner;
    }

    /** Computes the contents again. */
    void refreshNow() {
        if (frozen || query == null) return;
        long version = store == null ? 0 : store.version();
        List<E> items = query.evaluate();
        int hash;
        synchronized (store == null ? this : store.lock) {
            hash = RealmStore.contentHash(items, 3, new IdentityHashMap<>());
        }
        snapshot = items;
        snapshotVersion = version;
        fingerprint = hash;
    }

    private List<E> items() {
        // A results object made on a thread without a Looper is brought up to date on every read
        // once any commit has moved the store's version. Realm leaves such results at their
        // version until that thread calls Realm.refresh() or starts a write.
        if (!frozen && looper == null && store != null && snapshotVersion != store.version()) refreshNow();
        return snapshot;
    }

    /** Called by the store after every commit, on the committing thread. */
    void storeChanged() {
        if (frozen || handler == null) return;
        if (Thread.currentThread() == owner) refreshNow();
        synchronized (this) {
            if (notifyPending) return;
            notifyPending = true;
        }
        handler.post(() -> {
            synchronized (this) {
                notifyPending = false;
            }
            refreshNow();
            if (fingerprint != notifiedFingerprint || snapshot.size() != notifiedSize) {
                notifiedFingerprint = fingerprint;
                notifiedSize = snapshot.size();
                for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
            }
        });
    }

    // ---------------------------------------------------------------- List

    @Override
    public E get(int location) {
        // There is no thread check here, so any thread can read. Realm throws
        // IllegalStateException when results are read from a thread other than the one that made
        // them.
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    // ---------------------------------------------------------------- Realm API

    public boolean isLoaded() {
        // The contents are computed when the results are made, even for async ones, so this is
        // always true. Realm's findAllAsync() results report false until the background query has
        // finished.
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        // Always true in this stub. Realm reports false once the Realm the results belong to has
        // been closed.
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    public RealmQuery<E> where() {
        return RealmQuery.fromResults(this);
    }

    public RealmResults<E> sort(String field) {
        return where().sort(field).findAll();
    }

    public RealmResults<E> sort(String field, Sort order) {
        return where().sort(field, order).findAll();
    }

    public RealmResults<E> sort(String[] fields, Sort[] orders) {
        return where().sort(fields, orders).findAll();
    }

    public E first() {
        List<E> items = items();
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public E first(E defaultValue) {
        List<E> items = items();
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    public E last() {
        List<E> items = items();
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(items.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> items = items();
        return items.isEmpty() ? defaultValue : items.get(items.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        List<E> items = new ArrayList<>(items());
        if (items.isEmpty()) return false;
        for (E item : items) {
            if (item instanceof RealmObject && ((RealmObject) item).isValid()) ((RealmObject) item).deleteFromRealm();
        }
        if (looper == null || Thread.currentThread() == owner) refreshNow();
        return true;
    }

    public void deleteFromRealm(int location) {
        E item = items().get(location);
        if (item instanceof RealmObject) ((RealmObject) item).deleteFromRealm();
    }

    public Number max(String field) {
        return where().max(field);
    }

    public Number min(String field) {
        return where().min(field);
    }

    public Number sum(String field) {
        return where().sum(field);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (looper == null) throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        listeners.addIfAbsent(listener);
        if (store != null) store.setListened(this, true);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && store != null) store.setListened(this, false);
    }

    /**
     * Emits these results at once, then again after each change, on the thread they belong to.
     * Frozen results, or results of a thread without a Looper, emit once and complete.
     */
    public Flowable<RealmResults<E>> asFlowable() {
        if (frozen || looper == null) return Flowable.just(this);
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = results -> {
                if (!emitter.isCancelled()) emitter.onNext(results);
            };
            addChangeListener(listener);
            emitter.setCancellable(() -> {
                if (Looper.myLooper() == looper) removeChangeListener(listener);
                else handler.post(() -> removeChangeListener(listener));
            });
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
