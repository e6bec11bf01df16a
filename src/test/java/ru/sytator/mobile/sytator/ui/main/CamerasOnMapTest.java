/*
 * Exercises the cameras-on-map screen with its two tabs: public cameras, and the account's own
 * cameras. Each tab has a list of rows and markers from the cluster manager. Helpers open the
 * screen from the toolbar item, lay out the row list to read names, collect or find markers by
 * title, and advance the clock until the preview player reaches its HLS stream. On the public tab
 * a row or marker opens an inline preview; on the own tab it starts CameraActivity for that
 * camera. The empty texts are checked for an account whose cameras lack coordinates and for one
 * with no cameras.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

/** Cameras on a map, opened from the camera list's menu and from the profile. */
@RunWith(RobolectricTestRunner.class)
public class CamerasOnMapTest {

    static {
        // Touching the static field forces CloudStub's class initialisation as soon as this test
        // class loads.
        CloudStub.SERVER.getClass();
    }

    @Before
    public void setUp() {
        MainScreenSupport.freshStart();
    }

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    /** The screen the camera list's menu item starts. */
    private static Intent fromCameraList(MainActivity main) {
        assertTrue(((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.cameras_on_map_item, 0));
        // getNextStartedActivity removes this start from the queue, so a later start, such as the
        // profile button's, can be read on its own.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CamerasOnMapActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static CamerasOnMapActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before any clock is
        // advanced.
        CamerasOnMapActivity map = Robolectric.buildActivity(CamerasOnMapActivity.class, intent).setup().get();
        // the host has no Play services: the screen says so in a banner, which goes by, and goes on
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return map;
    }

    private static List<String> rowNames(CamerasOnMapActivity map) {
        RecyclerView rv = map.recyclerView;
        // A fixed 1080x200 layout makes the RecyclerView bind its children, so only rows that fit
        // in that height are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 200);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.camera_one_item_title)).getText().toString());
        }
        return names;
    }

