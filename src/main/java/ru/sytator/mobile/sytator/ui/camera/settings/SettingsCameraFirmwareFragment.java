/*
 * Shows the camera's firmware version on a settings page. When the view is created, it requests
 * the version string from the camera and then starts the base class's update check. Version and
 * error messages go to the attached activity's banner, or to a toast when the activity has none.
 * The two overridden hooks show update progress and a newly flashed version.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Версия прошивки камеры (magicBox.cgi getSoftwareVersion, строка "version=..."); при открытии
 * экран проверяет, есть ли прошивка новее, и после прошивки показывает её версию.
 */
public class SettingsCameraFirmwareFragment extends BaseSettingsCameraFragment {

    /**
     * Set only when the host activity implements OnNotificationListener. When it is null, messages
     * fall back to a toast.
     */
    private OnNotificationListener listener;
    private TextView firmwareVersionTextView;
    private LinearLayout updateFirmwareProcessContainer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnNotificationListener) {
            listener = (OnNotificationListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_camera_firmware, container, false);
        firmwareVersionTextView = view.findViewById(R.id.camera_firmware_version_text_view);
        updateFirmwareProcessContainer = view.findViewById(R.id.firmware_update_process_container);
        // Both requests start together with the view, so every recreation of the view repeats
        // them.
        requestFirmwareVersion();
        checkUpdateFirmware();
        return view;
    }

    private void requestFirmwareVersion() {
        // Without a camera URL, the request is skipped and no message is shown.
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) {
            return;
        }
        // Demo accounts get the access error instead of a request to the camera.
        if (MobileRetrofitService.getInstance().isDemo()) {
            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }
        CameraControlRetrofitService.getApi(cameraInfo.getUrl()).requestGetFirmware().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Reuses the serial-number parser: a body line "version=V1" gives "V1". A failed
                // response or a missing line gives null, which shows the error banner.
                String version = response.isSuccessful()
                        ? SettingsCameraSerialNumberFragment.valueOf(response.body(), "version=") : null;
                if (version != null) {
                    firmwareVersionTextView.setText(version);
                } else {
                    showBanner(safeString(R.string.camera_firmware_version_error));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showBanner(safeString(R.string.camera_firmware_version_error));
            }
        });
    }

    @Override
    protected void onFirmwareUpdated(String humanReadableFirmware) {
        // The null check covers a call that comes before onCreateView has found the view.
        if (firmwareVersionTextView != null) {
            firmwareVersionTextView.setText(humanReadableFirmware);
        }
    }

    @Override
    protected void showUpdateFirmwareProcess(boolean enable) {
        if (updateFirmwareProcessContainer != null) {
            updateFirmwareProcessContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Callbacks can arrive after the fragment is detached, when getString would throw. In that
     * case the application context resolves the string.
     */
    private String safeString(int id) {
        if (isAdded()) return getString(id);
        return SYTATORApplication.getAppContext().getString(id);
    }

    private void showBanner(String msg) {
        if (listener == null) Toast.makeText(SYTATORApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        else listener.showNotificationBanner(msg);
    }
}
