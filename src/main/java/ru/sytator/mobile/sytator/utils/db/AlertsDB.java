/*
 * Wraps one Realm instance for camera events. Every query copies its results out of Realm into a
 * plain list, so callers can keep and change them without a transaction. Writes go through the
 * inner Transaction: beginTransaction opens the Realm write, the Transaction methods chain on it,
 * and commit or cancelTransaction ends it. As with any Realm instance, all calls must come from
 * the thread that opened it.
 */
package ru.sytator.mobile.sytator.utils.db;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import eventsfilter.EventType;
import eventsfilter.EventsFilter;
import ru.sytator.mobile.sytator.api.pojo.Alert;

/**
 * Хранилище событий камер (Realm). Выборки отдают отсоединённые копии, упорядоченные по началу
 * события. Изменения идут через транзакцию: {@code beginTransaction()...commit()}.
 * Границы «дня» задаёт вызывающий, в миллисекундах.
 */
public class AlertsDB {

    public final Realm realm;

    /**
     * Package-private; Db creates the one instance in use.
     */
    AlertsDB(Realm realm) {
        this.realm = realm;
    }

    /** Все сохранённые события. */
    public List<Alert> findAll() {
        return copy(realm.where(Alert.class).sort("startTime").findAll());
    }

    /** События, целиком лежащие в промежутке: начало не раньше start, конец не позже end. */
    public List<Alert> findAllByRange(long start, long end) {
        // Both ends are inclusive, and the end test is on endTime: with a range of 100 to 200, an
        // event from 100 to 250 is left out here but returned by findAllByRangeForStart.
        return copy(realm.where(Alert.class)
                .greaterThanOrEqualTo("startTime", start)
                .lessThanOrEqualTo("endTime", end)
                .sort("startTime")
                .findAll());
    }

    /** События, начавшиеся в промежутке [start, end]. */
    public List<Alert> findAllByRangeForStart(long start, long end) {
        // between includes both ends, so an event starting exactly at end is returned.
        return copy(realm.where(Alert.class)
                .between("startTime", start, end)
                .sort("startTime")
                .findAll());
    }

    /**
     * События, начавшиеся в промежутке, с учётом фильтра: только выбранные типы (если выбран хоть
     * один) и только закладки (если они отмечены).
     */
    public List<Alert> findAllByRangeForStartWithFilter(long start, long end, EventsFilter filter) {
        RealmQuery<Alert> query = realm.where(Alert.class);
        // An empty type set adds no type condition, which means every type passes.
        if (!filter.types.isEmpty()) {
            String[] types = new String[filter.types.size()];
            int index = 0;
            for (EventType type : filter.types) {
                // Types are matched through their string value against the whoTag field.
                types[index++] = type.value;
            }
            query.in("whoTag", types);
        }
        if (filter.isBookmarked) {
            query.equalTo("isBookmarked", Boolean.TRUE);
        }
        // The range, the type condition and the bookmark condition are all combined, so an event
        // must meet every one to be returned.
        return copy(query.between("startTime", start, end).sort("startTime").findAll());
    }

    /** Событие камеры с этим началом (мс) или null. */
    public Alert findAlert(String devcode, long startTime) {
        // If several events match, only the first one Realm yields is returned, detached from the
        // Realm.
        Alert alert = realm.where(Alert.class)
                .equalTo("devcode", devcode)
                .equalTo("startTime", startTime)
                .findFirst();
        return alert == null ? null : realm.copyFromRealm(alert);
    }

    public Transaction beginTransaction() {
        // The Realm write stays open until commit or cancelTransaction; the returned object holds
        // no state of its own.
        realm.beginTransaction();
        return new Transaction();
    }

    /** Откатывает незавершённую транзакцию, если она открыта. */
    public void cancelTransaction() {
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
    }

    private List<Alert> copy(RealmResults<Alert> results) {
        // copyFromRealm gives unmanaged objects, and the ArrayList wrapper makes the result an
        // ordinary list.
        return new ArrayList<>(realm.copyFromRealm(results));
    }

    /** Открытая транзакция: изменения применяются вызовом {@link #commit()}. */
    public class Transaction {

        /** Заменяет события, начавшиеся в промежутке [start, end], списком alerts. */
        public Transaction replaceAlertsByRange(List<Alert> alerts, long start, long end) {
            // Deletes by start time only, for every camera, and both ends are inclusive;
            // LoginActivity's call with the whole long range empties the table.
            realm.where(Alert.class)
                    .greaterThanOrEqualTo("startTime", start)
                    .lessThanOrEqualTo("startTime", end)
                    .findAll()
                    .deleteAllFromRealm();
            // Inserted events are not checked against the range, so one starting outside it is
            // still saved.
            if (!alerts.isEmpty()) {
                realm.insertOrUpdate(alerts);
            }
            return this;
        }

        /** Добавляет событие или обновляет сохранённое с тем же uuid. */
        public Transaction addAlert(Alert alert) {
            realm.insertOrUpdate(alert);
            return this;
        }

        public Transaction updateReadAlertStatus(Alert alert, boolean isRead) {
            if (alert != null) {
                // The flag is set on the object passed in, and that object is then written back,
                // so the caller's copy reflects the change too.
                alert.setRead(isRead);
                realm.insertOrUpdate(alert);
            }
            return this;
        }

        public Transaction removeByUuid(String uuid) {
            // Пустой uuid ничего не удаляет.
            if (uuid == null || TextUtils.isEmpty(uuid)) {
                return this;
            }
            // Deletes every event with this uuid, not just the first one found.
            realm.where(Alert.class).equalTo("uuid", uuid).findAll().deleteAllFromRealm();
            return this;
        }

        public Transaction removeAllAlertsByDevcode(String devcode) {
            // Removes the camera's events over all time, whatever their start.
            realm.where(Alert.class).equalTo("devcode", devcode).findAll().deleteAllFromRealm();
            return this;
        }

        public void commit() {
            // Ends the write opened by beginTransaction; after this the changes are visible to
            // later queries.
            realm.commitTransaction();
        }
    }
}
