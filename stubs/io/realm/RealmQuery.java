// Stand-in for the Realm object store's query (io.realm.RealmQuery), which no registry here serves.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Equality conditions on the fields of one model class, all of which must hold. Numbers compare by
 * value whatever their boxed type; other values by equals.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Any value is accepted. Realm has typed equalTo overloads and throws when the value's type
     * doesn't fit the field, while here such a value simply never matches.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        fields.add(findField(fieldName));
        values.add(value);
        return this;
    }

    /**
     * The first stored object that matches, or null when none does.
     */
    public E findFirst() {
        for (RealmObject object : realm.snapshot(clazz)) {
            if (matches(object)) return clazz.cast(object);
        }
        return null;
    }

    /**
     * The matching objects at the time of the call.
     */
    public RealmResults<E> findAll() {
        // Later writes never show in these results. Realm's RealmResults update live.
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : realm.snapshot(clazz)) {
            if (matches(object)) results.add(clazz.cast(object));
        }
        return results;
    }

    private Field findField(String fieldName) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in " + clazz.getSimpleName());
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual;
            try {
                actual = fields.get(i).get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (!sameValue(actual, values.get(i))) return false;
        }
        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }
}
