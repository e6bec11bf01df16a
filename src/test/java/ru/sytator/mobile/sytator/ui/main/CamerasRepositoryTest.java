/*
 * Tests CamerasRepository's cache and its side effects through the asynchronous getCameras
 * callback, against CloudStub. load() turns the callback into a list of names, or ["failed"] on
 * onFailed. rename() changes a name on the server through editDeviceName. The cache keeps
 * answering until resetCashTime, loading one camera updates preferences and reports no alerts, and
 * a refused request leaves the last-fetch time alone. tearDown clears the alerts listener and the
 * auth token, because both live on singletons shared by every test.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

@RunWith(RobolectricTestRunner.class)
public class CamerasRepositoryTest {

    static {
        // Touching the static field forces CloudStub's class initialisation as soon as this test
        // class loads.
        CloudStub.SERVER.getClass();
    }

    /**
     * Records every value passed to the repository's has-alerts listener, in call order.
     */
    private final List<Boolean> alerts = new ArrayList<>();

    @Before
    public void setUp() {
        MainScreenSupport.freshStart();
    }

    @After
    public void endSession() {
        CamerasRepository.getInstance().setHasAlertsListener(null);
        MobileRetrofitService.getInstance().setAuthToken("");
    }

    /** The names the repository hands out, and whether it failed. */
    private static List<String> load() {
        List<String> names = new ArrayList<>();
        // A one-element array lets the anonymous listener set the flag that the wait below polls.
        boolean[] done = new boolean[1];
        CamerasRepository.getInstance().getCameras(new CamerasRepository.OnGetCamerasListener() {
            @Override
            public void onGetCameras(List<CameraInfo> cameras) {
                for (CameraInfo camera : cameras) {
                    names.add(camera.getName());
                }
                done[0] = true;
            }

            @Override
            public void onFailed() {
                names.add("failed");
                done[0] = true;
            }
        });
        CloudStub.await(() -> done[0]);
        return names;
    }

    private static void rename(String devcode, String name) {
        RestState[] done = new RestState[1];
        // The rename call also sends a time zone argument; the stored RestState is all the wait
        // needs.
        MobileRetrofitService.getInstance().editDeviceName(devcode, name, "Europe/Moscow", (state, result) -> done[0] = state);
        CloudStub.await(() -> done[0] != null);
    }

    @Test
    public void answersFromMemoryForTwoMinutesUnlessReset() {
        MainScreenSupport.logIn("demo@example.com", "demo123");
        assertEquals(List.of("Прихожая", "Двор", "Гараж"), load());
        rename("dc100101", "Холл");
        // The finally restores the seeded name even when an assert fails, so other tests still see
        // "Прихожая".
        try {
            // Loading right after the rename still returns the old name, which shows the answer
            // came from the cache.
            assertEquals(List.of("Прихожая", "Двор", "Гараж"), load());
            CamerasRepository.getInstance().resetCashTime();
            assertEquals(List.of("Холл", "Двор", "Гараж"), load());
        } finally {
            rename("dc100101", "Прихожая");
        }
        PreferencesController prefs = PreferencesController.getInstance();
        // The loads stored a camera count of 3, and with it the more-than-one flag.
        assertEquals(3, prefs.getCamerasCount());
        assertTrue(prefs.isUserHasMoreOneCamera());
    }

    @Test
    public void oneCameraTurnsTheGridOffAndReportsNoAlerts() {
        MainScreenSupport.logIn("user@example.com", "secret1");
        PreferencesController prefs = PreferencesController.getInstance();
        // The grid is switched on first, so the test can see that loading a single camera switches
        // it off.
        prefs.setGridTypeCamerasList(true);
        CamerasRepository.getInstance().setHasAlertsListener(alerts::add);

        assertEquals(List.of("Кухня"), load());
        assertFalse(prefs.isUserHasMoreOneCamera());
        assertFalse(prefs.isGridTypeCamerasList());
        assertEquals(1, prefs.getCamerasCount());
        // Exactly one report was made, and it was false.
        assertEquals(List.of(false), alerts);
    }

    @Test
    public void aRefusedRequestFailsAndStaysUncached() {
        // The malformed token makes the server refuse the request.
        MobileRetrofitService.getInstance().setAuthToken("not-a-token");
        long before = PreferencesController.getInstance().getLastTimeGetCameras();
        assertEquals(List.of("failed"), load());
        // The last-fetch time is untouched, so the cache is not treated as fresh and the next load
        // asks the server.
        assertEquals(before, PreferencesController.getInstance().getLastTimeGetCameras());

        // so the next call asks the server again
        MainScreenSupport.logIn("demo@example.com", "demo123");
        assertEquals(List.of("Прихожая", "Двор", "Гараж"), load());
    }
}
