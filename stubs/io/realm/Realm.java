// Stand-in for the Realm object store (io.realm), which no registry here serves: an in-memory store for this process.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the app's RealmObject instances in memory for the life of the process. Objects stay the
 * same Java instances, so a setter on a found object changes what is stored.
 */
public class Realm {
    private static Realm defaultInstance;

    /**
     * These tables live only in memory, so everything is lost when the process ends. A second init
     * here also starts an empty store. Realm keeps its data in a file on disk.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;
    /**
     * Each getDefaultInstance counts one reference and each close releases one; with none left the
     * instance can't be used until the next getDefaultInstance. The stored objects stay.
     */
    private int references;

    private Realm() {
    }

    /**
     * Starts this process's store empty. The Application calls it once in onCreate.
     */
    public static synchronized void init(Context context) {
        defaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        defaultInstance.references++;
        return defaultInstance;
    }

    public synchronized void close() {
        if (references > 0) {
            references--;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Removes every stored object. Only inside a write transaction.
     */
    public synchronized void deleteAll() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        tables.clear();
    }

    /**
     * Builds a new object by its no-arg constructor and stores it. Only inside a write transaction.
     */
    public synchronized <E extends RealmObject> E createObject(Class<E> clazz) {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        E object;
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        // Setters on stored objects work outside any transaction here. Realm throws when a managed
        // object is changed outside a write transaction.
        table(clazz).add(object);
        return object;
    }

    public synchronized void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public synchronized void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
    }

    synchronized List<RealmObject> snapshot(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    private void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }
}
