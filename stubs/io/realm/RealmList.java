// Stand-in for Realm Java's io.realm.RealmList (the real library's native part can't load on the JVM).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A list field of a stored class. Unmanaged it is a plain list; the store's copy of an object holds
 * managed lists, whose changes are saved when the transaction commits.
 */
public class RealmList<E> extends ArrayList<E> implements RealmCollection<E> {
    transient boolean managed;

    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(objects.length);
        Collections.addAll(this, objects);
    }

    RealmList(Collection<? extends E> items) {
        super(items);
    }

    public boolean isManaged() {
        return managed;
    }

    public boolean isValid() {
        return true;
    }

    public RealmQuery<E> where() {
        return RealmQuery.fromList(this);
    }

    public boolean deleteAllFromRealm() {
        if (!managed) throw new UnsupportedOperationException("This method is only available in managed mode.");
        if (isEmpty()) return false;
        for (E item : new ArrayList<>(this)) {
            if (item instanceof RealmObject && ((RealmObject) item).isValid()) ((RealmObject) item).deleteFromRealm();
        }
        clear();
        return true;
    }
}
