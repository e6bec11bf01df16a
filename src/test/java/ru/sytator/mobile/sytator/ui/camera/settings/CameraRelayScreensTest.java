package ru.sytator.mobile.sytator.ui.camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.camera.settings.CameraStorageFragment;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;

/**
 * The screens that talk to the camera through the cloud's camera relay: video, Wi-Fi, SD card and
 * firmware.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRelayScreensTest {

    private static final String UP_TO_DATE = "2.900.0000000.1.R,build:2099-01-01";

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    @Test
    public void videoColourDayNightAndFlipAreSetOnTheCamera() {
        CloudStub.SERVER.setCameraSoftwareVersion("SN1001A01", UP_TO_DATE);
        CameraSettingsActivity activity = SettingsScreen.open(0);
        SettingsScreen.tap(activity, R.id.video_settings_item);
        assertTrue(SettingsScreen.shown(activity) instanceof SettingsVideoSettingsFragment);
        View bottomProgress = activity.findViewById(R.id.bottom_progress_bar_video_settings);
        CloudStub.await(() -> bottomProgress.getVisibility() == View.GONE);
        // a colour is sent once the camera's five values are in
        CloudStub.await(() -> ((SettingsVideoSettingsFragment) SettingsScreen.shown(activity)).colorConfigLoaded);

        // contrast: the bar's value goes to the camera when the drag ends, with the other four
        activity.findViewById(R.id.camera_video_settings_contrast).performClick();
        SeekBar bar = activity.findViewById(R.id.camera_video_settings_seeker);
        bar.setProgress(70);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(activity.getString(R.string.save_color_settings_success), SettingsScreen.awaitBanner(activity));
        assertEquals("70", CloudStub.SERVER.cameraConfig("SN1001A01", "VideoColor[0][0].Contrast"));
        assertEquals("50", CloudStub.SERVER.cameraConfig("SN1001A01", "VideoColor[0][0].Brightness"));

        activity.findViewById(R.id.camera_video_settings_night).performClick();
        assertEquals(activity.getString(R.string.save_night_mode_success), SettingsScreen.awaitBanner(activity));
        assertEquals("2", CloudStub.SERVER.cameraConfig("SN1001A01", "VideoInOptions[0].DayNightColor"));

        activity.findViewById(R.id.camera_video_settings_flip).performClick();
        assertEquals(activity.getString(R.string.save_orientation_success), SettingsScreen.awaitBanner(activity));
        assertEquals("true", CloudStub.SERVER.cameraConfig("SN1001A01", "VideoInOptions[0].Flip"));

        // the camera's contrast is what the tab shows when the screen opens again
        CameraSettingsActivity again = SettingsScreen.open(0);
        SettingsScreen.tap(again, R.id.video_settings_item);
        View progress = again.findViewById(R.id.bottom_progress_bar_video_settings);
        CloudStub.await(() -> progress.getVisibility() == View.GONE);
        // the first of the screen's config replies hides the progress: the tab shows the value once the colour reply is in
        SeekBar shown = again.findViewById(R.id.camera_video_settings_seeker);
        CloudStub.await(() -> {
            again.findViewById(R.id.camera_video_settings_contrast).performClick();
            return shown.getProgress() == 70;
        });
    }

    @Test
    public void wifiListShowsTheCamerasNetworkAndJoinsAnother() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CameraSettingsActivity activity = SettingsScreen.open(0);
        SettingsScreen.tap(activity, R.id.wifi_settings_item);
        assertTrue(SettingsScreen.shown(activity) instanceof SettingsCameraWifiFragment);

        RecyclerView list = activity.findViewById(R.id.wifi_rv);
        CloudStub.await(() -> row(list, "Guest") != null);
        assertEquals(View.VISIBLE, row(list, "HomeNet").findViewById(R.id.wifi_item_connected).getVisibility());
        assertEquals(View.GONE, row(list, "Guest").findViewById(R.id.wifi_item_connected).getVisibility());

        row(list, "Guest").performClick();
        AlertDialog join = SettingsScreen.awaitDialog();
        assertEquals("Guest", ((EditText) join.findViewById(R.id.wifi_ssid_edit_text)).getText().toString());
        ((EditText) join.findViewById(R.id.wifi_pass_edit_text)).setText("guest1234");
        join.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.wi_fi_new_connect_success), SettingsScreen.awaitBanner(activity));
        assertEquals("Guest", CloudStub.SERVER.cameraConfig("SN1001A01", "WLan.eth2.SSID"));
        CloudStub.await(() -> row(list, "Guest") != null
                && row(list, "Guest").findViewById(R.id.wifi_item_connected).getVisibility() == View.VISIBLE);

        // the seed's network back for the other tests
        assertTrue(CameraControlRetrofitService.getApi(SettingsScreen.camera("dc100101").getUrl()).setWiFiCamera("HomeNet", "homepass1").execute().isSuccessful());
    }

    @Test
    public void sdCardIsFormattedAndCloudSyncTurnedOffAndOn() {
        CloudStub.SERVER.setCameraSoftwareVersion("SN1001A01", UP_TO_DATE);
        CameraSettingsActivity activity = SettingsScreen.open(0);
        SettingsScreen.tap(activity, R.id.sd_memory_card_item);
        assertTrue(SettingsScreen.shown(activity) instanceof CameraStorageFragment);
        TextView status = activity.findViewById(R.id.tv_sync_status);
        String on = activity.getString(R.string.message_sync_on);
        String off = activity.getString(R.string.message_sync_off);
        CloudStub.await(() -> on.equals(status.getText().toString()));

        activity.findViewById(R.id.bt_sync).performClick();
        CloudStub.await(() -> off.equals(status.getText().toString()));
        assertEquals("0", SettingsScreen.camera("dc100101").getCloudSync());

        assertTrue(CloudStub.SERVER.sdCardUsedBytes("SN1001A01") > 0);
        activity.findViewById(R.id.bt_format).performClick();
        AlertDialog format = SettingsScreen.awaitDialog();
        assertEquals("Прихожая?", ((TextView) format.findViewById(R.id.format_sd_card_camera_name)).getText().toString());
        format.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.message_sd_card_formatted), SettingsScreen.awaitBanner(activity));
        assertEquals(0, CloudStub.SERVER.sdCardUsedBytes("SN1001A01"));

        activity.findViewById(R.id.bt_sync).performClick();
        CloudStub.await(() -> on.equals(status.getText().toString()));
        assertEquals("1", SettingsScreen.camera("dc100101").getCloudSync());
    }

    @Test
    public void newerFirmwareIsOfferedAndFlashed() {
        CloudStub.SERVER.setCameraSoftwareVersion("SN1001A01", "2.800.0000000.5.R,build:2022-03-01");
        CameraSettingsActivity activity = SettingsScreen.open(0);
        SettingsScreen.tap(activity, R.id.camera_firmware_version_item);
        TextView version = activity.findViewById(R.id.camera_firmware_version_text_view);
        CloudStub.await(() -> version.getText().toString().startsWith("2.800"));

        // a bullet camera (radio "0") gets the newest bullet firmware that is newer than its own
        AlertDialog offer = SettingsScreen.awaitDialog();
        offer.findViewById(R.id.update_btn).performClick();
        CloudStub.await(() -> "2.840.0000000.9.R".equals(version.getText().toString()));
        AlertDialog done = SettingsScreen.awaitDialog();
        assertEquals(activity.getString(R.string.success_update_firmware, "Прихожая"),
                ((TextView) done.findViewById(R.id.main_detailed_text)).getText().toString());
        assertEquals("2.840.0000000.9.R,build:2023-04-15", CloudStub.SERVER.cameraSoftwareVersion("SN1001A01"));
        done.findViewById(R.id.ok_btn).performClick();
    }

    @Test
    public void serialNumberComesFromTheCamera() {
        CameraSettingsActivity activity = SettingsScreen.open(2);
        SettingsScreen.tap(activity, R.id.camera_serial_number_item);
        TextView serial = activity.findViewById(R.id.camera_serial_number_text_view);
        CloudStub.await(() -> "SN1001A03".equals(serial.getText().toString()));
    }

    /** The row of a network on the Wi-Fi list, after a layout pass, or null. */
    private static View row(RecyclerView list, String ssid) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.wifi_item_name);
            if (name != null && ssid.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
