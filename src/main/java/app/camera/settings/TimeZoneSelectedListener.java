/*
 * The position handed to onItemSelected indexes the zones list built alongside the spinner's
 * display names, so both lists must keep the same length and order.
 */
package app.camera.settings;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.TimeZone;

import app.device.Dispatcher;
import app.prefs.AppPrefs;

/**
 * Stores the selected time zone for the camera, but only when it differs from the zone currently
 * stored, starting from the zone saved when the screen was built.
 */
public final class TimeZoneSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ArrayList timeZones;
    public final String selectedZoneId;
    public final CameraSettingsFragment fragment;
    private String storedZoneId;

    public TimeZoneSelectedListener(ArrayList timeZones, String selectedZoneId, CameraSettingsFragment fragment) {
        this.timeZones = timeZones;
        this.selectedZoneId = selectedZoneId;
        this.storedZoneId = selectedZoneId;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        String zoneId = ((TimeZone) timeZones.get(position)).getID();
        // storedZoneId starts at the zone read when the screen was built and moves to each zone
        // written, so the spinner's first report and re-picking the same zone write nothing.
        // Example: with Europe/Moscow stored, picking Asia/Omsk writes Omsk and makes it stored,
        // and picking Omsk again is skipped.
        if (!zoneId.equals(storedZoneId)) {
            AppPrefs appPrefs = fragment.prefs;
            String deviceCode = fragment.cameraInfo.devcode;
            if (deviceCode == null) {
                deviceCode = "";
            }
            appPrefs.setTimeZone(deviceCode, zoneId);
            storedZoneId = zoneId;
            Dispatcher.getInstance();
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }
}
