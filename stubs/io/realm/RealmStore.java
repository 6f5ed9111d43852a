// Stand-in for Realm Java's storage core (io.realm; the real library's native part can't load on the JVM):
// the object store behind the replacement Realm, held in memory and saved to one file after every commit.
package io.realm;

import android.util.Log;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store per file path. Every class has a table of its objects; a class with a {@link PrimaryKey}
 * field is indexed by it, so copyToRealmOrUpdate replaces the stored object's fields in place and
 * every holder of that object sees the new values. An object without a primary key that is only
 * reached through another object's field or list is stored with that object (like an embedded
 * object), not as a row of its own table.
 * <p>
 * The file is written after each commit: every object once, its fields by name, references by
 * number. Reading matches fields by name into the current classes, so files written by an older
 * build still load (dropped fields are skipped, new fields keep their initial values).
 */
final class RealmStore {
    private static final String TAG = "RealmStore";
    private static final int MAGIC = 0x524c4d31;
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    static RealmStore get(RealmConfiguration config) {
        synchronized (STORES) {
            // Each configuration path maps to one shared store, so every Realm opened on that
            // path, on any thread, works on the very same stored objects and sees another thread's
            // writes at once. Realm instead gives each thread its own snapshot, which advances
            // only on refresh or at a later transaction.
            RealmStore store = STORES.get(config.getPath());
            if (store == null) {
                store = new RealmStore(config);
                STORES.put(config.getPath(), store);
            }
            return store;
        }
    }

    static boolean deleteFile(RealmConfiguration config) {
        synchronized (STORES) {
            STORES.remove(config.getPath());
            File file = new File(config.getPath());
            return !file.exists() || file.delete();
        }
    }

    final RealmConfiguration config;
    private final File file;
    final Object lock = new Object();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private volatile long version = 1;
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private final Set<RealmResults<?>> listenedResults = Collections.newSetFromMap(new IdentityHashMap<>());

    private RealmStore(RealmConfiguration config) {
        this.config = config;
        this.file = new File(config.getPath());
        synchronized (lock) {
            load();
        }
    }

    long version() {
        return version;
    }

