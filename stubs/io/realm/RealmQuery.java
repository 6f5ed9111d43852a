// Stand-in for Realm Java's io.realm.RealmQuery (the real library's native part can't load on the JVM).
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Conditions over a class's stored objects (or over a list or results). Consecutive conditions are
 * ANDed; or() starts an alternative, beginGroup()/endGroup() bracket.
 * Field names are the Java field names; a dotted path follows links and lists.
 */
public class RealmQuery<E> {

    interface Cond {
        boolean test(Object object);
    }

    private static final class Group implements Cond {
        final List<List<Cond>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        @Override
        public boolean test(Object object) {
            boolean any = false;
            for (List<Cond> all : alternatives) {
                boolean ok = true;
                for (Cond cond : all) {
                    if (!cond.test(object)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    any = true;
                    break;
                }
            }
            return any;
        }
    }

    final RealmStore store;
    final Class<E> cls;
    private final Supplier<List<E>> source;
    private final ArrayList<Group> stack = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();
    private final List<String> distinctFields = new ArrayList<>();
    private long limit = -1;

    RealmQuery(RealmStore store, Class<E> cls, Supplier<List<E>> source) {
        this.store = store;
        this.cls = cls;
        this.source = source;
        stack.add(new Group());
    }

    static <E> RealmQuery<E> forClass(RealmStore store, Class<E> cls) {
        return new RealmQuery<>(store, cls, () -> store.rows(cls));
    }

    @SuppressWarnings("unchecked")
    static <E> RealmQuery<E> fromList(RealmList<E> list) {
        RealmStore store = null;
        Class<E> cls = null;
        for (E item : list) {
            if (item instanceof RealmObject) {
                store = ((RealmObject) item).realmStore;
                cls = (Class<E>) item.getClass();
                break;
            }
        }
        return new RealmQuery<>(store, cls, () -> {
            List<E> out = new ArrayList<>();
            for (E item : list) if (RealmObject.isValid((RealmModel) item)) out.add(item);
            return out;
        });
    }

    static <E> RealmQuery<E> fromResults(RealmResults<E> results) {
        return new RealmQuery<>(results.store, results.query == null ? null : results.query.cls,
                () -> new ArrayList<>(results));
    }

    /** A copy of this query's conditions, kept by live results to compute their contents again. */
    private RealmQuery<E> copy() {
        // Only the outermost group is carried into the copy, so after findAll() any conditions
        // inside a beginGroup() left open are dropped without an error. Realm instead fails on the
        // unbalanced group.
        RealmQuery<E> q = new RealmQuery<>(store, cls, source);
        q.stack.clear();
        q.stack.add(stack.get(0));
        q.sortFields.addAll(sortFields);
        q.sortOrders.addAll(sortOrders);
        q.distinctFields.addAll(distinctFields);
        q.limit = limit;
        return q;
    }

    public boolean isValid() {
        // Always true in this stub. Realm's query reports false once its Realm is closed or the
        // results it came from are no longer valid.
        return true;
    }

    // ---------------------------------------------------------------- grouping

