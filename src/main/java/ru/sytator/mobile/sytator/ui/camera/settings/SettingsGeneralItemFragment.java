/*
 * Shows and edits one camera's general settings: its name, time zone, video player, stream type
 * and map location. onCreateView reads a CameraInfo from the arguments, and viewInit then fills
 * each widget from per-camera preferences keyed by the camera's devcode. viewInit also attaches
 * listeners that write changes back through PreferencesController and send an analytics event. A
 * rename goes from changeCameraNameDialog to renameCamera and then to a server callback that
 * updates the label and the held CameraInfo. Demo users, and cameras whose "dev_edit" permission
 * is "0", cannot rename the camera or open the map screen; messages reach the user through
 * showBanner.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.searchablespinner.SearchableSpinner;
import ru.sytator.mobile.sytator.ui.camera.VideoStreamType;
import ru.sytator.mobile.sytator.ui.main.CamerasRepository;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class SettingsGeneralItemFragment extends Fragment {
    private final PreferencesController prefController = PreferencesController.getInstance();
    /**
     * Set from the "camera_info" argument and read by viewInit without a null check, so the
     * fragment must be created with that argument; a successful rename updates its name in place.
     */
    private CameraInfo cameraInfo;
    /**
     * Stays null unless the host context implements OnNotificationListener, in which case
     * showBanner falls back to a Toast.
     */
    private OnNotificationListener listener;
    private TextView cameraNameTextView;
    /**
     * Holds the save button of the most recently opened rename dialog so that renameCamera can
     * disable it; it is null until a dialog has been shown.
     */
    private TextView saveBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings_general, container, false);
        if (getArguments() != null) {
            // The arguments must be read before viewInit, because every widget there is filled
            // from cameraInfo.
            this.cameraInfo = getArguments().getParcelable("camera_info");
        }
        viewInit(v);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves listener null rather than failing, and banners then become Toasts.
        if (context instanceof OnNotificationListener) {
            listener = (OnNotificationListener) context;
        }
    }

    private void viewInit(View v) {
        cameraNameTextView = v.findViewById(R.id.camera_name_text_view);
        cameraNameTextView.setText(cameraInfo.getName());
        cameraNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The demo check runs first, so demo users get the demo message instead of the
                // permission message.
                if (MobileRetrofitService.getInstance().isDemo()){
                    showBanner(safeString(R.string.error_demo_user_access));
                    return;
                }
                // hasEditPermissions shows its own banner when it refuses, so nothing more is
                // needed on the false branch.
                if (hasEditPermissions()) changeCameraNameDialog();
            }
        });

        SearchableSpinner timeZone_spinner = (SearchableSpinner) v.findViewById(R.id.timeZone_spinner);

        // Zones are de-duplicated by display name, so of several IDs sharing one display name only
        // the first one met is listed; the contains check is linear, so this loop is quadratic in
        // the number of IDs.
        String[] ids = TimeZone.getAvailableIDs();
        List<TimeZone> timeZonesList = new ArrayList<>();
        List<String> timeZoneNameList = new ArrayList<>();
        int init_position = 0;
        // If no listed zone has this ID, for example because it was dropped as a duplicate name,
        // init_position stays 0 and the first entry is shown.
        String selectedTimeZoneId = prefController.getTimeZoneIdForCamera(cameraInfo.getDevcode());

        for (String id : ids) {
            TimeZone timeZone = TimeZone.getTimeZone(id);
            if (!timeZoneNameList.contains(timeZone.getDisplayName())) {
                timeZonesList.add(timeZone);
                timeZoneNameList.add(timeZone.getDisplayName());
                if (timeZone.getID().equals(selectedTimeZoneId) && !timeZonesList.isEmpty()) {
                    // Both lists grow together and stay parallel, so the index of the entry just
                    // added is size minus one; the third listed zone, for example, gives position
                    // 2.
                    init_position = timeZonesList.size() - 1;
                }
            }
        }

        // The adapter displays only the names, and onItemSelected recovers the zone by the same
        // index from timeZonesList.
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(requireActivity(), R.layout.timezone_spinner_item_grey, timeZoneNameList);
        timeZone_spinner.setAdapter(timeZoneAdapter);
        timeZone_spinner.setSelection(init_position);

        timeZone_spinner.setTitle(getString(R.string.select_time_zone));
        timeZone_spinner.setPositiveButton(getString(R.string.close_text));
        // setSelection fires onItemSelected once for the initial position, so comparing against
        // the last selected index keeps that call from saving a preference or sending an event;
        // choosing the original zone again after another one is saved.
        final int[] lastSelectedPosition = {init_position};
        timeZone_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i is valid for timeZonesList because that list is parallel to the
                // adapter's name list.
                TimeZone timeZone = timeZonesList.get(i);
                String newTimeZoneId = timeZone.getID();
                if (i != lastSelectedPosition[0]) {
                    lastSelectedPosition[0] = i;
                    prefController.saveTimeZoneIdForCamera(cameraInfo.getDevcode(), newTimeZoneId);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.SaveTimeZone");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        RadioButton giraffePlayerCheckbox = v.findViewById(R.id.giraffe_player_checkbox);
        RadioButton googlePlayerCheckbox = v.findViewById(R.id.google_player_checkbox);
        // A stored 0 checks the first player button and any other value checks the second,
        // matching the 0 and 1 written by the listener below.
        if (prefController.getPlayerForCamera(cameraInfo.getDevcode()) == 0) {
            giraffePlayerCheckbox.setChecked(true);
        } else {
            googlePlayerCheckbox.setChecked(true);
        }

        RadioGroup playerRadioGroup = v.findViewById(R.id.players_radioGroup_container);
        // The listener is attached only after the initial setChecked call, so restoring the saved
        // choice does not save it again or send an event.
        playerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.giraffe_player_checkbox) {
                    prefController.savePlayerForCamera(cameraInfo.getDevcode(), 0);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.Save_GiraffePlayer");

                } else if (checkedId == R.id.google_player_checkbox) {
                    prefController.savePlayerForCamera(cameraInfo.getDevcode(), 1);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.Save_GooglePlayer");

                }
                // Every player change, including a check that matches neither known button, arms
                // the feedback prompt for the next start of the main screen, even after "not yet".
                prefController.setAppFeedbackReadyToShow(true);
                // Clearing the "show later" flag lets the prompt appear even if the user had
                // postponed it.
                prefController.setUserClickedShowLaterAppFeedback(false);
            }
        });

        RadioButton rtmpCheckbox = v.findViewById(R.id.rtmp_checkbox);
        RadioButton hlsCheckbox = v.findViewById(R.id.hls_checkbox);
        RadioButton rtspCheckbox = v.findViewById(R.id.rtsp_checkbox);
        // All three buttons start unchecked; a stored type other than RTMP or HLS leaves them all
        // unchecked, because the switch checks nothing in that case.
        rtmpCheckbox.setChecked(false);
        hlsCheckbox.setChecked(false);
        rtspCheckbox.setChecked(false);

        switch (prefController.getVideoStreamTypeForCamera(cameraInfo.getDevcode())) {
            case RTMP:
                rtmpCheckbox.setChecked(true);
                break;
            case HLS:
                hlsCheckbox.setChecked(true);
                break;
            default:
                break;
        }

        RadioGroup rtmpHlsRadioGroup = v.findViewById(R.id.rtmp_hls_stream_radioGroup_container);
        // As with the player group, this listener is attached after the initial checks so that
        // restoring the state saves nothing; a check of any id other than the RTMP or HLS button
        // saves nothing either.
        rtmpHlsRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rtmp_checkbox) {
                    prefController.saveVideoStreamTypeForCamera(cameraInfo.getDevcode(), VideoStreamType.RTMP);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.SaveRTMP");
                } else if (checkedId == R.id.hls_checkbox) {
                    prefController.saveVideoStreamTypeForCamera(cameraInfo.getDevcode(), VideoStreamType.HLS);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.SaveHLS");
                }
            }
        });

        FrameLayout addCameraToMapContainer = v.findViewById(R.id.add_camera_to_map_container);
        addCameraToMapContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MobileRetrofitService.getInstance().isDemo()){
                    showBanner(safeString(R.string.error_demo_user_access));
                    return;
                }
                if (hasEditPermissions()) {
                    // The camera is passed under the same "camera_info" key that this fragment
                    // itself reads from its arguments.
                    Intent intent = new Intent(getActivity(), CameraAddLocationActivity.class);
                    intent.putExtra("camera_info", cameraInfo);
                    startActivity(intent);
                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.AddCamOnMap");
                }
            }
        });
    }

    private void changeCameraNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View dialogView = getLayoutInflater().inflate(R.layout.rename_camera_alert_dialog,
                requireView().findViewById(R.id.rename_camera_alert_dialog));
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        EditText cameraNameEditText = dialogView.findViewById(R.id.rename_camera_field);
        // The field is prefilled with the current name, which the save handler compares against to
        // detect a change.
        cameraNameEditText.setText(cameraInfo.getName());

        TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        saveBtn = dialogView.findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unchanged name just closes the dialog, and an empty name shows a Toast and
                // keeps it open. Any other name starts the rename and closes the dialog at once,
                // without waiting for the server's reply.
                String newCameraName = cameraNameEditText.getText().toString();
                if (!newCameraName.equals(cameraInfo.getName())) {
                    if (!newCameraName.isEmpty()) {
                        renameCamera(newCameraName);
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.name_can_not_be_empty), Toast.LENGTH_SHORT).show();
                    }
                } else alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void renameCamera(String newCameraName) {
        // This repeats the demo guard of the name click so renameCamera refuses on its own,
        // returning before the button is disabled or any event is sent.
        if (MobileRetrofitService.getInstance().isDemo()) return;
        // Disabling the save button before the request starts blocks a second tap from sending a
        // duplicate request.
        enabledSaveBtn(false);
        MetricaManager.getInstance().sendEvent("Cam.Settings.General.ClickRenameCamera");
        // The request carries the user-level time zone ID rather than the per-camera one chosen in
        // the spinner.
        String timeZoneId =  PreferencesController.getInstance().getUserTimeZoneId();

        MobileRetrofitService.getInstance()
                .editDeviceName(cameraInfo.getDevcode(), newCameraName, timeZoneId,
                        new MobileRetrofitService.OnMobileRestHandler.OnStringCallback() {
                            @Override
                            public void onCallback(RestState state, String json) {
                                // Only SUCCESS counts as success; every other state takes the
                                // error branch. safeString lets both branches build text even if
                                // the fragment has been detached by the time the reply arrives.
                                if (state == RestState.SUCCESS) {
                                    showBanner(safeString(R.string.cam_rename_success));
                                    cameraNameTextView.setText(newCameraName);
                                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.RenameCameraSuccess");
                                    // The shared CamerasRepository is told to reset its cache time
                                    // after a rename.
                                    CamerasRepository.getInstance().resetCashTime();
                                    if (cameraInfo != null) {
                                        // Updating the held CameraInfo makes the next dialog
                                        // prefill the new name and compare against it.
                                        cameraInfo.setName(newCameraName);
                                    }
                                } else {
                                    showBanner(safeString(R.string.cam_rename_error));
                                    MetricaManager.getInstance().sendEvent("Cam.Settings.General.RenameCameraError");
                                }
                            }
                        });
    }

    private void enabledSaveBtn(boolean enabled) {
        if (saveBtn != null) saveBtn.setEnabled(enabled);
    }

    private boolean hasEditPermissions() {
        // Only an explicit "0" under "dev_edit" denies access; a missing map, a missing key or any
        // other value lets the edit go ahead.
        if (cameraInfo.getPermissions() != null && cameraInfo.getPermissions().get("dev_edit") != null &&
                Objects.equals(cameraInfo.getPermissions().get("dev_edit"), "0")) {
            showBanner(safeString(R.string.not_have_permission));
            return false;
        }
        return true;
    }

    private String safeString(int id) {
        // Fragment.getString throws IllegalStateException when the fragment is not attached, so
        // the application context serves as the fallback for late callbacks.
        if (this.isAdded()) return getString(id);
        return SYTATORApplication.getAppContext().getString(id);
    }

    private void showBanner(String msg) {
        // With no listener the message is shown as a short Toast on the application context, which
        // does not depend on this fragment still being attached.
        if (listener == null) Toast.makeText(SYTATORApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        else listener.showNotificationBanner(msg);
    }
}