    private static List<String> markerTitles(CamerasOnMapActivity map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.clusterManager.getMarkerCollection().getMarkers()) {
            titles.add(marker.getTitle());
        }
        // Sorting by natural order makes the comparison independent of the order the marker
        // collection returns.
        titles.sort(null);
        return titles;
    }

    private static Marker marker(CamerasOnMapActivity map, String title) {
        for (Marker marker : map.clusterManager.getMarkerCollection().getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        // Throwing with the title makes a missing marker fail clearly instead of passing null on
        // to tapMarker.
        throw new AssertionError("no marker " + title);
    }

    /** Runs the app with its clock going on (the player's loop runs by the clock) until the condition holds. */
    private static void awaitPlayer(BooleanSupplier condition) {
        // Steps the main looper 10 ms at a time, so delayed posts and the player's loop advance.
        // The 10-second limit is wall time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the player", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    private static String previewUri(CamerasOnMapActivity map) {
        Player player = ((PlayerControlView) map.player.getView().findViewById(R.id.playerControlsView)).getPlayer();
        MediaItem item = player.getCurrentMediaItem();
        // An empty string means no media item yet, so a polling comparison fails quietly instead
        // of throwing.
        return item == null ? "" : item.localConfiguration.uri.toString();
    }

    @Test
    public void bothStartsOpenTheMapWhoseRowsAndMarkersOpenPreviewsAndOwnCameras() {
        MainActivity main = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
        CloudStub.await(() -> MainScreenSupport.cameraNames(main).size() == 3);
        Intent start = fromCameraList(main);
        main.bottomNavigation.getViewAtPosition(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.profile_map).performClick();
        assertEquals(CamerasOnMapActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The screen is built from the camera-list intent; the profile start was only checked to
        // name the same activity.
        CamerasOnMapActivity map = open(start);

        // public cameras: a row and a marker each
        CloudStub.await(() -> rowNames(map).equals(List.of("Красная площадь", "Дворцовая площадь"))
                && markerTitles(map).equals(List.of("Дворцовая площадь", "Красная площадь")));

        // a row opens its preview: RTMP from the stand-in, which has none, then its HLS stream plays
        map.recyclerView.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, map.streamContainer.getVisibility());
        // The port is read from CloudStub's server, so the expected HLS URL matches whatever port
        // it got.
        String server = "127.0.0.1:" + CloudStub.SERVER.port();
        awaitPlayer(() -> previewUri(map).equals("http://" + server + "/api/v1/stream/hls/pub0001/pub0001")
                && map.progressBar.getVisibility() == View.GONE);
        assertTrue(CloudStub.SERVER.requests().contains("/v1/stream/url_rtmp/pub0001"));
        map.findViewById(R.id.iv_collapse).performClick();
        // Collapsing the preview brings the list container back.
        assertEquals(View.VISIBLE, map.listContainer.getVisibility());

        // a marker shows its window, whose tap opens the preview
        map.map.tapMarker(marker(map, "Дворцовая площадь"));
        TextView windowName = map.map.getShownInfoWindow().findViewById(R.id.info_window_name);
        assertEquals("Дворцовая площадь", windowName.getText().toString());
        assertTrue(map.map.tapInfoWindow());
        // The second public camera's preview is confirmed by its RTMP request reaching the server.
        CloudStub.await(() -> CloudStub.SERVER.requests().contains("/v1/stream/url_rtmp/pub0002"));
        map.findViewById(R.id.iv_collapse).performClick();

        // the account's cameras: every one in the list, those with coordinates on the map
        map.findViewById(R.id.map_tab).performClick();
        CloudStub.await(() -> rowNames(map).equals(List.of("Прихожая", "Двор", "Гараж"))
                && markerTitles(map).equals(List.of("Двор", "Прихожая")));
        map.map.tapMarker(marker(map, "Двор"));
        assertTrue(map.map.tapInfoWindow());
        // On the own tab the info window starts CameraActivity with the camera's CameraInfo under
        // camera_info, here dc100102 for "Двор".
        Intent camera = shadowOf(map).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("dc100102", ((CameraInfo) camera.getParcelableExtra("camera_info")).getDevcode());
        map.recyclerView.getChildAt(0).performClick();
        // Row 0 is "Прихожая", and its tap starts CameraActivity for dc100101.
        assertEquals("dc100101", ((CameraInfo) shadowOf(map).getNextStartedActivity().getParcelableExtra("camera_info")).getDevcode());
    }

    @Test
    public void anAccountWithNoCameraOnTheMapGetsTheEmptyText() {
        MainActivity main = MainScreenSupport.fromLauncher("user@example.com", "secret1", 0);
        CloudStub.await(() -> MainScreenSupport.cameraNames(main).equals(List.of("Кухня")));
        CamerasOnMapActivity map = open(fromCameraList(main));
        // The two markers are the public cameras, which this account sees before switching tabs.
        CloudStub.await(() -> markerTitles(map).size() == 2);

        map.findViewById(R.id.map_tab).performClick();
        // The empty text is looked for under snackbarContainer's parent, where the tvtext view
        // appears.
        ViewGroup root = (ViewGroup) map.snackbarContainer.getParent();
        CloudStub.await(() -> rowNames(map).equals(List.of("Кухня")) && root.findViewById(R.id.tvtext) != null);
        assertEquals(map.getString(R.string.no_cameras_with_location),
                ((TextView) root.findViewById(R.id.tvtext)).getText().toString());
        assertEquals(List.of(), markerTitles(map));

        // an account with no camera at all, once this one's session is over
        CloudStub.endSession();
        // After the session ends, freshStart lets newAccountFromLauncher log in a brand-new
        // account with no cameras.
        MainScreenSupport.freshStart();
        CamerasOnMapActivity none = open(fromCameraList(MainScreenSupport.newAccountFromLauncher()));
        none.findViewById(R.id.map_tab).performClick();
        ViewGroup noneRoot = (ViewGroup) none.snackbarContainer.getParent();
        CloudStub.await(() -> noneRoot.findViewById(R.id.tvtext) != null);
        // no_cameras, not no_cameras_with_location, because this account has nothing at all.
        assertEquals(none.getString(R.string.no_cameras), ((TextView) noneRoot.findViewById(R.id.tvtext)).getText().toString());
    }
}
