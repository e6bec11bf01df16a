/*
 * Builds the per-camera settings screen from the CameraInfo in its arguments: a tappable name, a
 * searchable time zone list, a video stream selector, a protocol selector and an add-location
 * button. onCreate must succeed first, because every view step and every listener in this package
 * reads cameraInfo. onAttach must also have stored a StringConsumer host, because showMessage
 * forwards all text to it. The listeners it creates write choices straight into the shared
 * AppPrefs, keyed by device code, through this fragment's public fields.
 */
package app.camera.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import app.camera.listeners.StreamProtocol;
import app.prefs.AppPrefs;
import app.ui.overlay.StringConsumer;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.searchablespinner.SearchableSpinner;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class CameraSettingsFragment extends Fragment {

    public final AppPrefs prefs = AppPrefs.getInstance();
    public StringConsumer listener;
    public TextView cameraNameView;
    /**
     * currentStreamType follows the radio group as the user changes it. savedStreamType keeps the
     * value read when the view was built, so the two differ once the user switches streams.
     */
    public int currentStreamType;
    public int savedStreamType;
    public CameraInfo cameraInfo;
    public final List timeZones = CollectionsKt.listOf(new String[]{"Europe/Moscow", "Europe/Samara", "Asia/Yekaterinburg", "Asia/Omsk", "Asia/Krasnoyarsk", "Asia/Irkutsk", "Asia/Yakutsk", "Asia/Vladivostok", "Asia/Magadan", "Asia/Kamchatka", "Europe/Kaliningrad"});
    public final Set timeZoneIds;

    public CameraSettingsFragment() {
        // Built once per instance from the IDs the device's TimeZone reports, so filtering against
        // it drops any preferred zone the device lacks.
        String[] all = TimeZone.getAvailableIDs();
        timeZoneIds = ArraysKt.toSet(all);
    }

    public BackPressedCallback backPressedCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraInfo info;
        // API 33 and later use the typed getParcelable overload; older releases only have the
        // untyped one, hence the cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = getArguments();
            info = arguments == null ? null : arguments.getParcelable("camera_info", CameraInfo.class);
        } else {
            Bundle arguments = getArguments();
            info = arguments == null ? null : (CameraInfo) arguments.getParcelable("camera_info");
        }
        // Throwing here lets all later code treat cameraInfo as non-null.
        if (info == null) throw new IllegalStateException("CameraInfo is missing on settings");
        cameraInfo = info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        cameraNameView = view.findViewById(R.id.camera_name);
        String cameraName = cameraInfo.name;
        if (cameraName == null) cameraName = "";
        cameraNameView.setText(cameraName);
        cameraNameView.setOnClickListener(new CameraSettingsClickListener(this, 0));
        SearchableSpinner spinner = view.findViewById(R.id.select_timezone_spinner);

        // Preferred zones that exist on the device come first, then every zone sorted by id
        Collection displayTimeZone = new LinkedHashSet<>();
        ArrayList preferredZones = new ArrayList();
        Iterator zoneIterator = ((Iterable)timeZones).iterator();

        while(zoneIterator.hasNext()) {
            Object item = zoneIterator.next();
            if (timeZoneIds.contains((String)item)) {
                preferredZones.add(item);
            }
        }

        displayTimeZone.addAll(preferredZones);
        // The LinkedHashSet keeps insertion order and drops the second copy of each preferred
        // zone, so each preferred zone appears once, at the front.
        displayTimeZone.addAll((Collection) CollectionsKt.sorted((Iterable)timeZoneIds));

        ArrayList zones = new ArrayList();
        ArrayList displayNames = new ArrayList();

        int selectedIndex = 0;
        String id = cameraInfo.devcode;
        if (id == null) {
            id = "";
        }

        String selectedZoneId = prefs.getTimeZone(id);

        Iterator iterator = displayTimeZone.iterator();

        while (iterator.hasNext()) {
            String zoneString = (String) iterator.next();
            TimeZone timeZone = TimeZone.getTimeZone(zoneString);
            // Zones are deduplicated by display name. If two IDs give the same name, only the
            // first one reached is listed, and if the stored ID is the skipped one, selectedIndex
            // stays 0. zones and displayNames grow together, so spinner index i always maps to
            // zones.get(i).
            if (!displayNames.contains(timeZone.getDisplayName())) {
                zones.add(timeZone);
                String displayName = timeZone.getDisplayName();
                displayNames.add(displayName);
                if (timeZone.getID().equals(selectedZoneId)) {
                    // getLastIndex is the position just added, zones.size() - 1, and is recorded
                    // when the kept zone's ID equals the stored one.
                    selectedIndex = CollectionsKt.getLastIndex(zones);
                }
            }
        }

        spinner.setAdapter(new ArrayAdapter<String>(requireActivity(), R.layout.custom_spinner_simple_selected_item, (List)displayNames));
        // Selection is set before the item listener is attached. If the spinner reports this
        // position later anyway, the listener matches it against the stored zone and writes
        // nothing.
        spinner.setSelection(selectedIndex);
        spinner.setTitle(getString(R.string.common_select_timezone));
        spinner.setPositiveButton(getString(R.string.common_select));
        spinner.setOnItemSelectedListener(new TimeZoneSelectedListener(zones, selectedZoneId, this));

        RadioGroup stream = view.findViewById(R.id.stream);
        RadioButton firstVideo = view.findViewById(R.id.stream_first_video);
        RadioButton secondVideo = view.findViewById(R.id.stream_second_video);

        id = "cameraPlayer_" + cameraInfo.devcode;
        // Read straight from the preferences with a default of 1, so a camera with nothing stored
        // shows the second video stream checked.
        currentStreamType = savedStreamType = prefs.preferences.getInt(id, 1);
        if (savedStreamType == 0) {
            firstVideo.setChecked(true);
        } else {
            secondVideo.setChecked(true);
        }
        // The listener is attached only after the initial check, so restoring the saved state
        // neither writes prefs nor raises the reload flags.
        stream.setOnCheckedChangeListener(new CameraSettingsCheckListener(this, 0));
        RadioButton protocolRTMP = view.findViewById(R.id.stream_protocol_rtmp);
        RadioButton protocolHLS = view.findViewById(R.id.stream_protocol_hls);
        RadioButton protocolOther = view.findViewById(R.id.stream_protocol_other);
        // All three buttons are cleared first. Only RTMP or HLS is then checked, so any other
        // stored protocol leaves the group with nothing checked.
        protocolRTMP.setChecked(false);
        protocolHLS.setChecked(false);
        protocolOther.setChecked(false);

        StreamProtocol currentProtocol = prefs.getStreamProtocol(cameraInfo.getDevcode());
        switch (currentProtocol) {
            case RTMP:
                protocolRTMP.setChecked(true);
                break;

            case HLS:
                protocolHLS.setChecked(true);
        }

        ((RadioGroup) view.findViewById(R.id.stream_protocol)).setOnCheckedChangeListener(new CameraSettingsCheckListener(this, 1));
        FrameLayout addLocationButton = view.findViewById(R.id.add_location_button);
        addLocationButton.setOnClickListener(new CameraSettingsClickListener(this, 1));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        backPressedCallback = new BackPressedCallback(0, this);

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        BackPressedCallback callback = backPressedCallback;
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback);
    }

    /**
     * Refuses only when the permissions map has dev_edit equal to the string 0, and shows the
     * read-only message in that case. A missing map or key counts as allowed.
     */
    public final boolean checkEditPermission() {
        if (cameraInfo.getPermissions() != null) {
            if (cameraInfo.getPermissions().get("dev_edit") != null) {
                if ("0".equals(cameraInfo.getPermissions().get("dev_edit"))) {
                    showMessage(this.getStringRes(R.string.device_readonly_mode));
                    return false;
                }
            }
        }
        return true;
    }

    public final void launchCameraActivity() {
        Intent intent = new Intent((Context) this.requireActivity(), CameraActivity.class);
        intent.putExtra("camera_info", cameraInfo);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
    }

    /**
     * getString on a detached fragment throws, because it needs the context, so the application
     * instance supplies the text instead.
     */
    public final String getStringRes(int stringId) {
        String text;
        if (isAdded()) {
            text = getString(stringId);
        } else {
            text = SYTATORApplication.instance.getString(stringId);
        }

        return text;
    }

    /**
     * Needs onAttach to have run, since listener is only set there.
     */
    public final void showMessage(String text) {
        listener.accept(text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StringConsumer consumer;
        if (context instanceof StringConsumer) {
            consumer = (StringConsumer)context;
        } else {
            consumer = null;
        }

        // A host that does not implement StringConsumer stops attachment with an exception, so
        // after attachment listener is always set.
        if (consumer == null) {
            throw new IllegalStateException(context + " must implement OnNotificationListener");
        } else {
            listener = consumer;
        }
    }
}
