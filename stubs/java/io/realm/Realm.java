// Stand-in for Realm: the real Realm is a database on an Android-only native engine; this one keeps
// the objects it is given in one in-memory store per process, by class, and loses them when the
// process ends.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real Realm, stored objects are the very instances given (no managed copies), and
 * writes take effect at once, so transactions only mark where they would begin and end.
 */
public class Realm {
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();

    private Realm() {
    }

    public static void init(Context context) {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = store.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            store.put(clazz, rows);
        }
        return rows;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * This works without an open transaction; the real Realm throws IllegalStateException for a
     * write made outside one.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        rows(object.getClass()).add(object);
        return object;
    }

    /**
     * Adds the object unless this very instance is already stored. The real Realm matches rows by
     * @PrimaryKey instead, and refuses classes that have none.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> rows = rows(object.getClass());
        if (!rows.contains(object)) {
            rows.add(object);
        }
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        rows(clazz).clear();
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
