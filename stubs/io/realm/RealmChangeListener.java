// Stand-in for Realm Java's io.realm.RealmChangeListener (the real library's native part can't load on the JVM).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
