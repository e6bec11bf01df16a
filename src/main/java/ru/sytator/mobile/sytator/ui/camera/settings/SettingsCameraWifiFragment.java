/*
 * Shows the Wi-Fi networks a camera can see and lets the user switch the camera to one of them. On
 * creation the list is built in a loading state, and the fine-location permission is checked
 * through Dexter; a grant starts refreshWifiList. That refresh first reads the camera's "WLan"
 * config into currentConnectedSsid, then requests the available networks (retrying through the SV2
 * API when the body reports an i/o timeout) and parses them into the adapter, marking the
 * connected one. Tapping a network opens a credentials dialog whose submit calls
 * changeWifiConnection, which refreshes the list on success. Demo users get a banner and an empty
 * list instead of any camera request.
 */
package ru.sytator.mobile.sytator.ui.camera.settings;

import static android.text.InputType.TYPE_CLASS_TEXT;
import static android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.CameraControlRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.CameraInfo;
import ru.sytator.mobile.sytator.custom.CustomDeniedPermissionListener;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.custom.OnNotificationListener;
import ru.sytator.mobile.sytator.custom.RefreshView;
import ru.sytator.mobile.sytator.utils.AndroidUtils;
import ru.sytator.mobile.sytator.utils.adapters.WifiRVAdapter;
import ru.sytator.mobile.sytator.utils.helpers.CameraNetwork;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

public class SettingsCameraWifiFragment extends Fragment {

    /**
     * Singleton preferences; its "rejected two times" flag makes checkWiFiPermissions skip the
     * Dexter request and open the app-settings dialog instead.
     */
    private final PreferencesController prefController = PreferencesController.getInstance();

    private WifiRVAdapter wifiRVAdapter;
    private RecyclerRefreshLayout refreshLayout;

    /**
     * Read from the "camera_info" argument; its URL is the base address for every camera request
     * in this fragment.
     */
    private CameraInfo cameraInfo;

    // attach listener
    private OnNotificationListener listener;

    /**
     * Counts OK presses on the permission-denied dialog: at 0 the request is retried once and the
     * count becomes 1; the next OK stores the two-rejections flag. showGoToSettingsDialog resets
     * it to 0.
     */
    private int permissionDialogDismissCount;

    /**
     * Mirrors the last toggle of the password field, set from the return values of showPassword
     * (true) and hidePassword (false).
     */
    private boolean isWifiPasswordSeeable = false;

