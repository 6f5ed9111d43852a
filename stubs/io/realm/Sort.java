// Stand-in for Realm Java's io.realm.Sort (the real library's native part can't load on the JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING;

    public boolean getValue() {
        return this == ASCENDING;
    }
}
