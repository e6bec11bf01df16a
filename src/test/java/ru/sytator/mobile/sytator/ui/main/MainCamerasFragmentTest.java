/*
 * Drives the camera list of the main screen through Robolectric, with CloudStub answering the
 * requests. Before each test the preferences and the camera cache time are cleared, the demo
 * account signs in, and the test waits until three camera rows are laid out. Tests act through the
 * toolbar menu, the search view, the group strip, touch drags on the refresh layout and the
 * time-zone dialogs. They check the rows through MainScreenSupport.cameraNames and the stored
 * choices through the PreferencesController singleton. The auth token lives in a singleton that
 * outlives a test, so endSession blanks it, and the refresh test restores the camera it renames on
 * the server.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.utils.adapters.CamerasListAdapter;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

@RunWith(RobolectricTestRunner.class)
public class MainCamerasFragmentTest {

    static {
        // Reading CloudStub.SERVER loads CloudStub, so its static setup is done before any test of
        // this class runs.
        CloudStub.SERVER.getClass();
    }

    /**
     * The main screen of the current test; switchesBetweenListAndGridAndKeepsTheChoice replaces it
     * with one from a second start.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Must run before fromLauncher, so the session starts from empty preferences and a reset
        // CamerasRepository cache time rather than from what an earlier test left behind.
        MainScreenSupport.freshStart();
        // Method 0 ticks no keep-session checkbox, so the login is typed every time.
        activity = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
        // Loading is asynchronous; the demo account has three cameras, and every test assumes that
        // full list is on screen before it starts.
        CloudStub.await(() -> shownNames().size() == 3);
    }

    @After
    public void endSession() {
        // The token is held by the MobileRetrofitService singleton, so it is blanked here to keep
        // one test's session out of the next.
        MobileRetrofitService.getInstance().setAuthToken("");
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.cameras_rv);
    }

    /** Names of the camera rows on screen, after a layout pass. */
    private List<String> shownNames() {
        return MainScreenSupport.cameraNames(activity);
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu();
    }

    private void menuClick(int id) {
        // performIdentifierAction returns false when no item with that id handles the call, so a
        // missing menu item fails the test here rather than later.
        assertTrue(menu().performIdentifierAction(id, 0));
    }

    @Test
    public void showsTheCamerasOfTheAccount() {
        // The order is checked as well as the set: rows keep the order in which the account's
        // cameras come back.
        assertEquals(List.of("Прихожая", "Двор", "Гараж"), shownNames());
        assertTrue(list().getAdapter() instanceof CamerasListAdapter);
        // the offline camera is marked
        View yard = list().getChildAt(1);
        // Row 1 is the offline camera, so its status label is visible with the offline text, while
        // row 0 keeps the label gone.
        TextView status = yard.findViewById(R.id.camera_item_camera_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(R.string.cameras_type_offline), status.getText().toString());
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.camera_item_camera_status).getVisibility());
    }

    @Test
    public void switchesBetweenListAndGridAndKeepsTheChoice() {
        // A GridLayoutManager with span 1 gives the list look; the menu toggle switches it to span
        // 2 and stores the choice.
        assertEquals(1, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        menuClick(R.id.cameras_menu_change_view);
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertTrue(PreferencesController.getInstance().isGridTypeCamerasList());

        // the next start opens the grid
        activity = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
        // This second launch builds a new MainActivity without clearing preferences, so it must
        // read the stored grid choice and open with span 2.
        CloudStub.await(() -> shownNames().size() == 3);
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());

        // Toggling again returns to span 1 and clears the stored flag.
        menuClick(R.id.cameras_menu_change_view);
        assertEquals(1, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertFalse(PreferencesController.getInstance().isGridTypeCamerasList());
    }

    @Test
    public void searchFindsCamerasByNameAndShowsTheEmptyStateWithoutMatch() {
        // The SearchView is the action view of the search item, which is expanded as a tap would
        // expand it before any text is typed.
        SearchView searchView = (SearchView) menu().findItem(R.id.cameras_menu_search).getActionView();
        menu().findItem(R.id.cameras_menu_search).expandActionView();
        // setQuery with submit false only changes the text, so the list filters on text changes
        // and ignores case: the lower-case fragment finds the one capitalised name.
        searchView.setQuery("гар", false);
        CloudStub.await(() -> shownNames().equals(List.of("Гараж")));
        TextView emptyText = activity.findViewById(R.id.cameras_filters_empty_text);
        // The empty-state text stays gone while at least one row matches.
        assertEquals(View.GONE, emptyText.getVisibility());

        // A name that no camera has leaves no rows and shows the empty-state text.
        searchView.setQuery("Кухня", false);
        CloudStub.await(() -> shownNames().isEmpty());
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals(activity.getString(R.string.cameras_filters_empty), emptyText.getText().toString());

        // An empty query brings back all three cameras and hides the text again.
        searchView.setQuery("", false);
        CloudStub.await(() -> shownNames().size() == 3);
        assertEquals(View.GONE, emptyText.getVisibility());
    }

    @Test
    public void groupFilterCyclesThroughTheGroupsInNameOrder() {
        // Opening the group filter shows the group strip and puts the group prompt in the toolbar
        // title.
        menuClick(R.id.cameras_menu_groups);
        View groups = activity.findViewById(R.id.cameras_groups_container);
        TextView groupName = activity.findViewById(R.id.groups_name_title);
        assertEquals(View.VISIBLE, groups.getVisibility());
        TextView title = activity.findViewById(R.id.main_toolbar_title);
        assertEquals(activity.getString(R.string.select_group_title), title.getText().toString());

        // The strip starts on the first group in name order and shows only its camera; each tap on
        // the group name steps to the next group and wraps back to the first, here over two groups
        // of one camera each.
        CloudStub.await(() -> "Дача".contentEquals(groupName.getText()) && shownNames().equals(List.of("Двор")));
        groupName.performClick();
        CloudStub.await(() -> "Дом".contentEquals(groupName.getText()) && shownNames().equals(List.of("Прихожая")));
        groupName.performClick();
        CloudStub.await(() -> "Дача".contentEquals(groupName.getText()) && shownNames().equals(List.of("Двор")));

        // Closing the strip drops the group filter, shows all three cameras again and restores the
        // cameras title.
        activity.findViewById(R.id.close_groups_container_btn).performClick();
        CloudStub.await(() -> shownNames().size() == 3);
        assertEquals(View.GONE, groups.getVisibility());
        assertEquals(activity.getString(R.string.nav_cameras_title), title.getText().toString());
    }

    /** Drags the list down by the given distance and lets go. */
    private void pull(float distance) {
        // Gives the refresh layout fixed bounds of 1080 by 1600 before any touch reaches it.
        RecyclerRefreshLayout layout = activity.findViewById(R.id.camera_refresh_layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1600);
        // Sends a down at y 100, ten moves 10 ms apart, each a tenth of the distance further, then
        // an up at 100 plus the distance 120 ms after the down; for pull(800) the moves reach 180,
        // 260 and so on up to 900.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 500, 100 + distance * step / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 500, 100 + distance, 0));
    }

    private static void rename(String devcode, String name) {
        // A one-element array lets the callback lambda record the state, since a lambda cannot
        // assign a local variable.
        RestState[] done = new RestState[1];
        // Renames through the API directly with a fixed zone, bypassing the screen, so the shown
        // list changes only when the app reloads it.
        MobileRetrofitService.getInstance().editDeviceName(devcode, name, "Europe/Moscow", (state, result) -> done[0] = state);
        CloudStub.await(() -> done[0] != null);
        // Any state but SUCCESS, such as ERROR, fails the test at once.
        assertEquals(RestState.SUCCESS, done[0]);
    }

    @Test
    public void pullToRefreshLoadsTheListAgainOnceTheCacheIsOld() {
        RecyclerRefreshLayout layout = activity.findViewById(R.id.camera_refresh_layout);
        // The name changes on the server only; the screen must keep the old name until a pull
        // really reloads.
        rename("dc100103", "Гараж новый");
        try {
            // inside the two minutes the list stays as it was
            pull(800);
            // The last load is still inside the two-minute cache window, so the pull ends without
            // asking the server and the old name stays.
            CloudStub.await(() -> !layout.isRefreshing());
            assertEquals(List.of("Прихожая", "Двор", "Гараж"), shownNames());

            // three minutes later a pull asks the server
            PreferencesController.getInstance().setLastTimeGetCameras(System.currentTimeMillis() - 3 * 60 * 1000L);
            // The last-load time was moved three minutes back, past the window, so this pull
            // fetches the new name.
            pull(800);
            CloudStub.await(() -> shownNames().contains("Гараж новый"));
            // Refreshing has ended by the time the new rows are shown.
            assertFalse(layout.isRefreshing());

            // a short drag does not refresh
            PreferencesController.getInstance().setLastTimeGetCameras(System.currentTimeMillis() - 3 * 60 * 1000L);
            // The cache is old again and the server name goes back, but a 40-pixel drag, with
            // moves from 104 to 140, does not refresh, so the screen keeps the renamed row.
            rename("dc100103", "Гараж");
            pull(40);
            CloudStub.await(() -> !layout.isRefreshing());
            assertEquals(List.of("Прихожая", "Двор", "Гараж новый"), shownNames());
        } finally {
            // Always restores the server name, so a failed assertion does not leave the renamed
            // camera on the shared demo account for later tests.
            rename("dc100103", "Гараж");
        }
    }

    @Test
    public void refreshWithoutNetworkShowsTheDialog() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Without a network the pull starts no refresh; a dialog opens instead, and its OK button
        // closes it with the three rows unchanged.
        pull(800);
        RecyclerRefreshLayout layout = activity.findViewById(R.id.camera_refresh_layout);
        assertFalse(layout.isRefreshing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View ok = dialog.findViewById(R.id.ok_btn);
        ok.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, shownNames().size());
    }

    private static ListView timeZoneList(AlertDialog dialog) {
        return dialog.findViewById(R.id.timeZoneListView);
    }

    /**
     * Linear search of the picker's entries by display name; an absent name fails the test rather
     * than returning -1.
     */
    private static int positionOf(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    @Test
    public void setsTheTimeZoneOfAllCamerasAndOfTheEvents() {
        menuClick(R.id.cameras_menu_timezone);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView zones = timeZoneList(picker);
        // The picker lists zones by their display names in the default locale, so the position is
        // looked up rather than fixed.
        String tokyo = TimeZone.getTimeZone("Asia/Tokyo").getDisplayName();
        int position = positionOf(zones.getAdapter(), tokyo);
        // Picking an entry closes the picker and opens a confirmation dialog.
        zones.performItemClick(null, position, position);
        assertFalse(picker.isShowing());

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TextView question = confirm.findViewById(R.id.mine_text);
        // The confirmation quotes the chosen display name in guillemets.
        assertTrue(question.getText().toString().contains("«" + tokyo + "»"));
        ((CheckBox) confirm.findViewById(R.id.checkbox_apply_to_another)).setChecked(true);
        // With the apply-to-others box ticked, applying saves the zone for all cameras, for each
        // of the three demo cameras and for the events list.
        confirm.findViewById(R.id.apply_btn).performClick();
        assertFalse(confirm.isShowing());

        PreferencesController prefs = PreferencesController.getInstance();
        assertEquals("Asia/Tokyo", prefs.getTimeZoneIdForAllCameras());
        for (String devcode : List.of("dc100101", "dc100102", "dc100103")) {
            assertEquals("Asia/Tokyo", prefs.getTimeZoneIdForCamera(devcode));
        }
        assertEquals("Asia/Tokyo", prefs.getTimeZoneIdForEventsList());
        // the list is loaded again with the new zone
        CloudStub.await(() -> shownNames().size() == 3);
    }

    @Test
    public void pickingTheSavedZoneAgainAsksNothing() {
        PreferencesController prefs = PreferencesController.getInstance();
        // Tokyo is saved as the zone for all cameras, while one camera keeps a different zone of
        // its own.
        prefs.saveTimeZoneIdForAllCameras("Asia/Tokyo");
        prefs.saveTimeZoneIdForCamera("dc100101", "Europe/Moscow");
        menuClick(R.id.cameras_menu_timezone);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView zones = timeZoneList(picker);
        String tokyo = TimeZone.getTimeZone("Asia/Tokyo").getDisplayName();
        // The picker's search field opens filled with the display name of the saved zone.
        assertEquals(tokyo, ((TextView) picker.findViewById(R.id.searchEditText)).getText().toString());
        int position = positionOf(zones.getAdapter(), tokyo);
        zones.performItemClick(null, position, position);

        assertFalse(picker.isShowing());
        // Picking the zone already saved closes the picker without opening a confirmation, since
        // the latest dialog is still the picker, and leaves that camera's own zone untouched.
        assertEquals(picker, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Europe/Moscow", prefs.getTimeZoneIdForCamera("dc100101"));
    }
}
