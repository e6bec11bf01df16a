/*
 * Drives the events tab through MainActivity as a user would. setUp starts from the launcher
 * already logged in, taps the second bottom-navigation item, drains the main looper and waits
 * until the hall camera's five events are listed. The helpers read the list through the fragment's
 * adapter, force a layout pass to get row views, click toolbar menu items and open the filter
 * dialog by its fragment tag. Each change is checked in the adapter, in the AlertsDB store and in
 * PreferencesController, and reloadFromServer shows whether the change survives a fresh load. The
 * tests share the server's state, so only the garage camera's events are ever deleted.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import app.alarms.EventsFragment;
import eventsfilter.EventsFilterFragment;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.utils.db.Db;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * The events tab as a user runs it, against the stand-in server's events of today (demo account:
 * five on the hall camera dc100101, which no test deletes, and some on the garage camera dc100103,
 * which the delete tests use up).
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTabTest {

    static {
        CloudStub.SERVER.getClass();
    }

    private MainActivity activity;
    private EventsFragment events;

    @Before
    public void setUp() {
        MainScreenSupport.freshStart();
        // The store is emptied before launch, so the list holds only what this launch loads.
        EventsSupport.clearEvents();
        activity = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
        // Position 1 is the events tab. idle runs the queued fragment transaction before
        // currentFragment is read.
        activity.bottomNavigation.getViewAtPosition(1).performClick();
        idle();
        events = (EventsFragment) activity.currentFragment;
        // Polled rather than idled, because the server's reply arrives off the main looper.
        CloudStub.await(() -> ofCamera("dc100101").size() == 5);
    }

    @After
    public void endSession() {
        CloudStub.endSession();
        EventsSupport.clearEvents();
    }

    private static void idle() {
        // Runs everything queued on Robolectric's paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The events in the list, top to bottom. */
    private List<Alert> shown() {
        List<Alert> out = new ArrayList<>();
        // Item view type 1 marks an event row. Any other type at position 0 means the list counts
        // as empty and nothing is returned.
        if (events.adapter.getItemViewType(0) == 1) {
            for (int i = 0; i < events.adapter.getItemCount(); i++) {
                out.add(events.adapter.getAlert(i));
            }
        }
        return out;
    }

    private List<Alert> ofCamera(String devcode) {
        List<Alert> out = new ArrayList<>();
        for (Alert alert : shown()) {
            if (alert.getDevcode().equals(devcode)) {
                out.add(alert);
            }
        }
        return out;
    }

    /** The row of the event at that position, after a layout pass. */
    private View row(int position) {
        RecyclerView rv = events.recyclerView;
        // Measures and lays out 1080 by 20000 px so that every row of the day is attached. Without
        // this pass, findViewByPosition returns null for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private int positionOf(String devcode) {
        List<Alert> list = shown();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDevcode().equals(devcode)) {
                return i;
            }
        }
        // Fails the test instead of returning an index when that camera has no event listed.
        throw new AssertionError("no event of " + devcode);
    }

    private void menuClick(int id) {
        // performIdentifierAction returns true only when an item with that id was found and
        // handled, so a missing or hidden menu item fails here.
        assertTrue(((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(id, 0));
    }

    /** Loads the day from the server again and waits for the reply. */
    private void reloadFromServer() {
        // The last load time is read first, and the await below finishes once it has moved past
        // it. resetCacheTime makes refresh skip the 15-second store cache.
        long before = PreferencesController.getInstance().getLastTimeForGetAlertsAllCameras();
        EventsManager.getInstance().resetCacheTime();
        events.refresh();
        CloudStub.await(() -> PreferencesController.getInstance().getLastTimeForGetAlertsAllCameras() > before);
    }

    private String badge() {
        TextView badge = activity.bottomNavigation.getViewAtPosition(1).findViewWithTag("bottom_navigation_notification");
        // An invisible badge reads as "", which is what the tests expect for zero unread.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private EventsFilterFragment openFilter() {
        menuClick(R.id.events_menu_filter);
        idle();
        // idle lets the dialog fragment commit before it is looked up by its tag.
        return (EventsFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("events_filter");
    }

    @Test
    public void showsTodaysEventsOfAllCamerasNewestFirstWithTheUnreadCountOnTheTab() {
        List<Alert> list = shown();
        long day = EventsSupport.today();
        for (int i = 0; i < list.size(); i++) {
            Alert alert = list.get(i);
            assertTrue(alert.getDevcode().equals("dc100101") || alert.getDevcode().equals("dc100103"));
            // Each start lies in [midnight, midnight + 86_400_000 ms) of the Moscow day.
            assertTrue(alert.getStartTime() >= day && alert.getStartTime() < day + 86_400_000L);
            assertFalse(alert.isRead());
            if (i > 0) {
                // Start times strictly decrease: newest first, and no two events share a start.
                assertTrue(list.get(i - 1).getStartTime() > alert.getStartTime());
            }
        }
        // the row shows the camera, the kind and the times of the event
        View top = row(0);
        assertEquals(list.get(0).getCameraName(), ((TextView) top.findViewById(R.id.alert_camera_name)).getText().toString());
        assertEquals(list.get(0).getWho(), ((TextView) top.findViewById(R.id.alert_title_who)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.events_empty_text).getVisibility());
        // the events are kept: the tab shows the unread ones of the week
        assertEquals(list.size(), Db.getAlertsDB().findAll().size());
        // Every event is still unread, so the badge equals the list size.
        assertEquals(String.valueOf(list.size()), badge());
    }

    @Test
    public void tappingAnEventOpensItsCameraAtTheEventAndMarksItRead() {
        Alert first = shown().get(0);
        // Opens the event at position 0, which is expected to start CameraActivity with the start
        // time under "startOf" and the camera under "camera_info".
        events.onClick(0);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(first.getStartTime(), camera.getLongExtra("startOf", 0));
        assertEquals(first.getDevcode(), ((CameraInfo) camera.getParcelableExtra("camera_info")).getDevcode());
        assertTrue(Db.getAlertsDB().findAll().stream().anyMatch(a -> a.getUuid().equals(first.getUuid()) && a.isRead()));
    }

    @Test
    public void filterShowsTheChosenKindsAndResetShowsAll() {
        int all = shown().size();
        // Humans are counted before filtering, for comparison afterwards.
        int humans = 0;
        for (Alert alert : shown()) {
            if ("human".equals(alert.getWhoTag())) {
                humans++;
            }
        }
        EventsFilterFragment filter = openFilter();
        filter.humanSwitch.performClick();
        filter.getView().findViewById(R.id.save_filter).performClick();
        idle();
        assertEquals(humans, shown().size());
        for (Alert alert : shown()) {
            assertEquals("human", alert.getWhoTag());
            assertEquals(activity.getString(R.string.human), alert.getWho());
        }
        // The filter is stored as a set of enum names under "events_filter_properties". Reset
        // removes the key, so the lookup falls back to its null default.
        assertEquals(Set.of("HUMAN"), PreferencesController.getInstance().preferences.getStringSet("events_filter_properties", null));

        // the dialog opens with the stored choice; reset shows every event again
        filter = openFilter();
        assertTrue(filter.humanSwitch.isChecked());
        assertFalse(filter.motionSwitch.isChecked());
        filter.getView().findViewById(R.id.reset_filter).performClick();
        idle();
        assertEquals(all, shown().size());
        assertNull(PreferencesController.getInstance().preferences.getStringSet("events_filter_properties", null));
    }

    @Test
    public void bookmarkFromTheRowMenuIsKeptAndFoundByTheBookmarkFilter() {
        Alert first = shown().get(0);
        View row = row(0);
        // A long press opens the row's details panel. Rows are fetched again with row(0) after
        // idle, not through the earlier view.
        row.performLongClick();
        idle();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.alert_details_container_bottom).getVisibility());
        row(0).findViewById(R.id.bookmark_container).performClick();
        // The toast is the only signal that the bookmark request has completed.
        CloudStub.await(() -> activity.getString(R.string.bookmark_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Db.getAlertsDB().findAlert(first.getDevcode(), first.getStartTime()).isBookmarked());

        EventsFilterFragment filter = openFilter();
        filter.bookmarkSwitch.performClick();
        filter.getView().findViewById(R.id.save_filter).performClick();
        idle();
        // The store was emptied in setUp, so the one bookmarked here is the only one.
        assertEquals(1, shown().size());
        assertEquals(first.getUuid(), shown().get(0).getUuid());
    }

    @Test
    public void deletesOneEventFromTheRowMenu() {
        int before = shown().size();
        // A garage event is chosen so that the hall camera keeps its five events for the other
        // tests.
        int position = positionOf("dc100103");
        Alert gone = shown().get(position);
        row(position).performLongClick();
        idle();
        row(position).findViewById(R.id.delete_container).performClick();
        CloudStub.await(() -> shown().size() == before - 1);
        assertNull(Db.getAlertsDB().findAlert(gone.getDevcode(), gone.getStartTime()));

        // the server has forgotten it too
        reloadFromServer();
        // Still one fewer after a fresh load, so the deletion reached the server.
        assertEquals(before - 1, shown().size());
        assertEquals(before - 1, Db.getAlertsDB().findAll().size());
    }

    @Test
    public void deletesTheSelectedEvents() {
        int before = shown().size();
        int garage = ofCamera("dc100103").size();
        menuClick(R.id.events_menu_select);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.events_actions).getVisibility());
        // tapping rows in selection mode selects them: two events of the garage camera
        List<Alert> list = shown();
        // Only garage rows are tapped, and the loop stops as soon as two are selected.
        for (int i = 0; i < list.size() && events.adapter.getSelectedAlerts().size() < 2; i++) {
            if (list.get(i).getDevcode().equals("dc100103")) {
                row(i).performClick();
            }
        }
        assertEquals(2, events.adapter.getSelectedAlerts().size());
        activity.findViewById(R.id.events_delete_selected).performClick();
        CloudStub.await(() -> shown().size() == before - 2);
        assertEquals(garage - 2, ofCamera("dc100103").size());
        // Deleting also empties the selection.
        assertTrue(events.adapter.getSelectedAlerts().isEmpty());
        reloadFromServer();
        assertEquals(before - 2, shown().size());
    }

    @Test
    public void anEventTappedBeforeSelectAllAndTappedAgainIsLeftOutOfTheSelection() {
        menuClick(R.id.events_menu_select);
        idle();
        // Row 0 is selected first; select all then selects the rest, and the second tap deselects
        // row 0, leaving all but one.
        row(0).performClick();
        activity.findViewById(R.id.events_select_all).performClick();
        idle();
        row(0).performClick();
        idle();
        assertFalse(events.adapter.getSelectedAlerts().contains(shown().get(0)));
        assertEquals(shown().size() - 1, events.adapter.getSelectedAlerts().size());
    }

    @Test
    public void marksTheSelectedEventsReadAndTheUnreadCountFalls() {
        int unread = shown().size();
        // Every event starts unread, so the badge shows the list size.
        assertEquals(String.valueOf(unread), badge());
        menuClick(R.id.events_menu_select);
        idle();
        row(0).performClick();
        row(1).performClick();
        activity.findViewById(R.id.events_mark_read).performClick();
        idle();
        assertEquals(String.valueOf(unread - 2), badge());
        // Row 0 is read again through shown(); the ordering by start time is not changed by
        // marking events read.
        assertTrue(Db.getAlertsDB().findAlert(shown().get(0).getDevcode(), shown().get(0).getStartTime()).isRead());
        assertEquals(View.GONE, row(0).findViewById(R.id.alert_read_status).getVisibility());
        // Row 2 was not selected, so its unread marker stays visible.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.alert_read_status).getVisibility());

        // a read event stays read when the day is loaded from the server again
        reloadFromServer();
        idle();
        assertEquals(String.valueOf(unread - 2), badge());

        // leaving selection mode
        menuClick(R.id.events_menu_select);
        assertEquals(View.GONE, activity.findViewById(R.id.events_actions).getVisibility());
    }

    @Test
    public void timeZoneOfTheEventsListIsStoredAndUsedForTheRows() {
        // the events came a little before now: a zone an hour east keeps them on its today until
        // noon in Moscow, the first of the list (three hours west) from noon on
        String id = ZonedDateTime.now(EventsSupport.MOSCOW).getHour() < 12 ? "Europe/Samara" : "Africa/Abidjan";
        TimeZone zone = TimeZone.getTimeZone(id);
        menuClick(R.id.events_menu_timezone);
        // getLatestAlertDialog returns the most recently shown dialog, so the picker has to be
        // read before anything else opens one.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // the box names the stored zone (Europe/Moscow, listed under the name that Europe/Kirov holds too)
        assertEquals(TimeZone.getTimeZone("Europe/Moscow").getDisplayName(),
                ((EditText) picker.findViewById(R.id.searchEditText)).getText().toString());
        ListView zones = picker.findViewById(R.id.timeZoneListView);
        ListAdapter adapter = zones.getAdapter();
        // Stays -1 if no entry matches. If several entries share the display name, the last one is
        // clicked.
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (zone.getDisplayName().equals(adapter.getItem(i))) {
                position = i;
            }
        }
        // Clicking with a null view is enough for the list's listener, which then opens the
        // confirmation dialog.
        zones.performItemClick(null, position, position);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.applyForAllHead)).getText().toString().contains(zone.getDisplayName()));
        confirm.findViewById(R.id.confirm).performClick();
        assertFalse(confirm.isShowing());
        // The events list stores the zone id itself, not the display name.
        assertEquals(id, PreferencesController.getInstance().getTimeZoneIdForEventsList());
        // the cameras keep their zone when the box is left unticked
        assertEquals("Europe/Moscow", PreferencesController.getInstance().getTimeZoneIdForCamera("dc100101"));

        // Formats the expected times in the chosen zone, so the row text can be compared directly.
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        hours.setTimeZone(zone);
        // the list is drawn again after the change; its top row then shows the zone's time
        CloudStub.await(() -> ofCamera("dc100101").size() == 5
                && ((TextView) row(0).findViewById(R.id.alert_duration)).getText().toString()
                .startsWith("С " + hours.format(new Date(shown().get(0).getDetectTime())) + " до "));
    }
}
