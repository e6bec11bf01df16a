/*
 * Fetches the serial number from the camera's control API when the view is created and shows it.
 * The progress bar is hidden once the request ends, whatever the outcome. The camera comes from
 * the "camera_info" parcelable argument. The static valueOf parser is also used by the firmware
 * page to read its version line. Messages go to the host's banner or, when there is none, to a
 * toast.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;

/**
 * Серийный номер камеры, как его сообщает сама камера (magicBox.cgi getSerialNo, строка "sn=...").
 */
public class SettingsCameraSerialNumberFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView. requestSerialNumber dereferences it, so the
     * "camera_info" argument is required.
     */
    private CameraInfo cameraInfo;
    private OnNotificationListener listener;
    private TextView serialNumberTextView;
    private ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnNotificationListener) {
            listener = (OnNotificationListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_camera_serial_number, container, false);
        if (getArguments() != null) {
            cameraInfo = getArguments().getParcelable("camera_info");
        }
        serialNumberTextView = view.findViewById(R.id.camera_serial_number_text_view);
        progressBar = view.findViewById(R.id.camera_serial_number_progress_bar);
        requestSerialNumber();
        return view;
    }

    private void requestSerialNumber() {
        // The bar is hidden on every early return as well as in both callbacks, so it never keeps
        // spinning after the request ends.
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        // Demo accounts get the access error instead of a request to the camera.
        if (MobileRetrofitService.getInstance().isDemo()) {
            progressBar.setVisibility(View.GONE);
            showBanner(safeString(R.string.error_demo_user_access));
            return;
        }
        CameraControlRetrofitService.getApi(cameraInfo.getUrl()).requestGetSerialNo().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                // For example, a body "sn=ABC123" gives "ABC123". A non-2xx response or a body
                // with no "sn=" line gives null and the error banner.
                String serial = response.isSuccessful() ? valueOf(response.body(), "sn=") : null;
                if (serial != null) {
                    serialNumberTextView.setText(serial);
                } else {
                    showBanner(safeString(R.string.camera_serial_number_error));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showBanner(safeString(R.string.camera_serial_number_error));
            }
        });
    }

    /** Значение после первого '=' в строке ответа камеры, начинающейся с key; иначе null. */
    static String valueOf(String body, String key) {
        if (body == null) {
            return null;
        }
        // Splits on LF with an optional CR, so both line-ending styles work. Lines are checked in
        // order, and the first match wins.
        for (String line : body.split("\r?\n")) {
            if (line.startsWith(key)) {
                // Cuts after the first '=' in the line. With key "version=" and line "version= V1
                // ", this gives "V1" once surrounding spaces are trimmed.
                return line.substring(line.indexOf("=") + 1).trim();
            }
        }
        // Also reached for an empty body, which splits into a single empty line.
        return null;
    }

    private String safeString(int id) {
        // getString on a detached fragment throws, and the callbacks can land after detach. In
        // that case the application context is used.
        if (isAdded()) return getString(id);
        return SYTATORApplication.getAppContext().getString(id);
    }

    private void showBanner(String msg) {
        // Falls back to a toast when the host activity does not implement OnNotificationListener.
        if (listener == null) Toast.makeText(SYTATORApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        else listener.showNotificationBanner(msg);
    }
}