    /**
     * Set only by parseCameraWiFiResponse and compared in parseAvailableWiFiResponse to flag the
     * connected network; a config response without an SSID line leaves the previous value in
     * place.
     */
    private String currentConnectedSsid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_camera_wifi, container, false);

        if (getArguments() != null) cameraInfo = getArguments().getParcelable("camera_info");

        // Views and adapter are set up before the permission check, so a grant finds refreshLayout
        // non-null; refreshWifiList issues no request without it.
        viewInit(view);
        checkWiFiPermissions();

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When the host does not implement OnNotificationListener the field stays null and
        // showBanner falls back to a Toast.
        if (context instanceof OnNotificationListener)
            listener = (OnNotificationListener) context;
    }

    private void viewInit(View view) {
        refreshLayout =
                view.findViewById(R.id.wifi_refresh_layout);

        // Pull-to-refresh reruns the whole chain: current SSID first, then the available list.
        refreshLayout.setOnRefreshListener(this::refreshWifiList);

        // Square 25dp indicator for the custom refresh view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AndroidUtils
                .dpToPx(requireContext(), 25), AndroidUtils
                .dpToPx(requireContext(), 25));

        refreshLayout.setRefreshView(new RefreshView(getContext()), params);
        refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);

        initWifiListAdapter(view);
    }

    private void initWifiListAdapter(View view) {
        RecyclerView wifiRV = view.findViewById(R.id.wifi_rv);
        wifiRV.setLayoutManager(new LinearLayoutManager(requireActivity()));

        wifiRVAdapter = new WifiRVAdapter(this::onWifiItemClick);

        wifiRV.setAdapter(wifiRVAdapter);

        // The list shows loading until a parse fills it or clearNetworksList ends it.
        wifiRVAdapter.setLoading(true);
    }

    private void refreshWifiList() {
        if (wifiRVAdapter != null) wifiRVAdapter.setLoading(true);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            // The camera request is only issued when refreshLayout exists; the adapter's loading
            // state is set either way.
            getCurrentCameraWiFi();
        }
    }

    /**
     * Вызов запроса для получения текущей Wi-Fi сети камеры
     */
    private void getCurrentCameraWiFi() {
        // проверка на демо пользователя
        if (MobileRetrofitService.getInstance().isDemo()) {
            // Demo accounts get the access-denied banner and a stopped, empty list instead of any
            // network call.
            showBanner(safeString(R.string.error_demo_user_access));
            clearNetworksList();
            return;
        }
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;

        // The config comes back as plain text lines of key=value pairs, read by
        // parseCameraWiFiResponse.
        Call<String> call = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                .requestGetConfigByName("WLan");

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // The spinner is stopped here and set again by getAvailableCameraWifiList; parsing
                // comes first so currentConnectedSsid is current when the available list is
                // marked.
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    parseCameraWiFiResponse(response.body());
                    getAvailableCameraWifiList();
                }
                else
                    clearNetworksList();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                clearNetworksList();
            }
        });
    }

    /**
     * Парсинг ответа на запрос Wi-Fi сети камеры
     */
    private void parseCameraWiFiResponse(String response) {
        String SSID = null;
        BufferedReader br = new BufferedReader(new StringReader(response));

        try {
            String str;
            // StringReader.ready() stays true until the reader is closed, so the loop actually
            // ends on the null from readLine.
            while (br.ready()) {
                str = br.readLine();
                if (str == null) break;

                // Example: "table.WLan.eth2.SSID=Home" yields "Home"; the text after the first '='
                // is taken, so '=' inside the SSID is kept, and a later matching line overwrites
                // an earlier one.
                if (str.contains("table.WLan.eth2.SSID=")) {
                    SSID = str.substring(str.indexOf("=") + 1);
                }
            }
            br.close();

            // Without an SSID line the old connected SSID is kept rather than cleared.
            if (SSID != null) currentConnectedSsid = SSID;

        } catch (IOException e) {
            Log.e("SettingsCameraWifi", "Error parseCameraWiFiResponse", e);
        }
    }

    /**
     * Запрос списка доступных Wi-Fi сетей
     */
    private void getAvailableCameraWifiList() {
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;

        if (refreshLayout != null) refreshLayout.setRefreshing(true);
        // Same camera URL as the config request; a body containing "i/o timeout" is treated as a
        // camera-side failure and retried through the SV2 API.
        Call<String> call = CameraControlRetrofitService.getApi(cameraInfo.getUrl())
                .getAvailableCameraWifi();

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // On an unsuccessful response the spinner is stopped and the list is cleared.
                if (response.isSuccessful()) {
                    if (refreshLayout != null) refreshLayout.setRefreshing(false);
                    // An empty or missing body clears the list, since there is nothing to parse.
                    if (response.body() == null || response.body().isEmpty()) {
                        clearNetworksList();
                        return;
                    }

                    // при таймауте камеры список запрашивается повторно через SV2
                    if (response.body().contains("i/o timeout"))
                        getAvailableCameraWifiListWithSV2();
                    else
                        parseAvailableWiFiResponse(response.body());
                }
                else
                    clearNetworksList();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                clearNetworksList();
            }
        });
    }

    /**
     * Запрос списка доступных Wi-Fi сетей через SV2
     */
    private void getAvailableCameraWifiListWithSV2() {
        // SV2 variant of the same request; its response is not checked for the timeout text, so at
        // most one retry follows the first request.
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
        Call<String> call = CameraControlRetrofitService.getApiSV2(cameraInfo.getUrl())
                .getAvailableCameraWifi();

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    if (refreshLayout != null) refreshLayout.setRefreshing(false);
                    if (response.body() == null || response.body().isEmpty()) {
                        clearNetworksList();
                        return;
                    }
                    parseAvailableWiFiResponse(response.body());
                }
                else
                    clearNetworksList();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                clearNetworksList();
            }
        });
    }

    /**
     * Reads lines of the form key=value and emits one CameraNetwork each time an SSID line is
     * read, using the ApConnected and LinkQuality values seen before it. Example:
     * "a.ApConnected=1", "a.LinkQuality=70", "a.SSID=Home" with currentConnectedSsid "Home" gives
     * CameraNetwork("Home", 70, true).
     */
    private void parseAvailableWiFiResponse(String response) {
        List<CameraNetwork> wiFiNames = new ArrayList<>();
        BufferedReader br = new BufferedReader(new StringReader(response));

        try {
            String str, wiFiSSID = null;
            boolean isConnectedToWiFi = false;
            int WiFiStrength = 0;

            while (br.ready()) {
                str = br.readLine();
                if (str == null) break;

                // Any value above 0 counts as connected; the flag is reset after each emitted
                // network.
                if (str.contains(".ApConnected="))
                    isConnectedToWiFi = Integer.parseInt(str.substring(str.indexOf("=") + 1)) > 0;

                // The strength is not reset after an entry, so a network without its own
                // LinkQuality line reuses the previous value.
                if (str.contains(".LinkQuality="))
                    WiFiStrength = Integer.parseInt(str.substring(str.indexOf("=") + 1));

                if (str.contains(".SSID="))
                    wiFiSSID = str.substring(str.indexOf("=") + 1);

                // An entry is only connected when both the SSID matches the camera's configured
                // one and ApConnected was positive.
                if (wiFiSSID != null) {
                    if (wiFiSSID.equals(currentConnectedSsid) && isConnectedToWiFi)
                        wiFiNames.add(new CameraNetwork(wiFiSSID, WiFiStrength, true));
                    else
                        wiFiNames.add(new CameraNetwork(wiFiSSID, WiFiStrength, false));

                    wiFiSSID = null;
                    isConnectedToWiFi = false;
                }
            }
            br.close();

            // An empty parse leaves the adapter's current items and loading state unchanged.
            if (wifiRVAdapter != null && !wiFiNames.isEmpty())
                wifiRVAdapter.setWifiNames(wiFiNames);

        } catch (IOException e) {
            Log.e("SettingsCameraWifi", "Error parseAvailableWiFiResponse", e);
        }
    }

    /**
     * Demo users only get the banner; others get a dialog prefilled with the tapped SSID, which
     * stays editable before submit.
     */
    private void onWifiItemClick(CameraNetwork network) {
        // проверка на демо пользователя
        if (MobileRetrofitService.getInstance().isDemo())
            showBanner(safeString(R.string.error_demo_user_access));
        else {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getContext(),
                            R.style.BaseDialogStyle);

            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View dialogView =
                    inflater.inflate(R.layout.wifi_conected_alert_view,
                            requireView().findViewById(R.id.wifi_connected_alert_view));
            builder.setView(dialogView);

            EditText ssIdEditText = dialogView.findViewById(R.id.wifi_ssid_edit_text);
            EditText passwordEditText = dialogView.findViewById(R.id.wifi_pass_edit_text);
            ssIdEditText.setText(network.getSsId());

            builder.setNeutralButton(R.string.alert_cancel, (dialog, id) -> dialog.cancel());
            builder.setPositiveButton(R.string.wifi_connect_connect_btn, (dialog, id) -> {
                String ssid = ssIdEditText.getText().toString();
                String pass = passwordEditText.getText().toString();

                // Both fields are required; the dialog is cancelled whether or not the change is
                // sent.
                if (ssid.isEmpty() || pass.isEmpty())
                    Toast.makeText(SYTATORApplication.getAppContext(),
                            R.string.wi_fi_do_not_be_empty, Toast.LENGTH_LONG).show();
                else
                    changeWifiConnection(ssid, pass);
                dialog.cancel();
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

            // нажатие на правую иконку поля переключает видимость пароля
            passwordEditText.setOnTouchListener((view, event) -> {
                // Only ACTION_UP counts, so one tap toggles once; returning true consumes it so
                // the field does not also react.
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                if (event.getRawX() >= (passwordEditText.getRight() -
                        passwordEditText.getCompoundDrawables()[2]
                                .getBounds().width() * 2)) {
                    if (isWifiPasswordSeeable)
                        isWifiPasswordSeeable = hidePassword(passwordEditText);
                    else
                        isWifiPasswordSeeable = showPassword(passwordEditText);

                    return true;
                }
                return false;
            });
        }
    }

    private void changeWifiConnection(String ssid, String password) {
        if (cameraInfo.getUrl() == null || cameraInfo.getUrl().isEmpty()) return;
        // The URL is captured once so the callback works with the address the request was sent to.
        final String cameraUrl = cameraInfo.getUrl();

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(),
                        R.style.BaseDialogStyle);

        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView =
                inflater.inflate(R.layout.await_wifi_connect_alert_view,
                        requireView().findViewById(R.id.await_wifi_connect_alert_view));

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The waiting dialog stays up until the request answers or fails; both paths dismiss it.
        alertDialog.show();

        Call<String> call = CameraControlRetrofitService.getApi(cameraUrl)
                .setWiFiCamera(ssid, password);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(@NonNull Call<String> call,
                                   @NonNull Response<String> response) {
                alertDialog.dismiss();
                if (response.isSuccessful()) {
                    showBanner(safeString(R.string.wi_fi_new_connect_success));
                    // A successful change reruns the refresh so the list shows the new connection.
                    refreshWifiList();
                }
                else showBanner(safeString(R.string.wi_fi_new_connect_failed));
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                alertDialog.dismiss();
                showBanner(safeString(R.string.wi_fi_new_connect_failed));
            }
        });
    }

    private void checkWiFiPermissions() {
        // проверка на демо пользователя
        if (MobileRetrofitService.getInstance().isDemo()) {
            showBanner(safeString(R.string.error_demo_user_access));
            clearNetworksList();
            return;
        }

        // After two rejections the system prompt is skipped and the user is sent to the app
        // settings instead.
        if (prefController.isUserRejectedPermissionTwoTimes()) {
            showGoToSettingsDialog();
            return;
        }

        PermissionListener onPermissionGrantedListener = new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // Only a grant triggers loading; denial is handled by the composite's second
                // listener.
                refreshWifiList();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // method nots needed here
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                           PermissionToken token) {
                // method nots needed here
            }
        };

        PermissionListener onDeniedPermissionListener =
                CustomDeniedPermissionListener.Builder
                        .withContext(getContext())
                        .withMessage(getString(R.string.enable_location_wifi_list_text_long))
                        .withOkListener(() -> {
                            // Example: first denial OK with count 0 retries the check and sets
                            // count 1; the second denial OK sets the flag, so the next check opens
                            // the settings dialog.
                            if (permissionDialogDismissCount < 1) {
                                checkWiFiPermissions();
                                permissionDialogDismissCount++;
                            }
                            else prefController.setUserRejectedPermissionTwoTimes(true);
                        })
                        .build();

        // Dexter uses the application context; CompositePermissionListener forwards every callback
        // to both listeners.
        Dexter.withContext(SYTATORApplication.getAppContext())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new CompositePermissionListener(
                        onPermissionGrantedListener,
                        onDeniedPermissionListener
                )).check();
    }

    private void showGoToSettingsDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(),
                        R.style.BaseDialogStyle);

        View customTitle = View.inflate(getContext(), R.layout.denied_permission_alert_dialog, null);
        builder.setCustomTitle(customTitle);

        AlertDialog alertDialog = builder.create();

        TextView message = customTitle.findViewById(R.id.main_detailed_text);
        TextView okBtn = customTitle.findViewById(R.id.ok_btn);

        message.setText(getString(R.string.user_rejected_permission_two_times_message));

        okBtn.setOnClickListener(view -> {
            // Opens this app's system details page, addressed by a package: URI.
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingsIntent.setData(Uri.fromParts("package",
                    requireActivity().getPackageName(), null));

            startActivity(settingsIntent);

            // Flag and counter are reset so the next check asks for the permission again.
            prefController.setUserRejectedPermissionTwoTimes(false);
            permissionDialogDismissCount = 0;
            alertDialog.dismiss();
        });

        alertDialog.show();
    }

    /**
     * Common end state for demo users, errors and empty bodies: loading off, items removed,
     * spinner stopped.
     */
    private void clearNetworksList() {
        if (wifiRVAdapter != null) {
            wifiRVAdapter.setLoading(false);
            wifiRVAdapter.clearNetworksList();
        }
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    /**
     * Switches to plain text with the eye-off icon and moves the cursor to the end, as changing
     * the input type can reset the selection; returns true to be stored as the new visibility.
     */
    private boolean showPassword(EditText editText) {
        if (editText != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_eye_grey_off, 0);
            editText.setInputType(TYPE_CLASS_TEXT);
            editText.setSelection((editText.getText() != null ?
                    editText.getText().toString().length() : 0));
        }
        return true;
    }

    /**
     * Restores password input with the eye-on icon and cursor at the end; returns false as the new
     * visibility.
     */
    private boolean hidePassword(EditText editText) {
        if (editText != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_eye_grey_on, 0);
            editText.setInputType(TYPE_TEXT_VARIATION_PASSWORD
                    | TYPE_CLASS_TEXT);
            editText.setSelection((editText.getText() != null ?
                    editText.getText().toString().length() : 0));
        }
        return false;
    }

    /**
     * Fragment.getString needs the fragment attached, and network callbacks can arrive after
     * detach, so the application context is used then.
     */
    private String safeString(int resId) {
        if (isAdded()) return this.getString(resId);
        return SYTATORApplication.getAppContext().getString(resId);
    }

    /**
     * Prefers the host's banner; without a host listener a short Toast shows the same text.
     */
    private void showBanner(String message) {
        if (listener == null)
            Toast.makeText(SYTATORApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
        else
            listener.showNotificationBanner(message);
    }

    /**
     * Callback shape for a tapped network; onWifiItemClick has the matching signature.
     */
    public interface OnClickWifiItemListener {
        void onClick(CameraNetwork network);
    }
}
