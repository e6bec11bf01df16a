/*
 * Stand-in for Realm Java's RealmObject (io.realm:realm-android, which cannot run here: it needs
 * its bytecode plugin and native libraries). A model class extends it to be kept by Realm; the
 * stand-in keeps copies of such objects in memory, see Realm.
 */
package io.realm;

public abstract class RealmObject {
}
