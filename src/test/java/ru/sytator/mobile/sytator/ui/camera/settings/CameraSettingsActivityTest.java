package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.camera.listeners.StreamProtocol;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.searchablespinner.SearchableSpinner;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void generalSettingsRenameTheCameraAndKeepTimeZonePlayerAndProtocol() {
        CameraSettingsActivity activity = SettingsScreen.open(0);
        assertTrue(SettingsScreen.shown(activity) instanceof CameraSettingsItemsFragment);
        SettingsScreen.tap(activity, R.id.general_item);
        assertTrue(SettingsScreen.shown(activity) instanceof SettingsGeneralItemFragment);

        // rename: the dialog sends the new name to the server
        TextView name = activity.findViewById(R.id.camera_name_text_view);
        assertEquals("Прихожая", name.getText().toString());
        name.performClick();
        AlertDialog rename = SettingsScreen.awaitDialog();
        ((EditText) rename.findViewById(R.id.rename_camera_field)).setText("Холл");
        rename.findViewById(R.id.save_btn).performClick();
        assertEquals(activity.getString(R.string.cam_rename_success), SettingsScreen.awaitBanner(activity));
        assertEquals("Холл", name.getText().toString());
        assertEquals("Холл", SettingsScreen.camera("dc100101").getName());

        // time zone: picked from the searchable list, kept for this camera
        SearchableSpinner zones = activity.findViewById(R.id.timeZone_spinner);
        String first = (String) zones.getSelectedItem();
        pickZone(zones, "Vladivostok");
        String zone = PreferencesController.getInstance().getTimeZoneIdForCamera("dc100101");
        assertEquals(java.util.TimeZone.getTimeZone("Asia/Vladivostok").getDisplayName(),
                java.util.TimeZone.getTimeZone(zone).getDisplayName());
        // the zone shown first, picked again after another one, is kept too
        pickZone(zones, first);
        assertEquals(first, java.util.TimeZone.getTimeZone(
                PreferencesController.getInstance().getTimeZoneIdForCamera("dc100101")).getDisplayName());

        // player and stream protocol
        ((RadioButton) activity.findViewById(R.id.giraffe_player_checkbox)).performClick();
        assertEquals(0, PreferencesController.getInstance().getPlayerForCamera("dc100101"));
        ((RadioButton) activity.findViewById(R.id.hls_checkbox)).performClick();
        assertEquals(StreamProtocol.HLS, PreferencesController.getInstance().getVideoStreamMode("dc100101"));

        // the seed's name back for the other tests
        rename("dc100101", "Прихожая");
    }

    @Test
    public void deletingACameraRemovesItOnTheServerAndOpensTheCameraList() {
        Intent main = SettingsScreen.logIn();
        // a camera to delete, added to the account on the server: the fourth of the list
        RestState[] added = new RestState[1];
        MobileRetrofitService.getInstance().addRtspCamera("rtsp://admin:admin@127.0.0.1:554/ext1/", (state, data) -> added[0] = state);
        CloudStub.await(() -> added[0] != null);
        CameraSettingsActivity activity = SettingsScreen.open(main, 3);
        String devcode = ((CameraInfo) activity.getIntent().getParcelableExtra("camera_info")).getDevcode();
        assertNotNull(SettingsScreen.camera(devcode));

        SettingsScreen.tap(activity, R.id.delete_camera_item);
        AlertDialog confirm = SettingsScreen.awaitDialog();
        confirm.findViewById(R.id.delete_cam_delete_btn).performClick();
        CloudStub.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SettingsScreen.camera(devcode));
    }

    @Test
    public void tariffsAreClosedToCameraType1() {
        CameraSettingsActivity activity = SettingsScreen.open(0);
        SettingsScreen.tap(activity, R.id.tariffs_item);
        assertEquals(activity.getString(R.string.not_have_permission), SettingsScreen.awaitBanner(activity));
        assertTrue(SettingsScreen.shown(activity) instanceof CameraSettingsItemsFragment);
    }

    private static void rename(String devcode, String name) {
        RestState[] done = new RestState[1];
        MobileRetrofitService.getInstance().editDeviceName(devcode, name, "Europe/Moscow", (state, data) -> done[0] = state);
        CloudStub.await(() -> done[0] != null);
    }

    /** Picks the first zone whose name holds that text, from the searchable list. */
    private static void pickZone(SearchableSpinner zones, String text) {
        zones.performClick();
        AlertDialog search = zones.getSearchDialog();
        assertNotNull(search);
        findEditText(search.getWindow().getDecorView()).setText(text);
        ListView found = findListView(search.getWindow().getDecorView());
        assertTrue(found.getAdapter().getCount() >= 1);
        shadowOf(found).performItemClick(0);
        ShadowLooper.idleMainLooper();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
