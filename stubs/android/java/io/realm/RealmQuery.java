/*
 * Stand-in for Realm Java's RealmQuery (see Realm): conditions on the model's fields, joined by
 * AND, evaluated over the stored objects of one class.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEquals(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Field field = Realm.field(clazz, fieldName);
        List<String> list = Arrays.asList(values);
        conditions.add(o -> list.contains(Realm.value(field, o)));
        return this;
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(o -> {
            long v = ((Number) Realm.value(field, o)).longValue();
            return v >= from && v <= to;
        });
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(o -> ((Number) Realm.value(field, o)).longValue() >= value);
        return this;
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(o -> ((Number) Realm.value(field, o)).longValue() <= value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) Realm.value(field, o),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> matched = new ArrayList<>();
        // The matches are the stored objects themselves, so a change to them alters the store at
        // once without a transaction, where Realm throws for managed objects changed outside a
        // write.
        for (Object o : realm.store.all(clazz)) {
            boolean ok = true;
            for (Predicate<Object> p : conditions) {
                if (!p.test(o)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matched.add((E) o);
            }
        }
        if (order != null) {
            matched.sort(order);
        }
        return new RealmResults<>(realm, clazz, matched);
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> addEquals(String fieldName, Object value) {
        Field field = Realm.field(clazz, fieldName);
        // Boxed types must match: equalTo with an Integer on a long field compares Integer 5 with
        // Long 5 and never matches, while Realm treats all integer fields alike.
        conditions.add(o -> Objects.equals(Realm.value(field, o), value));
        return this;
    }
}
