// Stand-in for Realm Java's io.realm.Case (the real library's native part can't load on the JVM).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
