// Stand-in for Realm Java's io.realm.RealmCollection (the real library's native part can't load on the JVM).
package io.realm;

import java.util.Collection;

/** What RealmResults and RealmList share: whether the store holds the collection. */
public interface RealmCollection<E> extends Collection<E> {
    boolean isManaged();
}
