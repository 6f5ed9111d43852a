// Stand-in for Realm Java's io.realm.RealmMigration (the real library's native part can't load on the JVM).
package io.realm;

/** Called when the stored file has an older schema version than the configuration asks for. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
