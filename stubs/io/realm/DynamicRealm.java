// Stand-in for Realm Java's io.realm.DynamicRealm (the real library's native part can't load on the JVM).
package io.realm;

/**
 * The handle a migration receives. The replacement store reads old files field by field into the
 * current classes (fields that no longer exist are dropped, new ones keep their defaults), so a
 * migration has no schema to rewrite.
 */
public class DynamicRealm {
}
