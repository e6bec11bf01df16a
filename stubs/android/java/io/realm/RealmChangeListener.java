/*
 * Stand-in for Realm Java's RealmChangeListener (see Realm): told after each committed write.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
