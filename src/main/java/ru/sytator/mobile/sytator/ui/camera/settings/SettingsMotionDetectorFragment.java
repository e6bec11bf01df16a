/*
 * Shows and edits a camera's motion-detection settings: the motion, person and siren switches,
 * plus links to the sensitivity and motion-area screens. Each time the fragment resumes it shows
 * both spinners and sends two independent config reads to the camera URL; each reply hides its own
 * spinner and loads the switches. Toggling a switch sends a write for that setting and puts the
 * switch back if the request fails. The switch listeners are kept in fields so code can detach
 * them, set a value from the camera, and reattach them without sending a write.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class SettingsMotionDetectorFragment extends BaseSettingsCameraFragment {

    /**
     * Each OnCheckedChangeListener field holds the exact listener put on its switch in viewInit,
     * so code can set it back after a silent setChecked.
     */
    private SwitchCompat motionDetectionSwitch;
    private CompoundButton.OnCheckedChangeListener motionDetectionSwitchListener;
    private LinearLayout sirenDetectionContainer;
    private SwitchCompat alarmSirenSwitch;
    private CompoundButton.OnCheckedChangeListener alarmSirenSwitchListener;
    private RelativeLayout motionDetectAreaContainer;

    private LinearLayout humanDetectionContainer;
    private SwitchCompat humanDetectionSwitch;
    private CompoundButton.OnCheckedChangeListener humanDetectionSwitchListener;

    /**
     * Motion sensitivity level read from the camera's MotionDetect config; it stays 0 until a
     * reply has been parsed.
     */
    private int sensitiveValue;

    private LinearLayout updateFirmwareProcessContainer;

    private final PreferencesController prefController = PreferencesController.getInstance();

    private ProgressBar motionDetectionProgressBar;
    private ProgressBar humanDetectionProgressBar;

    /**
     * Inflates the layout and hands the root view to viewInit, which finds the views and sets
     * their listeners before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View binding = inflater.inflate(R.layout.fragment_settings_motion_detector, container, false);
        viewInit(binding);

        return binding;
    }

    private void viewInit(View binding) {

        // Called before any view is looked up here, so any showUpdateFirmwareProcess call it makes
        // at once would find updateFirmwareProcessContainer still null.
        checkUpdateFirmware();

        updateFirmwareProcessContainer = binding.findViewById(R.id.motion_detect_layout_update_firmware_process_container);

        motionDetectionProgressBar = binding.findViewById(R.id.motion_detection_progress_bar);
        humanDetectionProgressBar = binding.findViewById(R.id.human_detection_progress_bar);

        motionDetectionSwitch = binding.findViewById(R.id.motion_detection_switch);
        // Each listener sends a write for every change, whether the user toggled the switch or
        // code called setChecked while the listener was attached.
        motionDetectionSwitchListener = (compoundButton, value) -> setMotionDetectionConfig(value);
        motionDetectionSwitch.setOnCheckedChangeListener(motionDetectionSwitchListener);

        humanDetectionContainer = binding.findViewById(R.id.human_detection_container);

        humanDetectionSwitch = binding.findViewById(R.id.human_detection_switch);
        humanDetectionSwitchListener = (compoundButton, value) -> setHumanDetectionConfig(value);
        humanDetectionSwitch.setOnCheckedChangeListener(humanDetectionSwitchListener);

        sirenDetectionContainer = binding.findViewById(R.id.siren_container);
        // The siren row is shown only when the inherited typeCamera equals "home"; when typeCamera
        // is null the row keeps the visibility set in the layout.
        if (typeCamera != null) {
            boolean isVisible = typeCamera.equals("home");
            sirenDetectionContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        alarmSirenSwitch = binding.findViewById(R.id.siren_switch);
        alarmSirenSwitchListener = (compoundButton, value) -> setAlarmSirenConfig(value);
        alarmSirenSwitch.setOnCheckedChangeListener(alarmSirenSwitchListener);

        // Both click targets are null-checked, so a layout without them still loads.
        RelativeLayout sensitiveContainer = binding.findViewById(R.id.sensitive_settings_container);
        if (sensitiveContainer != null) {
            sensitiveContainer.setOnClickListener(v -> onSensitiveContainerClick());
        }

        motionDetectAreaContainer = binding.findViewById(R.id.motion_detect_area_container);
        if (motionDetectAreaContainer != null) {
            motionDetectAreaContainer.setOnClickListener(view -> startSettingsMotionAreaActivity());
        }

    }

    /**
     * Reads the MotionDetect config and loads the motion and siren switches from it; with no URL,
     * or in demo mode, it only hides the spinner and leaves the switches as they are.
     */
    private void checkEnableMotionDetection() {
        if ((cameraInfo.getUrl() == null) || (cameraInfo.getUrl().isEmpty())) {
            hideMotionProgressBar();
            return;
        }

        if (!MobileRetrofitService.getInstance().isDemo()) {
            Call<String> callCameraMotionState = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                    .requestGetConfigByName("MotionDetect");
            callCameraMotionState.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The spinner is hidden on success, HTTP error and network failure alike, so
                    // it never stays on after a reply.
                    hideMotionProgressBar();

                    if (response.isSuccessful()) {
                        // Parsing is posted to the main looper, so the switch changes run as a
                        // separate task on the UI thread after this callback returns.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> parseMotionDetectionConfig(response.body()));
                    } else {
                        Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось получить текущее состояние Детекции движения.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideMotionProgressBar();
                    Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось получить текущее состояние Детекции движения.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            hideMotionProgressBar();
        }
    }

    /**
     * Reads the SmartMotionDetect config to learn whether the camera supports person detection and
     * whether it is on; the container becomes visible only after a successful reply.
     */
    private void checkEnableHumanDetection() {
        if ((cameraInfo.getUrl() == null) || (cameraInfo.getUrl().isEmpty())) {
            hideHumanProgressBar();
            return;
        }

        if (!MobileRetrofitService.getInstance().isDemo()) {
            // Cameras of type "bullet" get no request, so the person container keeps the
            // visibility set in the layout.
            if ("bullet".equals(typeCamera)) {
                hideHumanProgressBar();
                return;
            }

            // проверяем есть ли у данной камеры фнкция детекции человека
            Call<String> callCameraMotionState = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                    .requestGetConfigByName("SmartMotionDetect");
            callCameraMotionState.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // An HTTP error only shows a toast and leaves the container as it was, while a
                    // network failure below hides it.
                    hideHumanProgressBar();

                    if (response.isSuccessful()) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            humanDetectionContainer.setVisibility(View.VISIBLE);

                            // The listener is detached while the value from the camera is applied,
                            // so loading the state does not send it back as a write.
                            humanDetectionSwitch.setOnCheckedChangeListener(null);
                            humanDetectionSwitch.setChecked(isHumanDetectionEnabled(response.body()));
                            humanDetectionSwitch.setOnCheckedChangeListener(humanDetectionSwitchListener);
                        });
                    } else {
                        Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось получить текущее состояние Детекции людей.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideHumanProgressBar();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> humanDetectionContainer.setVisibility(View.GONE));
                }
            });
        } else {
            hideHumanProgressBar();
        }
    }

    /**
     * Sends the new motion-detection state; a failed request puts the switch back silently, but an
     * HTTP error reply leaves it where the user put it.
     */
    private void setMotionDetectionConfig(boolean value) {

        if ((cameraInfo.getUrl() == null) || (cameraInfo.getUrl().isEmpty())) {
            return;
        }

        // In demo mode the switch is forced off and nothing is sent.
        if (MobileRetrofitService.getInstance().isDemo()) {
            Toast.makeText(SYTATORApplication.getAppContext(), R.string.error_demo_user_access, Toast.LENGTH_SHORT).show();
            motionDetectionSwitch.setChecked(false);
            return;
        }

        Call<String> callHttp = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                .setCameraMotion(value);
        callHttp.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(SYTATORApplication.getAppContext(), "Новое состояние детекции движения установлено.", Toast.LENGTH_SHORT).show();
                    // Turning motion off also turns off the person switch while its listener is
                    // attached, so it sends its own write with false.
                    if (!value) {
                        humanDetectionSwitch.setChecked(false);
                    }
                } else {
                    Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось установить новое состояние детекции движения.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось установить новое состояние детекции движения.", Toast.LENGTH_SHORT).show();
                // Отключаем прослушку события и устанавливаем данное состояние вместо того, которое продолжает пытаться быть установлено
                motionDetectionSwitch.setOnCheckedChangeListener(null);
                motionDetectionSwitch.setChecked(!value);
                motionDetectionSwitch.setOnCheckedChangeListener(motionDetectionSwitchListener);
            }
        });
    }

    /**
     * Sends the siren state through setCameraAlarmMotionEnable; its structure follows
     * setMotionDetectionConfig, but success has no effect on the other switches.
     */
    private void setAlarmSirenConfig(boolean value) {

        if ((cameraInfo.getUrl() == null) || (cameraInfo.getUrl().isEmpty())) {
            return;
        }

        if (MobileRetrofitService.getInstance().isDemo()) {
            Toast.makeText(SYTATORApplication.getAppContext(), R.string.error_demo_user_access, Toast.LENGTH_SHORT).show();
            alarmSirenSwitch.setChecked(false);
            return;
        }

        Call<String> callHttp = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                .setCameraAlarmMotionEnable(value);
        callHttp.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(SYTATORApplication.getAppContext(), "Новое состояние сирены установлено.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось установить новое состояние сирены.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось установить новое состояние сирены.", Toast.LENGTH_SHORT).show();
                // The rollback is done with the listener detached, so undoing the change does not
                // send another write.
                alarmSirenSwitch.setOnCheckedChangeListener(null);
                alarmSirenSwitch.setChecked(!value);
                alarmSirenSwitch.setOnCheckedChangeListener(alarmSirenSwitchListener);
            }
        });

    }

    /**
     * Sends the person-detection state, passing the same value as both arguments of
     * setCameraHumanDetect.
     */
    private void setHumanDetectionConfig(boolean value) {

        if ((cameraInfo.getUrl() == null) || (cameraInfo.getUrl().isEmpty())) {
            return;
        }

        if (MobileRetrofitService.getInstance().isDemo()) {
            Toast.makeText(SYTATORApplication.getAppContext(), R.string.error_demo_user_access, Toast.LENGTH_SHORT).show();
            humanDetectionSwitch.setChecked(false);
            return;
        }

        Call<String> callHttp = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                .setCameraHumanDetect(value, value);
        callHttp.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(SYTATORApplication.getAppContext(), "Новое состояние детекции людей установлено.", Toast.LENGTH_SHORT).show();
                    // Turning person detection on also turns the motion switch on while its
                    // listener is attached, so a motion write with true follows; turning it off
                    // leaves motion as it is.
                    if (value) {
                        motionDetectionSwitch.setChecked(true);
                    }
                } else {
                    Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось установить новое состояние детекции людей.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(SYTATORApplication.getAppContext(), "Ошибка. Не удалось установить новое состояние детекции людей.", Toast.LENGTH_SHORT).show();
                // Отключаем прослушку события и устанавливаем данное состояние вместо того, которое продолжает пытаться быть установлено
                humanDetectionSwitch.setOnCheckedChangeListener(null);
                humanDetectionSwitch.setChecked(!value);
                humanDetectionSwitch.setOnCheckedChangeListener(humanDetectionSwitchListener);
            }
        });

    }

    /**
     * Reads key=value lines from the MotionDetect reply and fills three values: the motion flag,
     * the siren flag and the sensitivity level, which is stored in the field. A flag is true only
     * when the text after the first "=" is exactly "true".
     */
    private void parseMotionDetectionConfig(String body) {
        boolean motionDetection = false;
        boolean isVoiceEnable = false;

        BufferedReader reader = new BufferedReader(new StringReader(body));
        try {
            String line;
            // Matching uses contains, and when several lines match the same key the last one wins;
            // keys that are absent leave both flags false and sensitiveValue unchanged.
            while (reader.ready() && ((line = reader.readLine()) != null)) {
                if (line.contains("table.MotionDetect[0].Enable=")) {
                    // Example: for "table.MotionDetect[0].Level=4" the first "=" is followed by
                    // "4", so sensitiveValue becomes 4.
                    int startIndex = line.indexOf("=") + 1;
                    motionDetection = line.substring(startIndex).equals("true");
                } else if (line.contains("table.MotionDetect[0].EventHandler.VoiceEnable=")) {
                    int startIndex = line.indexOf("=") + 1;
                    isVoiceEnable = line.substring(startIndex).equals("true");
                } else if (line.contains("table.MotionDetect[0].Level=")) {
                    int startIndex = line.indexOf("=") + 1;
                    sensitiveValue = Integer.parseInt(line.substring(startIndex));
                }
            }

            reader.close();

            // Both switches are set with their listeners detached, so the loaded values are not
            // sent back to the camera.
            motionDetectionSwitch.setOnCheckedChangeListener(null);
            motionDetectionSwitch.setChecked(motionDetection);
            motionDetectionSwitch.setOnCheckedChangeListener(motionDetectionSwitchListener);

            alarmSirenSwitch.setOnCheckedChangeListener(null);
            alarmSirenSwitch.setChecked(isVoiceEnable);
            alarmSirenSwitch.setOnCheckedChangeListener(alarmSirenSwitchListener);
        } catch (IOException e) {
            Log.e("SettingsMotionDetector", "Error parseMotionDetectionConfig", e);
        }
    }

    /**
     * Returns true only if the SmartMotionDetect reply has both Enable=true and
     * ObjectTypes.Human=true; if either is missing or not "true", or reading fails, it returns
     * false.
     */
    private boolean isHumanDetectionEnabled(String body) {
        boolean isHumanDetectionEnabled = false;

        boolean smartDetection = false;
        boolean humanTypes = false;
        BufferedReader reader = new BufferedReader(new StringReader(body));
        try {
            String line;
            while (reader.ready() && ((line = reader.readLine()) != null)) {
                if (line.contains("table.SmartMotionDetect[0].Enable=")) {
                    int startIndex = line.indexOf("=") + 1;
                    smartDetection = line.substring(startIndex).equals("true");
                } else if (line.contains("table.SmartMotionDetect[0].ObjectTypes.Human=")) {
                    int startIndex = line.indexOf("=") + 1;
                    humanTypes = line.substring(startIndex).equals("true");
                }
            }

            reader.close();

            // Example: Enable=true with Human=false gives false, so the switch shows off even
            // though smart detection is on.
            isHumanDetectionEnabled = smartDetection && humanTypes;

        } catch (IOException e) {
            Log.e("SettingsMotionDetector", "Error isHumanDetectionEnabled", e);
        }

        return isHumanDetectionEnabled;
    }

    /**
     * Opens the sensitivity screen with the current level and the camera URL; it does nothing when
     * the fragment is detached from a context.
     */
    private void onSensitiveContainerClick() {
        if (getContext() == null) {
            return;
        }

        // A level below 1, including the 0 left when the config was never parsed, is replaced by 3
        // before it is sent, and the field keeps the 3.
        if (sensitiveValue < 1) {
            sensitiveValue = 3;
        }

        Intent intent = new Intent(getContext(), MotionDetectionSensitiveActivity.class);
        intent.putExtra("sensitive_value", sensitiveValue);
        intent.putExtra("url", cameraInfo.getUrl());
        startActivity(intent);
    }

    /**
     * Runs both reads again on each resume, so values changed on the sensitivity or area screens
     * appear on return. The spinners are shown first because each read only hides its own.
     */
    @Override
    public void onResume() {
        super.onResume();

        showProgressBars();

        checkEnableMotionDetection();

        checkEnableHumanDetection();
    }

    /**
     * Shows or hides the firmware-update notice; it needs viewInit to have set
     * updateFirmwareProcessContainer.
     */
    @Override
    protected void showUpdateFirmwareProcess(boolean value) {
        if (value) {
            updateFirmwareProcessContainer.setVisibility(View.VISIBLE);
        } else {
            updateFirmwareProcessContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks let these spinner helpers run before the views exist or when the layout
     * lacks a spinner.
     */
    private void showProgressBars() {
        if (motionDetectionProgressBar != null) {
            motionDetectionProgressBar.setVisibility(View.VISIBLE);
        }
        if (humanDetectionProgressBar != null) {
            humanDetectionProgressBar.setVisibility(View.VISIBLE);
        }
    }


    private void hideMotionProgressBar() {
        if (motionDetectionProgressBar != null) {
            motionDetectionProgressBar.setVisibility(View.GONE);
        }
    }

    private void hideHumanProgressBar() {
        if (humanDetectionProgressBar != null) {
            humanDetectionProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the motion-area screen with the camera URL and poster URL. Unlike the sensitivity
     * handler it does not check for a null context first.
     */
    private void startSettingsMotionAreaActivity() {
        Intent intent = new Intent(getContext(), SettingsMotionAreaActivity.class);
        intent.putExtra("camera_url", cameraInfo.getUrl());
        intent.putExtra("camera_image", cameraInfo.getPosterURL());
        startActivity(intent);
    }
}