    // ---------------------------------------------------------------- transactions

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file.getPath());
        }
        writeLock.lock();
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void commitTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed while not in a write transaction.");
        }
        try {
            synchronized (lock) {
                normalize();
                compact();
                version++;
                save();
            }
        } finally {
            writeLock.unlock();
        }
        notifyChanged();
    }

    /** Ends the transaction. Changes already made to objects stay in memory (they are not rolled back). */
    void cancelTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        synchronized (lock) {
            // Objects deleted in the cancelled transaction are dropped here for good, and objects
            // created in it stay in their tables. A cancel therefore keeps deletes and inserts as
            // well as field changes, unlike Realm, which restores the state from before
            // beginTransaction.
            compact();
        }
        writeLock.unlock();
    }

    // ---------------------------------------------------------------- writing objects

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyToStore(E object, boolean update) {
        checkInTransaction();
        synchronized (lock) {
            return (E) upsert(object, update, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObject(Class<E> cls, Object primaryKey, boolean withKey) {
        checkInTransaction();
        synchronized (lock) {
            Table table = table(cls);
            if (table.meta.pk != null && !withKey) {
                throw new IllegalArgumentException("'" + cls.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
            }
            if (table.meta.pk == null && withKey) {
                throw new IllegalStateException("'" + cls.getSimpleName() + "' has no primary key defined.");
            }
            RealmObject target = (RealmObject) newInstance(cls);
            if (withKey) {
                Object key = key(primaryKey);
                if (table.byPk.containsKey(key)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
                }
                setField(table.meta.pk, target, primaryKey);
            }
            table.add(target);
            target.realmStore = this;
            return (E) target;
        }
    }

    private Object upsert(Object object, boolean update, IdentityHashMap<Object, Object> done) {
        if (object instanceof RealmObject && ((RealmObject) object).realmStore == this) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) return copied;
        Table table = table(object.getClass());
        RealmObject target;
        if (table.meta.pk != null) {
            Object key = key(getField(table.meta.pk, object));
            target = table.byPk.get(key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            if (target == null) {
                target = (RealmObject) newInstance(object.getClass());
                setField(table.meta.pk, target, getField(table.meta.pk, object));
                table.add(target);
            }
        } else {
            target = (RealmObject) newInstance(object.getClass());
            table.add(target);
        }
        target.realmStore = this;
        target.realmRemoved = false;
        done.put(object, target);
        copyFields(object, target, done);
        return target;
    }

    private void copyFields(Object from, Object to, IdentityHashMap<Object, Object> done) {
        for (Field field : meta(from.getClass()).fields) {
            setField(field, to, toStored(getField(field, from), done));
        }
    }

    /** The stored form of a field value: objects become stored objects, lists new lists of them. */
    private Object toStored(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            if (meta(value.getClass()).pk != null || (value instanceof RealmObject && ((RealmObject) value).realmStore == this)) {
                return upsert(value, true, done);
            }
            Object copied = done.get(value);
            if (copied != null) return copied;
            Object embedded = newInstance(value.getClass());
            done.put(value, embedded);
            if (embedded instanceof RealmObject) ((RealmObject) embedded).realmStore = this;
            copyFields(value, embedded, done);
            return embedded;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) list.add(toStored(item, done));
            list.managed = true;
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    /**
     * Run at commit: objects put into a stored object's field or list during the transaction are
     * stored too (as copyToRealm would have done), and stored lists are marked managed.
     */
    private void normalize() {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<>();
        ArrayDeque<Object> queue = new ArrayDeque<>();
        for (Table table : new ArrayList<>(tables.values())) {
            for (RealmObject row : new ArrayList<>(table.rows)) {
                if (!row.realmRemoved && seen.put(row, true) == null) queue.add(row);
            }
        }
        while (!queue.isEmpty()) {
            Object object = queue.poll();
            for (Field field : meta(object.getClass()).fields) {
                Object value = getField(field, object);
                if (value instanceof RealmModel) {
                    Object stored = storedRef(value, done);
                    if (stored != value) setField(field, object, stored);
                    if (seen.put(stored, true) == null) queue.add(stored);
                } else if (value instanceof RealmList) {
                    @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) value;
                    list.managed = true;
                    for (int i = 0; i < list.size(); i++) {
                        Object item = list.get(i);
                        if (item instanceof RealmModel) {
                            Object stored = storedRef(item, done);
                            if (stored != item) list.set(i, stored);
                            if (seen.put(stored, true) == null) queue.add(stored);
                        }
                    }
                }
            }
        }
    }

    private Object storedRef(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmObject) {
            RealmObject o = (RealmObject) value;
            if (o.realmStore == this) return value;
            if (meta(value.getClass()).pk != null) return upsert(value, true, done);
            o.realmStore = this;
        }
        return value;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        synchronized (lock) {
            Table table = tables.get(object.getClass());
            if (table != null) table.remove(object);
            object.realmRemoved = true;
        }
    }

    void deleteAll(Class<?> cls) {
        checkInTransaction();
        synchronized (lock) {
            Table table = tables.get(cls);
            if (table == null) return;
            for (RealmObject row : table.rows) row.realmRemoved = true;
            table.rows.clear();
            table.byPk.clear();
        }
    }

    void deleteAll() {
        checkInTransaction();
        synchronized (lock) {
            for (Class<?> cls : new ArrayList<>(tables.keySet())) deleteAll(cls);
        }
    }

    private void compact() {
        for (Table table : tables.values()) table.compact();
    }

    // ---------------------------------------------------------------- reading objects

    /** The current objects of a class, in the order they were stored. */
    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> cls) {
        synchronized (lock) {
            Table table = tables.get(cls);
            List<E> out = new ArrayList<>();
            if (table == null) return out;
            for (RealmObject row : table.rows) if (!row.realmRemoved) out.add((E) row);
            return out;
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copyFromStore(E object, IdentityHashMap<Object, Object> done) {
        if (object == null) return null;
        Object copied = done.get(object);
        if (copied != null) return (E) copied;
        Object copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : meta(object.getClass()).fields) {
            Object value = getField(field, object);
            setField(field, copy, detached(value, done));
        }
        return (E) copy;
    }

    private Object detached(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) return copyFromStore((RealmModel) value, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) list.add(detached(item, done));
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        return value;
    }

    // ---------------------------------------------------------------- change notifications

    void register(RealmResults<?> results) {
        synchronized (lock) {
            liveResults.add(new WeakReference<>(results));
        }
    }

    void setListened(RealmResults<?> results, boolean listened) {
        synchronized (lock) {
            if (listened) listenedResults.add(results);
            else listenedResults.remove(results);
        }
    }

    private void notifyChanged() {
        List<RealmResults<?>> targets = new ArrayList<>();
        synchronized (lock) {
            Set<RealmResults<?>> added = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) it.remove();
                else if (added.add(results)) targets.add(results);
            }
            for (RealmResults<?> results : listenedResults) if (added.add(results)) targets.add(results);
        }
        for (RealmResults<?> results : targets) results.storeChanged();
    }

    /** Recomputes, on the calling thread, the live results that belong to it (Realm.refresh). */
    void refreshThread(Thread thread) {
        List<RealmResults<?>> targets = new ArrayList<>();
        synchronized (lock) {
            for (WeakReference<RealmResults<?>> ref : liveResults) {
                RealmResults<?> results = ref.get();
                if (results != null && results.ownerThread() == thread) targets.add(results);
            }
        }
        for (RealmResults<?> results : targets) results.refreshNow();
    }

    // ---------------------------------------------------------------- tables and reflection

    private Table table(Class<?> cls) {
        Table table = tables.get(cls);
        if (table == null) {
            table = new Table(meta(cls));
            tables.put(cls, table);
        }
        return table;
    }

    static final class Table {
        final Meta meta;
        final ArrayList<RealmObject> rows = new ArrayList<>();
        final HashMap<Object, RealmObject> byPk = new HashMap<>();
        private boolean dirty;

        Table(Meta meta) {
            this.meta = meta;
        }

        void add(RealmObject row) {
            rows.add(row);
            if (meta.pk != null) byPk.put(key(getField(meta.pk, row)), row);
        }

        void remove(RealmObject row) {
            if (meta.pk != null) {
                Object key = key(getField(meta.pk, row));
                if (byPk.get(key) == row) byPk.remove(key);
            }
            dirty = true;
        }

        void compact() {
            if (!dirty) return;
            dirty = false;
            rows.removeIf(row -> row.realmRemoved);
        }
    }

    static final class Meta {
        final Class<?> cls;
        final Field[] fields;
        final Map<String, Field> byName = new HashMap<>();
        final Field pk;

        Meta(Class<?> cls) {
            this.cls = cls;
            List<Field> list = new ArrayList<>();
            Field primary = null;
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                    if (field.isAnnotationPresent(Ignore.class)) continue;
                    if (byName.containsKey(field.getName())) continue;
                    field.setAccessible(true);
                    list.add(field);
                    byName.put(field.getName(), field);
                    if (primary == null && field.isAnnotationPresent(PrimaryKey.class)) primary = field;
                }
            }
            this.fields = list.toArray(new Field[0]);
            this.pk = primary;
        }
    }

    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();

    static Meta meta(Class<?> cls) {
        Meta meta = METAS.get(cls);
        if (meta == null) {
            meta = new Meta(cls);
            METAS.put(cls, meta);
        }
        return meta;
    }

    /** Primary keys of any integral type compare as Long. */
    static Object key(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        return value;
    }

    static Object getField(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setField(Field field, Object object, Object value) {
        try {
            field.set(object, convert(field.getType(), value));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fits a stored value to the field's type (numbers widen or narrow; a mismatch keeps the default). */
    private static Object convert(Class<?> type, Object value) {
        if (value == null) {
            if (type.isPrimitive()) throw new IllegalArgumentException("null for primitive field");
            return null;
        }
        if (value instanceof Number && !(type.isInstance(value))) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
        }
        return value;
    }

    static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                // Without a no-argument constructor, the object is allocated without running any
                // constructor, so field initializers are skipped and fields start at zero, false
                // or null. Realm's annotation processor instead rejects such a model class at
                // build time.
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Object unsafe = theUnsafe.get(null);
                return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, cls);
            } catch (Exception inner) {
                throw new IllegalStateException("Class " + cls.getName() + " needs a constructor without parameters", inner);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + cls.getName(), e);
        }
    }

    /**
     * The values at a field path such as "recipients.contact.name": lists along the way are walked
     * (a condition matches when any value does), and a null link gives a null value.
     */
    static void values(Object object, String[] path, int index, boolean expandLast, List<Object> out) {
        if (object == null) {
            out.add(null);
            return;
        }
        Field field = meta(object.getClass()).byName.get(path[index]);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + path[index] + "' does not exist in class '" + object.getClass().getSimpleName() + "'.");
        }
        Object value = getField(field, object);
        boolean last = index == path.length - 1;
        if (last) {
            if (expandLast && value instanceof List) out.addAll((List<?>) value);
            else out.add(value);
            return;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) values(item, path, index + 1, expandLast, out);
        } else {
            values(value, path, index + 1, expandLast, out);
        }
    }

    /** A hash of an object's stored values (and of the objects it links to, a few levels down). */
    static int contentHash(Object value, int depth, IdentityHashMap<Object, Boolean> seen) {
        if (value == null) return 0;
        if (value instanceof RealmModel) {
            if (depth <= 0 || seen.put(value, true) != null) return System.identityHashCode(value);
            int h = System.identityHashCode(value);
            if (value instanceof RealmObject && ((RealmObject) value).realmRemoved) h = ~h;
            for (Field field : meta(value.getClass()).fields) {
                h = h * 31 + contentHash(getField(field, value), depth - 1, seen);
            }
            return h;
        }
        if (value instanceof List) {
            int h = 1;
            for (Object item : (List<?>) value) h = h * 31 + contentHash(item, depth, seen);
            return h;
        }
        if (value instanceof byte[]) return Arrays.hashCode((byte[]) value);
        return value.hashCode();
    }

    // ---------------------------------------------------------------- the file

    private void save() {
        IdentityHashMap<Object, Integer> ids = new IdentityHashMap<>();
        List<Object> objects = new ArrayList<>();
        ArrayDeque<Object> queue = new ArrayDeque<>();
        for (Table table : tables.values()) {
            for (RealmObject row : table.rows) {
                if (!row.realmRemoved && !ids.containsKey(row)) {
                    ids.put(row, objects.size());
                    objects.add(row);
                    queue.add(row);
                }
            }
        }
        while (!queue.isEmpty()) {
            Object object = queue.poll();
            for (Field field : meta(object.getClass()).fields) {
                Object value = getField(field, object);
                if (value instanceof List) {
                    for (Object item : (List<?>) value) enqueue(item, ids, objects, queue);
                } else {
                    enqueue(value, ids, objects, queue);
                }
            }
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "Can't create " + dir);
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(MAGIC);
            out.writeLong(config.getSchemaVersion());
            out.writeInt(objects.size());
            for (Object object : objects) writeString(out, object.getClass().getName());
            for (Object object : objects) {
                Field[] fields = meta(object.getClass()).fields;
                out.writeInt(fields.length);
                for (Field field : fields) {
                    writeString(out, field.getName());
                    writeValue(out, getField(field, object), ids);
                }
            }
            List<Table> live = new ArrayList<>();
            for (Table table : tables.values()) if (!table.rows.isEmpty()) live.add(table);
            out.writeInt(live.size());
            for (Table table : live) {
                writeString(out, table.meta.cls.getName());
                int count = 0;
                for (RealmObject row : table.rows) if (!row.realmRemoved) count++;
                out.writeInt(count);
                for (RealmObject row : table.rows) if (!row.realmRemoved) out.writeInt(ids.get(row));
            }
        } catch (IOException e) {
            // A failed write is only logged, as are the folder and rename failures: the commit
            // still stands in memory and version has already advanced. The file keeps its last
            // good state until a later commit writes successfully, whereas Realm throws when a
            // commit can't be written.
            Log.w(TAG, "Can't write " + file, e);
            return;
        }
        if (!tmp.renameTo(file)) {
            Log.w(TAG, "Can't replace " + file);
        }
    }

    private static void enqueue(Object value, IdentityHashMap<Object, Integer> ids, List<Object> objects, ArrayDeque<Object> queue) {
        if (value instanceof RealmModel && !ids.containsKey(value)) {
            ids.put(value, objects.size());
            objects.add(value);
            queue.add(value);
        }
    }

    private static final int T_NULL = 0, T_STRING = 1, T_LONG = 2, T_INT = 3, T_BOOL = 4, T_DOUBLE = 5,
            T_FLOAT = 6, T_SHORT = 7, T_BYTE = 8, T_CHAR = 9, T_BYTES = 10, T_DATE = 11, T_REF = 12,
            T_LIST = 13, T_SERIAL = 14;

    private static void writeValue(DataOutputStream out, Object value, IdentityHashMap<Object, Integer> ids) throws IOException {
        if (value == null) {
            out.writeByte(T_NULL);
        } else if (value instanceof String) {
            out.writeByte(T_STRING);
            writeString(out, (String) value);
        } else if (value instanceof Long) {
            out.writeByte(T_LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Integer) {
            out.writeByte(T_INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Boolean) {
            out.writeByte(T_BOOL);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof Double) {
            out.writeByte(T_DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof Float) {
            out.writeByte(T_FLOAT);
            out.writeFloat((Float) value);
        } else if (value instanceof Short) {
            out.writeByte(T_SHORT);
            out.writeShort((Short) value);
        } else if (value instanceof Byte) {
            out.writeByte(T_BYTE);
            out.writeByte((Byte) value);
        } else if (value instanceof Character) {
            out.writeByte(T_CHAR);
            out.writeChar((Character) value);
        } else if (value instanceof byte[]) {
            out.writeByte(T_BYTES);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof Date) {
            out.writeByte(T_DATE);
            out.writeLong(((Date) value).getTime());
        } else if (value instanceof RealmModel) {
            out.writeByte(T_REF);
            out.writeInt(ids.get(value));
        } else if (value instanceof List) {
            out.writeByte(T_LIST);
            List<?> list = (List<?>) value;
            out.writeInt(list.size());
            for (Object item : list) writeValue(out, item, ids);
        } else if (value instanceof Serializable) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
                oos.writeObject(value);
            }
            out.writeByte(T_SERIAL);
            out.writeInt(bytes.size());
            out.write(bytes.toByteArray());
        } else {
            out.writeByte(T_NULL);
        }
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private void load() {
        if (!file.exists()) return;
        long fileVersion;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != MAGIC) throw new IOException("Not a store file");
            fileVersion = in.readLong();
            int count = in.readInt();
            Object[] objects = new Object[count];
            for (int i = 0; i < count; i++) {
                String name = readString(in);
                try {
                    objects[i] = newInstance(Class.forName(name, true, RealmStore.class.getClassLoader()));
                } catch (ClassNotFoundException | IllegalStateException e) {
                    Log.w(TAG, "Dropping stored objects of " + name + ": " + e);
                }
            }
            List<Object[]> refs = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int fields = in.readInt();
                Meta meta = objects[i] == null ? null : meta(objects[i].getClass());
                for (int f = 0; f < fields; f++) {
                    String name = readString(in);
                    Object value = readValue(in);
                    Field field = meta == null ? null : meta.byName.get(name);
                    if (field != null) refs.add(new Object[]{objects[i], field, value});
                }
            }
            for (Object[] ref : refs) {
                Object value = resolve(ref[2], objects);
                Field field = (Field) ref[1];
                try {
                    if (value == null && field.getType().isPrimitive()) continue;
                    if (value != null && !field.getType().isPrimitive() && !(value instanceof Number)
                            && !field.getType().isInstance(value)) continue;
                    setField(field, ref[0], value);
                } catch (RuntimeException e) {
                    Log.w(TAG, "Skipping stored field " + field + ": " + e);
                }
            }
            for (Object object : objects) {
                if (object instanceof RealmObject) ((RealmObject) object).realmStore = this;
            }
            int tableCount = in.readInt();
            for (int t = 0; t < tableCount; t++) {
                String name = readString(in);
                int rows = in.readInt();
                Table table = null;
                for (int r = 0; r < rows; r++) {
                    Object row = objects[in.readInt()];
                    if (!(row instanceof RealmObject)) continue;
                    if (table == null) table = table(row.getClass());
                    table.add((RealmObject) row);
                }
                if (table == null && rows > 0) Log.w(TAG, "Dropped table " + name);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable or foreign file is treated as empty and is replaced at the next
            // commit, where Realm throws a RealmFileException on opening it.
            Log.w(TAG, "Can't read " + file + ", starting empty", e);
            tables.clear();
            return;
        }
        long wanted = config.getSchemaVersion();
        // Stored fields are matched by name with no schema check, and only a lower stored version
        // reaches the migration. With neither a migration nor deleteRealmIfMigrationNeeded, the
        // old objects load as they are. Realm throws RealmMigrationNeededException when the schema
        // changed without a migration, and IllegalArgumentException when the stored version is
        // above the configured one, which passes silently here.
        if (fileVersion < wanted) {
            if (config.getMigration() != null) {
                config.getMigration().migrate(new DynamicRealm(), fileVersion, wanted);
            } else if (config.shouldDeleteRealmIfMigrationNeeded()) {
                tables.clear();
            }
        }
    }

    private static final class Ref {
        final int id;

        Ref(int id) {
            this.id = id;
        }
    }

    private static Object resolve(Object value, Object[] objects) {
        if (value instanceof Ref) return objects[((Ref) value).id];
        if (value instanceof RealmList) {
            @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) value;
            for (int i = 0; i < list.size(); i++) list.set(i, resolve(list.get(i), objects));
            list.removeIf(item -> item == null);
            list.managed = true;
        }
        return value;
    }

    private static Object readValue(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case T_NULL: return null;
            case T_STRING: return readString(in);
            case T_LONG: return in.readLong();
            case T_INT: return in.readInt();
            case T_BOOL: return in.readBoolean();
            case T_DOUBLE: return in.readDouble();
            case T_FLOAT: return in.readFloat();
            case T_SHORT: return in.readShort();
            case T_BYTE: return in.readByte();
            case T_CHAR: return in.readChar();
            case T_BYTES: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            }
            case T_DATE: return new Date(in.readLong());
            case T_REF: return new Ref(in.readInt());
            case T_LIST: {
                int size = in.readInt();
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < size; i++) list.add(readValue(in));
                return list;
            }
            case T_SERIAL: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        return Class.forName(desc.getName(), false, RealmStore.class.getClassLoader());
                    }
                }) {
                    return ois.readObject();
                } catch (ClassNotFoundException | IOException e) {
                    return null;
                }
            }
            default:
                throw new IOException("Unknown value tag " + tag);
        }
    }
}
