// Stand-in for Realm's RealmQuery: the real Realm needs its Android-only native engine; this one
// reads the objects kept by the in-memory Realm stand-in.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * The first stored object of the class, in insertion order, or null when there is none.
     */
    public E findFirst() {
        List<RealmObject> rows = Realm.rows(clazz);
        return rows.isEmpty() ? null : clazz.cast(rows.get(0));
    }
}
