// Stand-in for Realm Java's io.realm.RealmObject (the real library's native part can't load on the JVM).
package io.realm;

/**
 * Base of the stored classes. An object is managed once the store holds it (it came from a query or
 * from copyToRealm...), and stops being valid when it is deleted.
 */
public abstract class RealmObject implements RealmModel {
    transient RealmStore realmStore;
    transient boolean realmRemoved;

    public boolean isValid() {
        return isValid(this);
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObject) {
            RealmObject o = (RealmObject) object;
            return o.realmStore == null || !o.realmRemoved;
        }
        return object != null;
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && ((RealmObject) object).realmStore != null;
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmObject o = (RealmObject) object;
        if (o.realmRemoved) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        o.realmStore.delete(o);
    }
}
