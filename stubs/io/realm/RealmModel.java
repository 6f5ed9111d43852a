// Stand-in for Realm Java's io.realm.RealmModel (the real library's native part can't load on the JVM).
package io.realm;

/** Marker of the classes the object store keeps. */
public interface RealmModel {
}
