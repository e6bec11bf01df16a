/*
 * Stand-in for Realm Java's RealmResults (see Realm): the stored objects a query matched, in the
 * query's order. deleteAllFromRealm removes them from the store (inside a write transaction).
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** @return false when there was nothing to delete */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        realm.store.remove(clazz, items);
        return true;
    }
}
