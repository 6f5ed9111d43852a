// Stand-in for Realm Java's io.realm.Realm (the real library's native part can't load on the JVM).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A handle on the object store of a configuration (by default "default.realm" in the app's files
 * dir). Writes happen in transactions; at commit the store saves its file and brings live results
 * up to date.
 */
public class Realm implements Closeable {
    static volatile File filesDir;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * A later call with a different files directory builds a new default configuration here,
     * replacing any given to setDefaultConfiguration; Realm sets up its default only on the first
     * call.
     */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = app.getFilesDir();
        if (!dir.equals(filesDir)) {
            filesDir = dir;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call wraps the store in a new handle, whereas Realm hands back the same
        // reference-counted instance on a given thread.
        return new Realm(RealmStore.get(configuration));
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(RealmStore.get(configuration));
    }

    public RealmConfiguration getConfiguration() {
        return store.config;
    }

    // ---------------------------------------------------------------- transactions

    public interface Transaction {
        void execute(Realm realm);
    }

    public void beginTransaction() {
        checkOpen();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkOpen();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        checkOpen();
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return !closed && store.isInTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Brings this thread's live results up to date at once. */
    public void refresh() {
        checkOpen();
        store.refreshThread(Thread.currentThread());
    }

    // ---------------------------------------------------------------- objects

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return RealmQuery.forClass(store, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        return store.createObject(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return store.createObject(clazz, primaryKeyValue, true);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkObject(object);
        return store.copyToStore(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        for (E object : objects) out.add(copyToRealm(object));
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkObject(object);
        return store.copyToStore(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        for (E object : objects) out.add(copyToRealmOrUpdate(object));
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Iterable<? extends RealmModel> objects) {
        if (objects == null) return;
        for (RealmModel object : objects) copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Iterable<? extends RealmModel> objects) {
        if (objects == null) return;
        for (RealmModel object : objects) copyToRealmOrUpdate(object);
    }

    /** An unmanaged deep copy, free to change outside transactions. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return store.copyFromStore(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> out = new ArrayList<>();
        if (objects == null) return out;
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) out.add(store.copyFromStore(object, done));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    public void close() {
        // Only this handle is marked closed and nothing is released, whereas Realm frees the
        // instance once its last reference on the thread is closed.
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkObject(RealmModel object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
    }
}
