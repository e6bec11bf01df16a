/*
 * Stand-in for Realm Java (io.realm:realm-android), which cannot run here: it needs its bytecode
 * plugin and native libraries. Only the members the app calls. The objects of each model class are
 * kept in memory, one store per database file (the default one lives in the app's files folder);
 * every instance of the same file sees the same store. Stored objects are copies of what was
 * written: insertOrUpdate copies the object in, replacing the one with the same @PrimaryKey value;
 * copyFromRealm copies stored objects out. Writes must run between beginTransaction and
 * commitTransaction; cancelTransaction puts the store back as it was at beginTransaction. After a
 * commit the change listeners are told on the looper of the thread that added them (like Realm,
 * not within the commit call).
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static String defaultPath;

    final Store store;
    private final Map<RealmChangeListener<Realm>, Handler> listeners = new LinkedHashMap<>();

    private Realm(Store store) {
        this.store = store;
    }

    /** Sets the default database: default.realm in the app's files folder. */
    public static synchronized void init(Context context) {
        defaultPath = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultPath == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Store store = STORES.computeIfAbsent(defaultPath, p -> new Store());
        // Each call makes a new instance that any thread may use; Realm keeps one counted instance
        // per thread and throws when it is used on another thread.
        Realm realm = new Realm(store);
        store.instances.add(realm);
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        synchronized (store) {
            // The transaction state lives in the shared store, so a second instance of the same
            // file, even on another thread, gets this exception where Realm would wait for the
            // first write to end.
            if (store.snapshot != null) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            store.snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : store.objects.entrySet()) {
                store.snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        List<Realm> instances;
        synchronized (store) {
            checkInTransaction();
            store.snapshot = null;
            instances = new ArrayList<>(store.instances);
        }
        for (Realm realm : instances) {
            realm.notifyListeners();
        }
    }

    public void cancelTransaction() {
        synchronized (store) {
            checkInTransaction();
            store.objects.clear();
            store.objects.putAll(store.snapshot);
            store.snapshot = null;
        }
    }

    public boolean isInTransaction() {
        synchronized (store) {
            return store.snapshot != null;
        }
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        store.put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            store.put(object);
        }
    }

    /** Deletes every stored object. */
    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            store.objects.clear();
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Any object is accepted, even one that was never stored, where Realm throws
        // IllegalArgumentException for objects it does not manage.
        return copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copy(object));
        }
        return out;
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        synchronized (store) {
            listeners.put(listener, new Handler(looper));
        }
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        synchronized (store) {
            listeners.remove(listener);
        }
    }

    public void close() {
        synchronized (store) {
            listeners.clear();
            store.instances.remove(this);
        }
    }

    /**
     * Passes for every instance of the file while any one of them holds the transaction, unlike
     * Realm, where only the instance that began it may write.
     */
    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void notifyListeners() {
        Map<RealmChangeListener<Realm>, Handler> copy;
        synchronized (store) {
            copy = new LinkedHashMap<>(listeners);
        }
        for (Map.Entry<RealmChangeListener<Realm>, Handler> e : copy.entrySet()) {
            RealmChangeListener<Realm> listener = e.getKey();
            e.getValue().post(() -> {
                boolean still;
                synchronized (store) {
                    still = listeners.containsKey(listener);
                }
                if (still) {
                    listener.onChange(this);
                }
            });
        }
    }

    // ---------------------------------------------------------------- fields of model classes

    static List<Field> fields(Class<?> clazz) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        try {
            Class<?> clazz = object.getClass();
            Object out = clazz.getDeclaredConstructor().newInstance();
            for (Field f : fields(clazz)) {
                f.set(out, f.get(object));
            }
            return (E) out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model needs a public constructor without arguments", e);
        }
    }

    /** The objects of one database file. */
    static final class Store {
        final Map<Class<?>, List<Object>> objects = new HashMap<>();
        final List<Realm> instances = new ArrayList<>();
        Map<Class<?>, List<Object>> snapshot;

        synchronized List<Object> all(Class<?> clazz) {
            return new ArrayList<>(objects.getOrDefault(clazz, new ArrayList<>()));
        }

        synchronized void put(Object object) {
            List<Object> list = objects.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            Object stored = copy(object);
            Field key = null;
            for (Field f : fields(object.getClass())) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
            if (key != null) {
                Object id = value(key, object);
                for (int i = 0; i < list.size(); i++) {
                    if (Objects.equals(value(key, list.get(i)), id)) {
                        list.set(i, stored);
                        return;
                    }
                }
            }
            list.add(stored);
        }

        synchronized void remove(Class<?> clazz, Collection<?> items) {
            List<Object> list = objects.get(clazz);
            if (list != null) {
                list.removeIf(o -> items.stream().anyMatch(i -> i == o));
            }
        }
    }
}