    private RealmQuery<E> add(Cond cond) {
        Group group = stack.get(stack.size() - 1);
        group.alternatives.get(group.alternatives.size() - 1).add(cond);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        stack.add(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (stack.size() < 2) throw new IllegalStateException("endGroup() without a beginGroup()");
        Group group = stack.remove(stack.size() - 1);
        Group parent = stack.get(stack.size() - 1);
        parent.alternatives.get(parent.alternatives.size() - 1).add(group);
        return this;
    }

    public RealmQuery<E> or() {
        stack.get(stack.size() - 1).alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    // ---------------------------------------------------------------- conditions

    private static String[] path(String field) {
        return field.split("\\.");
    }

    private static List<Object> values(Object object, String[] path, boolean expandLast) {
        List<Object> out = new ArrayList<>();
        RealmStore.values(object, path, 0, expandLast, out);
        return out;
    }

    private RealmQuery<E> any(String field, ValueTest test) {
        String[] p = path(field);
        return add(object -> {
            for (Object v : values(object, p, true)) if (test.test(v)) return true;
            return false;
        });
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        if (a instanceof byte[] && b instanceof byte[]) return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            boolean integral = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            if (integral) return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) return ((Comparable) a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private RealmQuery<E> eq(String field, Object value, Case casing) {
        return any(field, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return eq(field, value, casing);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return eq(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return eq(field, value, Case.SENSITIVE);
    }

    private RealmQuery<E> among(String field, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            // An empty list matches nothing, as in Realm.
            return add(object -> false);
        }
        return any(field, v -> {
            for (Object value : values) if (same(v, value, casing)) return true;
            return false;
        });
    }

    public RealmQuery<E> in(String field, String[] values) {
        return among(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, String[] values, Case casing) {
        return among(field, values, casing);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return among(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return among(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, Boolean[] values) {
        return among(field, values, Case.SENSITIVE);
    }

    private RealmQuery<E> cmp(String field, Object value, int lo, int hi) {
        return any(field, v -> {
            if (v == null) return false;
            int c = compare(v, value);
            return c >= lo && c <= hi;
        });
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return cmp(field, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        return cmp(field, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return cmp(field, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return cmp(field, value, 1, 1);
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return any(field, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return endsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String field, String value, Case casing) {
        return any(field, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    public RealmQuery<E> isNull(String field) {
        String[] p = path(field);
        return add(object -> {
            for (Object v : values(object, p, false)) if (v == null) return true;
            return false;
        });
    }

    private static boolean empty(Object v) {
        if (v == null) return true;
        if (v instanceof String) return ((String) v).isEmpty();
        if (v instanceof List) return ((List<?>) v).isEmpty();
        if (v instanceof byte[]) return ((byte[]) v).length == 0;
        return false;
    }

    public RealmQuery<E> isEmpty(String field) {
        String[] p = path(field);
        return add(object -> {
            for (Object v : values(object, p, false)) if (empty(v)) return true;
            return false;
        });
    }

    public RealmQuery<E> isNotEmpty(String field) {
        String[] p = path(field);
        return add(object -> {
            for (Object v : values(object, p, false)) if (!empty(v)) return true;
            return false;
        });
    }

    // ---------------------------------------------------------------- ordering

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    public RealmQuery<E> sort(String field1, Sort order1, String field2, Sort order2) {
        return sort(field1, order1).sort(field2, order2);
    }

    public RealmQuery<E> sort(String[] fields, Sort[] orders) {
        if (fields.length != orders.length) throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        for (int i = 0; i < fields.length; i++) sort(fields[i], orders[i]);
        return this;
    }

    public RealmQuery<E> distinct(String field, String... more) {
        distinctFields.add(field);
        Collections.addAll(distinctFields, more);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        this.limit = limit;
        return this;
    }

    // ---------------------------------------------------------------- running

    /** The objects matching now, in query order. */
    List<E> evaluate() {
        if (stack.size() != 1) throw new IllegalStateException("A beginGroup() is missing its endGroup().");
        Group root = stack.get(0);
        List<E> out = new ArrayList<>();
        Object lock = store == null ? new Object() : store.lock;
        synchronized (lock) {
            for (E item : source.get()) {
                if (item instanceof RealmObject && ((RealmObject) item).realmRemoved) continue;
                if (root.test(item)) out.add(item);
            }
            // Distinct always runs before sort, and limit always runs last, whatever order they
            // were called in. Realm applies sort, distinct and limit in the order they were
            // called. Distinct also keeps the first match in source order, so which object
            // survives can differ from Realm.
            if (!distinctFields.isEmpty()) {
                Set<List<Object>> keys = new HashSet<>();
                List<E> unique = new ArrayList<>();
                for (E item : out) {
                    List<Object> key = new ArrayList<>();
                    for (String field : distinctFields) key.add(first(item, field));
                    if (keys.add(key)) unique.add(item);
                }
                out = unique;
            }
            if (!sortFields.isEmpty()) {
                final List<String> fields = sortFields;
                final List<Sort> orders = sortOrders;
                IdentityHashMap<Object, Object[]> keys = new IdentityHashMap<>();
                for (E item : out) {
                    Object[] k = new Object[fields.size()];
                    for (int i = 0; i < k.length; i++) k[i] = first(item, fields.get(i));
                    keys.put(item, k);
                }
                Comparator<E> comparator = (a, b) -> {
                    Object[] ka = keys.get(a), kb = keys.get(b);
                    for (int i = 0; i < ka.length; i++) {
                        int c = compare(ka[i], kb[i]);
                        if (c != 0) return orders.get(i) == Sort.ASCENDING ? c : -c;
                    }
                    return 0;
                };
                out.sort(comparator);
            }
        }
        if (limit > 0 && out.size() > limit) out = new ArrayList<>(out.subList(0, (int) limit));
        return out;
    }

    private static Object first(Object item, String field) {
        List<Object> values = values(item, path(field), false);
        return values.isEmpty() ? null : values.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, copy(), false);
    }

    public E findFirst() {
        List<E> all = evaluate();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    private Number extreme(String field, int sign) {
        Object best = null;
        for (E item : evaluate()) {
            for (Object v : values(item, path(field), true)) {
                if (v instanceof Number && (best == null || compare(v, best) * sign > 0)) best = v;
            }
        }
        return (Number) best;
    }

    public Number max(String field) {
        return extreme(field, 1);
    }

    public Number min(String field) {
        return extreme(field, -1);
    }

    public Number sum(String field) {
        long whole = 0;
        double fraction = 0;
        boolean floating = false;
        for (E item : evaluate()) {
            for (Object v : values(item, path(field), true)) {
                if (v instanceof Double || v instanceof Float) {
                    floating = true;
                    fraction += ((Number) v).doubleValue();
                } else if (v instanceof Number) {
                    whole += ((Number) v).longValue();
                }
            }
        }
        if (floating) return fraction + whole;
        return whole;
    }
}
