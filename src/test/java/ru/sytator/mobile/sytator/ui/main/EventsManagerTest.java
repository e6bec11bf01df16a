/*
 * Runs EventsManager and the AlertsDB store against CloudStub's server under Robolectric. Each
 * test logs in, resets the main screen and empties the store, then calls EventsManager with a
 * Reply listener and polls that listener with CloudStub.await until the asynchronous answer has
 * arrived. The helpers hallCamera and allCameras turn the callback APIs into blocking calls by
 * polling a captured field. Store rules are checked directly on the AlertsDB from Db, whose
 * transactions are chained and committed before anything is read back. Every test clears the store
 * again at its end, because the store and EventsManager are app-wide singletons that outlive a
 * single test.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import eventsfilter.EventType;
import eventsfilter.EventsFilter;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.AlarmResponse;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * The rules of the events: alarm edges of the stream API to events, the kinds, the local store
 * and its 15-second cache, the merge with the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsManagerTest {

    static {
        // Reading a static field forces CloudStub's class to initialise, so its static setup has
        // run before any setUp sends a request.
        CloudStub.SERVER.getClass();
    }

    /**
     * Milliseconds per second; the Alert times built below are first computed in ms and then
     * multiplied by 1_000_000 into nanoseconds.
     */
    private static final long SECOND = 1000L;

    /** What a listener of EventsManager was told. */
    private static final class Reply implements EventsManager.OnGetEventsListener {
        List<Alert> events;
        boolean stopped;

        @Override
        public void onGetEvents(List<Alert> events) {
            this.events = events;
        }

        @Override
        public void onGetCameras(List<CameraInfo> cameras) {
        }

        @Override
        public void onStopProcess() {
            stopped = true;
        }
    }

    @Before
    public void setUp() {
        MainScreenSupport.logIn("demo@example.com", "demo123");
        MainScreenSupport.freshStart();
        // Emptied after freshStart so events stored by an earlier test cannot answer from the
        // local store here.
        EventsSupport.clearEvents();
    }

    @After
    public void endSession() {
        CloudStub.endSession();
        // The store and the EventsManager filter persist across tests, so both are wiped on the
        // way out as well.
        EventsSupport.clearEvents();
    }

    private static CameraInfo hallCamera() {
        // A one-slot array lets the anonymous callback hand back its result, because a local it
        // captures must be effectively final.
        CameraInfo[] hall = new CameraInfo[1];
        MobileRetrofitService.getInstance().getDevAndGroups(new MobileRetrofitService.OnMobileRestHandler.OnDevAndGroupsCallback() {
            @Override
            public void onSuccess(ru.sytator.mobile.sytator.api.RestState state, ru.sytator.mobile.sytator.api.pojo.DevAndGroupsResponse response) {
                for (CameraInfo camera : response.cameras) {
                    // Picks the camera by devcode; if several matched, the last one would win.
                    // onError leaves the slot null, so await simply keeps polling.
                    if (camera.getDevcode().equals("dc100101")) {
                        hall[0] = camera;
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
        CloudStub.await(() -> hall[0] != null);
        return hall[0];
    }

    private static Reply allCameras() {
        Reply reply = new Reply();
        EventsManager.getInstance().getAlertsForDayByAllCameras(System.currentTimeMillis(), true, reply);
        // Returns on the first delivery; a later onGetEvents call would replace reply.events on
        // the returned object.
        CloudStub.await(() -> reply.events != null);
        return reply;
    }

    @Test
    public void alarmEdgesOfTheDayBecomeEventsWithTheirKindAndRecordingStart() {
        Reply reply = new Reply();
        EventsManager.getInstance().getAlertsForDayByOneCamera(hallCamera(), System.currentTimeMillis(), reply);
        // Waits for onStopProcess rather than for events, so the list checked below is the final
        // one, after every edge has been processed.
        CloudStub.await(() -> reply.stopped);
        // five start edges, each ended by the next edge; end edges make no event
        assertEquals(5, reply.events.size());
        Alert first = reply.events.get(0);
        // the recording starts at "r", before the alarm itself
        assertEquals(EventsSupport.seeded(60 + 55), first.getStartTime());
        assertEquals(EventsSupport.seeded(120), first.getDetectTime());
        assertEquals(EventsSupport.seeded(140), first.getEndTime());
        // The uuid is uid, devcode and start time in nanoseconds joined by colons, so one start
        // time identifies an event per account and camera.
        assertEquals(MobileRetrofitService.getInstance().getUid() + ":dc100101:" + first.getStartTimeNano(), first.getUuid());
        assertEquals("Прихожая", first.getCameraName());
        // without "r" the event starts at its alarm
        assertEquals(reply.events.get(1).getDetectTime(), reply.events.get(1).getStartTime());

        // Expected kinds of the five events in list order, both as stored tags and as localised
        // labels. The "unknown" tag maps to R.string.unknown.
        String[] tags = {"motion", "human", "sound", "motion", "unknown"};
        int[] labels = {R.string.motion, R.string.human, R.string.sound, R.string.motion, R.string.unknown};
        for (int i = 0; i < tags.length; i++) {
            assertEquals(tags[i], reply.events.get(i).getWhoTag());
            assertEquals(SYTATORApplication.appContext.getString(labels[i]), reply.events.get(i).getWho());
        }
    }

    @Test
    public void whoCodesMapToKinds() {
        // Codes 11, 0 and 4 all map to motion, 5 to human, 6 to sound, and 7 and 1 to system.
        int[] codes = {11, 0, 4, 5, 6, 7, 1};
        String[] kinds = {"motion", "motion", "motion", "human", "sound", "system", "system"};
        for (int i = 0; i < codes.length; i++) {
            AlarmResponse.AlarmExternalV2 edge = new AlarmResponse.AlarmExternalV2();
            edge.who = codes[i];
            assertEquals(kinds[i], edge.getWhoString());
        }
        assertEquals(EventType.HUMAN, EventType.Companion.fromDb("human"));
        // "system" has no EventType, so system edges can never be chosen in the kind filter.
        assertNull(EventType.Companion.fromDb("system"));
    }

    @Test
    public void theDayIsReadFromTheStoreForFifteenSecondsThenMergedWithTheServer() {
        List<Alert> loaded = allCameras().events;
        // At least five, because the hall camera alone contributes five events.
        assertTrue(loaded.size() >= 5);
        AlertsDB db = Db.getAlertsDB();
        Alert removed = loaded.get(0);
        Alert read = loaded.get(1);
        // The removal and the read flag go into one transaction, committed together before the
        // next load.
        db.beginTransaction().removeByUuid(removed.getUuid()).updateReadAlertStatus(read, true).commit();

        // within 15 s the store answers: the event removed here stays away
        List<Alert> cached = allCameras().events;
        // Exactly one fewer event, which proves the answer came from the store and not from the
        // server.
        assertEquals(loaded.size() - 1, cached.size());
        for (Alert alert : cached) {
            assertFalse(alert.getUuid().equals(removed.getUuid()));
        }

        // once the cache time is reset the server is asked: its event comes back, the local read
        // flag of the other one is kept
        EventsManager.getInstance().resetCacheTime();
        List<Alert> merged = allCameras().events;
        // The full count again, because the server's copy of the removed event is restored by the
        // merge.
        assertEquals(loaded.size(), merged.size());
        assertNotNull(db.findAlert(removed.getDevcode(), removed.getStartTime()));
        // The read flag set locally survives the merge with the server's unread copy.
        assertTrue(db.findAlert(read.getDevcode(), read.getStartTime()).isRead());
    }

    @Test
    public void replacingADayKeepsTheOtherDaysAndTheFilterPicksKindsAndBookmarks() {
        long day = EventsSupport.today();
        // The arguments are a devcode, a name and three times in nanoseconds: yesterday lies at
        // 3600 s before midnight and lasts 10 s, motion lies at +60 s and sound at +120 s.
        Alert yesterday = new Alert("dc1", "A", (day - 3600 * SECOND) * 1_000_000, (day - 3600 * SECOND) * 1_000_000, (day - 3590 * SECOND) * 1_000_000, false);
        Alert motion = new Alert("dc1", "A", (day + 60 * SECOND) * 1_000_000, (day + 60 * SECOND) * 1_000_000, (day + 70 * SECOND) * 1_000_000, false);
        motion.setWhoTag("motion");
        Alert sound = new Alert("dc1", "A", (day + 120 * SECOND) * 1_000_000, (day + 120 * SECOND) * 1_000_000, (day + 130 * SECOND) * 1_000_000, false);
        sound.setWhoTag("sound");
        sound.setBookmarked(true);
        AlertsDB db = Db.getAlertsDB();
        db.beginTransaction().addAlert(yesterday).addAlert(motion).commit();

        List<Alert> today = new ArrayList<>();
        today.add(sound);
        // The range runs from midnight to 86_399 s later, the last second of the day. motion,
        // inside it, is replaced by sound, while yesterday, outside it, is kept, leaving 2 events.
        db.beginTransaction().replaceAlertsByRange(today, day, day + 86_399 * SECOND).commit();
        assertEquals(2, db.findAll().size());
        assertNull(db.findAlert("dc1", motion.getStartTime()));
        assertNotNull(db.findAlert("dc1", yesterday.getStartTime()));

        // motion is stored again so that the day holds one motion event and one bookmarked sound
        // event for the filter checks.
        db.beginTransaction().addAlert(motion).commit();
        LinkedHashSet<EventType> types = new LinkedHashSet<>();
        types.add(EventType.MOTION);
        // Only MOTION gives 1 event. An empty kind set puts no limit on kinds and gives both, and
        // the bookmark flag with no kinds leaves only the bookmarked sound event.
        assertEquals(1, db.findAllByRangeForStartWithFilter(day, day + 86_399 * SECOND, new EventsFilter(types, false)).size());
        assertEquals(2, db.findAllByRangeForStartWithFilter(day, day + 86_399 * SECOND, new EventsFilter(new LinkedHashSet<>(), false)).size());
        List<Alert> bookmarked = db.findAllByRangeForStartWithFilter(day, day + 86_399 * SECOND, new EventsFilter(new LinkedHashSet<>(), true));
        assertEquals(1, bookmarked.size());
        assertEquals(sound.getUuid(), bookmarked.get(0).getUuid());
    }
}
