/*
 * Runs the camera-connection step of the add-camera flow as a retained Fragment. It first gets the
 * phone onto the camera: automatically through WifiUtils, manually through the system Wi-Fi
 * settings, or, for a cable connection, by searching straight away. It then hands over to
 * NetSdkHelper, whose status callbacks drive camera init and setup with the router credentials.
 * Once setup completes, the camera is registered in the cloud over REST and its devcode is passed
 * to OnAddCameraStepsListener. UI text is routed through main-looper Handlers, the searchStarted
 * and cloudConnectNeedWifi flags let onStart resume after a trip to system settings, and the
 * stopping flag cuts off both the SDK callbacks and the cloud chain.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.Optional;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.AddDeviceResponse;
import ru.sytator.mobile.sytator.api.pojo.LoginResponse;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.OnAddCameraStepsListener;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.connect.ImagePagerAdapter;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.connect.NetSdkHelper;
import ru.sytator.mobile.sytator.utils.analytics.MetricaManager;

public class StepCameraConnectViewHolder extends Fragment {
    /**
     * Connection mode taken from the "connection_type" argument; the ids are not in declaration
     * order, so always look a mode up by id, never by ordinal.
     */
    public enum ConnectionType {
        WIFI_AUTO(0),
        WIFI_MANUAL(2),
        ETHERNET(1);

        private final int id;

        ConnectionType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear search over the three constants; any id with no match falls back to ETHERNET, so
         * find(5) and find(-1) both return ETHERNET.
         */
        public static ConnectionType find(int id) {
            for (ConnectionType group : values()) {
                if (group.id == id) {
                    return group;
                }
            }

            return ConnectionType.ETHERNET;
        }
    }

    /**
     * Totals shown in the "step X of Y" label; startConnect* copies one of these into stepsCount,
     * and until then stepsCount holds the manual-Wi-Fi value.
     */
    private final int WIFI_MANUAL_CONNECT_STEPS = 4;
    private final int WIFI_AUTO_CONNECT_STEPS = 4;
    private final int ETHERNET_CONNECT_STEPS = 3;
    /**
     * Holds the cloud-registration Rx chain, so clearing it in onDestroy disposes a request still
     * in flight.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private ConstraintLayout wifiPrefsLayout, mWifiManualContainer;
    private ConstraintLayout progressLayout;
    private TextView stepText, progressText, progressNameTextView, connectionStepTitleTextView, copyPassToWifiPrefsHintText, nextHintText;
    private Button copyPassToWifiPrefsButton, nextButton;
    /**
     * connectWifiTries counts failed automatic Wi-Fi attempts; success resets it to 0, and once it
     * passes 3 the flow falls back to manual mode.
     */
    private int stepsCount = WIFI_MANUAL_CONNECT_STEPS, connectWifiTries = 0;
    private ProgressBar progressBar;
    private ObjectAnimator progressAnimator;

    /**
     * True only while the cloud Rx chain runs, from a successful token refresh until its success
     * or error consumer; onStart checks it so it does not start a second chain.
     */
    private boolean cloudConnectProcessing;
    /**
     * Set when the user is sent to Wi-Fi settings to rejoin the home router; onStart then retries
     * connectToCloud.
     */
    private boolean cloudConnectNeedWifi;
    /**
     * Step number last shown in the label; it is written only inside stepHandler, so it changes on
     * the main thread after the message is handled.
     */
    private int currentStep = 0;
    /**
     * Set from outside through stopAddCameraProcess; once true, SDK status callbacks are ignored
     * and the cloud chain fails at its next checkpoint.
     */
    private boolean stopping;
    /**
     * Becomes true once a camera search starts; until then every onStart reruns the connection
     * path chosen by connectionType.
     */
    private boolean searchStarted;
    private WifiManager wifiManager;

    private ImageView connectionImage;

    // Arguments
    private String routerWifiNameSsid;
    private String routerWifiPass;
    private String mDefLogin;
    private String mDefPass;
    private String mDefEmail;
    private String cameraSerialNumber;
    private String cameraWiFiNameSsid;
    private String cameraWiFiPass;
    private ConnectionType connectionType; // 0 - WIFI AUTO, 2 - WIFI Manual, 1 - Ethernet

    /**
     * The first tap on the copy-password button shows an explanatory alert; later taps go straight
     * to the Wi-Fi settings.
     */
    private boolean showedConnectWifiAlert;

    private OnAddCameraStepsListener connectStepsListener;
    /**
     * Bridges NetSdkHelper callbacks into this fragment: plain messages go to the log line, errors
     * open the error dialog (cameraStatus is not used), and status changes drive chooseNextStep.
     */
    private final NetSdkHelper netSdkHelper = new NetSdkHelper(new NetSdkHelper.NetSdkListener() {
        @Override
        public void onMessage(String message) {
            setUserLogMessage(message);
        }

        @Override
        public void onErrorMessage(String errorMessage, NetSdkHelper.CameraStatus cameraStatus) {
            showErrorDialog(errorMessage);
        }

        @Override
        public void onStatusChanged(NetSdkHelper.CameraStatus status, DEVICE_NET_INFO_EX errorMessage) {
            chooseNextStep(status, errorMessage);
        }
    });

    public StepCameraConnectViewHolder() {
    }

    /**
     * The listener is not stored in the arguments, so a copy of this fragment created through the
     * empty constructor has none; every use of connectStepsListener checks for null.
     */
    public static StepCameraConnectViewHolder newInstance(Bundle args, OnAddCameraStepsListener onGetWifiRouterStepsListener) {
        StepCameraConnectViewHolder stepRouterViewHolder = new StepCameraConnectViewHolder();
        stepRouterViewHolder.setOnAddStepsListener(onGetWifiRouterStepsListener);
        stepRouterViewHolder.setArguments(args);
        return stepRouterViewHolder;
    }

    private void setOnAddStepsListener(OnAddCameraStepsListener onAddStepsListener) {
        this.connectStepsListener = onAddStepsListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeping the instance across configuration changes preserves the flags and the running
        // flow; it is switched off only after the camera has been added.
        setRetainInstance(true);

        wifiManager = (WifiManager) SYTATORApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (connectStepsListener != null) {
            connectStepsListener.setCurrentStep(AddCameraActivity.STEPS.CAMERA_CONNECT);
        }

        View root = LayoutInflater.from(SYTATORApplication.getAppContext()).inflate(R.layout.fragment_addcamera_router, container, false);

        // Arguments must be parsed before the first onStart, because startConnectCamera switches
        // on connectionType and the connection paths read the camera SSID and password.
        parseData(this.getArguments());

        viewInit(root);

        return root;
    }

    private void viewInit(View v) {
        stepText = v.findViewById(R.id.stepText);
        connectionStepTitleTextView = v.findViewById(R.id.connectionStepTextView);
        connectionImage = (ImageView) v.findViewById(R.id.image);

        progressLayout = v.findViewById(R.id.progressLayout);
        progressText = v.findViewById(R.id.progressTextView);
        progressBar = v.findViewById(R.id.progress);
        progressNameTextView = v.findViewById(R.id.progressNameTextView);

        wifiPrefsLayout = v.findViewById(R.id.wifiPrefsLayout);
        mWifiManualContainer = v.findViewById(R.id.wifi_manual_container);
        copyPassToWifiPrefsHintText = v.findViewById(R.id.copyPassToWifiPrefsHintText);
        copyPassToWifiPrefsButton = v.findViewById(R.id.copyPassToWifiPrefsButton);
        nextHintText = v.findViewById(R.id.nextHintText);
        nextButton = v.findViewById(R.id.nextButton);
    }

    /**
     * On the first start, and on any later start while searchStarted is false, the connection path
     * is (re)run; for manual Wi-Fi this re-checks the SSID when the user comes back from settings.
     * After a search, a pending router-Wi-Fi detour restarts the progress animation from its
     * current value and retries the cloud step.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!searchStarted) {
            startConnectCamera();
        } else if (cloudConnectNeedWifi && !cloudConnectProcessing) {
            startProgress(progressBar.getProgress(), 90);
            connectToCloud();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }

    /**
     * Only raises the flag; running work notices it in chooseNextStep and in
     * checkUserStopException.
     */
    public void stopAddCameraProcess() {
        stopping = true;
    }

    private void startConnectCamera() {
        switch (connectionType) {
            case ETHERNET:
                startConnectEthernet();
                break;
            case WIFI_MANUAL:
                showConnectWifiManual();
                break;
            case WIFI_AUTO:
                startConnectWifiAuto();
                break;
        }
    }

    /**
     * The phone needs no camera Wi-Fi here, so the SDK search starts at once with the progress bar
     * running (to 75% over 105 s).
     */
    private void startConnectEthernet() {
        stepsCount = ETHERNET_CONNECT_STEPS;

        setNextStepTitle("Подключение телефона к камере");

        setUserLogMessage("");

        progressLayout.setVisibility(View.GONE);
        wifiPrefsLayout.setVisibility(View.GONE);
        connectionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.connect_camera_to_cloud_img));

        startProgress(0, 105);

        searchStarted = true;

        netSdkHelper.searchCameraForSetup(cameraSerialNumber);
    }

    /**
     * Shows the manual instructions, or enables Next when the phone is already on the camera's
     * network.
     */
    private void showConnectWifiManual() {
        stepsCount = WIFI_MANUAL_CONNECT_STEPS;

        setNextStepTitle("Подключение телефона к камере");

        setUserLogMessage("");

        progressLayout.setVisibility(View.GONE);
        wifiPrefsLayout.setVisibility(View.VISIBLE);
        connectionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.connect_phone_to_camera_img));

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // WifiInfo.getSSID wraps UTF-8 names in double quotes, so they are stripped before
        // comparing; a reported "\"MyCam\"" matches camera SSID MyCam. cameraWiFiNameSsid must
        // have been supplied, since equals is called on it.
        boolean wifiIsConnectedToCamera = cameraWiFiNameSsid.equals(wifiInfo.getSSID().replace("\"", ""));

        Log.d("DeviceSearch", "CameraWiFiName = " + cameraWiFiNameSsid + " WifiInfo = " + wifiInfo.getSSID().replace("\"", ""));

        if (wifiIsConnectedToCamera) {
            showReadyForSetupCamera();
        } else {
            showCopyCameraPassword();
        }
    }

    /**
     * Reads the global "mobile_data" setting; when the setting is absent, the default of 1 counts
     * as on.
     */
    private boolean isMobileOn() {
        return Settings.Secure.getInt(requireContext().getContentResolver(), "mobile_data", 1) == 1;
    }

    private void startConnectWifiAuto() {
        stepsCount = WIFI_AUTO_CONNECT_STEPS;

        setNextStepTitle("Подключение телефона к камере");

        setUserLogMessage("");

        progressLayout.setVisibility(View.GONE);
        wifiPrefsLayout.setVisibility(View.GONE);
        connectionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.connect_phone_to_camera_img));

        connectWifiTries = 0;

        autoConnectToWifiRouter(cameraWiFiNameSsid, cameraWiFiPass);
    }

    /**
     * The retry path re-enters here after a delay, when the activity may already be finishing,
     * hence the check; startProgress is a no-op while the animation from an earlier attempt is
     * still running.
     */
    private void autoConnectToWifiRouter(String ssid, String pass) {
        startProgress(0, 125);

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Location permissions are requested before connecting through WifiUtils; when they are
        // refused, the user is directed to the app's settings page instead.
        Dexter.withContext(activity)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Log.d("DeviceSearch", "Permissions is OK: ACCESS_FINE_LOCATION & ACCESS_COARSE_LOCATION");
                            connectViaWifiUtils(ssid, pass);
                        } else {
                            Log.e("Device Search", "Not has Permissions!! Need ACCESS_FINE_LOCATION & ACCESS_COARSE_LOCATION");
                            showNeedPermissionDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Log.e("DeviceSearch", "Permissions! onPermissionRationaleShouldBeShown");
                        // Continues the request without showing any explanation of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void connectViaWifiUtils(String ssid, String pass) {
        Log.d("DeviceSearch", "connectViaWifiUtils, ssid =" + ssid);
        setUserLogMessage("Подключаемся к Wi-Fi камеры…");

        WifiUtils.withContext(requireActivity()).connectWith(ssid, pass).onConnectionResult(new ConnectionSuccessListener() {
            @Override
            public void success() {
                connectWifiTries = 0;
                onCameraConnected();
            }

            @Override
            public void failed(@NonNull ConnectionErrorCode errorCode) {
                // Trace: attempts 1–4 fail with tries 0..3 and are retried, and attempt 5 fails
                // with tries 4 > 3, so there are at most five tries. An immediately dropped
                // connection on Android 10 skips the retries and goes to manual mode at once.
                if (errorCode == ConnectionErrorCode.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION || connectWifiTries > 3) {
                    if (connectionType == ConnectionType.WIFI_AUTO) {
                        setUserLogMessage("Не удалось подключиться к Wi-Fi-камеры. Попробуйте в ручном режиме");
                    } else {
                        setUserLogMessage("Не удалось подключиться к Wi-Fi-камеры. Попробуйте еще раз");
                    }

                    showConnectWifiManual();
                } else {
                    // reconnect with 5 sec delay
                    connectWifiTries++;
                    // Runs NetSdkHelper's countdown of 5 with this message, then calls
                    // autoConnectToWifiRouter again, which re-checks permissions before
                    // reconnecting.
                    netSdkHelper.countDown("Ошибка подключения к Wi-Fi-камеры, повтор", 5, () -> autoConnectToWifiRouter(ssid, pass));
                }
            }
        }).start();
    }

    /**
     * Reached once the phone is on the camera's Wi-Fi; the SDK search result comes back through
     * chooseNextStep.
     */
    private void onCameraConnected() {
        setNextStepTitle("Подключение камеры к домашней Wi-Fi-сети");

        setUserLogMessage("");

        searchStarted = true;

        netSdkHelper.searchCameraForSetup(cameraSerialNumber);
    }

    /**
     * Enables and restyles Next. Pressing it starts the SDK search with a 125 s progress run and
     * disables the button, so the search cannot be started twice.
     */
    private void showReadyForSetupCamera() {
        setUserLogMessage("Успешно подключились к Wi-Fi-камеры");

        connectionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.connect_phone_to_camera_img));

        mWifiManualContainer.setVisibility(View.GONE);

        nextButton.setEnabled(true);
        nextButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.button_dark_gray_round));
        nextButton.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.white));
        nextButton.setOnClickListener(listener -> {
            searchStarted = true;

            startProgress(0, 125);

            setNextStepTitle("Подключение камеры к домашней Wi-Fi-сети");
            setUserLogMessage("");

            netSdkHelper.searchCameraForSetup(cameraSerialNumber);

            nextButton.setEnabled(false);
        });

    }

    /**
     * State machine for the SDK flow: FOUND starts init with the default email, login and
     * password; INITED starts setup with the router SSID and password; SETUP_COMPLETED moves on to
     * the cloud. The other statuses only update text or the image. The DEVICE_NET_INFO_EX received
     * as errorMessage is passed on to NetSdkHelper unchanged.
     */
    private void chooseNextStep(NetSdkHelper.CameraStatus status, DEVICE_NET_INFO_EX errorMessage) {
        if (stopping) {
            return;
        }

        switch (status) {
            case FOUND:
                setUserLogMessage("Инициализация камеры");
                netSdkHelper.startInit(mDefEmail, mDefLogin, mDefPass, errorMessage);
                break;
            case INITED:
                setUserLogMessage("Начинаем настройку камеры");
                netSdkHelper.startSetup(mDefLogin, mDefPass, errorMessage, routerWifiNameSsid, routerWifiPass);
                break;
            case LOGGED_IN:
                setUserLogMessage("Логин и пароль камеры верны");
                break;
            case TIME_SETUPED:
                setUserLogMessage("Установлен часовой пояс");
                break;
            case SSID_AND_PASSWORD_SETUPED:
                setUserLogMessage("Установлены имя и пароль домашней Wi-Fi-сети");
                break;
            case REBOOT:
                setUserLogMessage("Подключаем камеру к Интернету…");
                connectionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.connect_camera_to_router_img));
                break;
            case SETUP_COMPLETED:
                connectToCloud();
                break;
        }
    }

    /**
     * Next stays disabled here; it is enabled only by showReadyForSetupCamera, after a later pass
     * through showConnectWifiManual finds the phone on the camera SSID.
     */
    private void showCopyCameraPassword() {
        mWifiManualContainer.setVisibility(View.VISIBLE);

        copyPassToWifiPrefsHintText.setText(getString(R.string.add_camera_connect_wifi_connect_to_wifi, cameraWiFiNameSsid, cameraWiFiPass));
        copyPassToWifiPrefsButton.setOnClickListener(listener -> {
            if (showedConnectWifiAlert) {
                ImagePagerAdapter.openWifiPrefsWithBufferedPassword(requireActivity(), cameraWiFiPass);
            } else {
                ImagePagerAdapter.showCameraConnectWifiAlert(requireActivity(), cameraWiFiPass);
                showedConnectWifiAlert = true;
            }
        });

        nextButton.setEnabled(false);
        nextButton.setBackground(ContextCompat.getDrawable(SYTATORApplication.getAppContext(), R.drawable.ripple_effect_big_button_transparent));
        nextButton.setTextColor(ContextCompat.getColor(SYTATORApplication.getAppContext(), R.color.medium_gray));
    }

    /**
     * ORs the connected state of every mobile-type network; with no mobile network it returns
     * false.
     */
    private boolean isMobileConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        boolean hasMobileData = false;
        for (Network network : networks) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if ((networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                hasMobileData |= networkInfo.isConnected();
            }
        }
        return hasMobileData;
    }

    @SuppressLint("HandlerLeak")
    private final Handler stepHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            currentStep = (int) msg.obj;
            if (stepsCount > currentStep) {
                stepText.setText(String.format("Шаг %s из %s", currentStep, stepsCount));
            }
            return true;
        }
    });

    /**
     * Posted through a main-looper Handler, so it can be called from any thread, including the Rx
     * io thread inside connectToCloud and NetSdkHelper callbacks.
     */
    private void setUserLogMessage(String message) {
        Log.d("StepCameraConnect", message);
        Message msg = connectionLogHandler.obtainMessage(0, message);
        connectionLogHandler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Integer progressSec = (int) msg.obj;
            if (progressAnimator != null && (progressAnimator.isStarted() || progressAnimator.isRunning())) {
                progressAnimator.cancel();
            }

            progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 75).setDuration(progressSec * 1000);
            progressAnimator.addUpdateListener(animation -> progressText.setText(progressBar.getProgress() + "%"));
            progressAnimator.start();
            return true;
        }
    });

    @SuppressLint("HandlerLeak")
    private final Handler connectionLogHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String message = (String) msg.obj;
            if (progressNameTextView != null) {
                progressNameTextView.setText(message);
            }
            return true;
        }
    });

    @SuppressLint("HandlerLeak")
    private final Handler connectionStepTitleHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String message = (String) msg.obj;
            if (connectionStepTitleTextView != null) {
                connectionStepTitleTextView.setText(message);
            }
            return true;
        }
    });

    /**
     * Advances the counter by reading currentStep when the message is built; the new value is
     * stored only when stepHandler runs, so two calls made before then send the same number.
     */
    private void setNextStepTitle(String nextStepTitle) {
        Message msg = connectionStepTitleHandler.obtainMessage(0, nextStepTitle);
        connectionStepTitleHandler.sendMessage(msg);

        Message msg2 = stepHandler.obtainMessage(0, currentStep + 1);
        stepHandler.sendMessage(msg2);
    }

    /**
     * Posts to the main thread and returns early if the activity is gone. It drops the phone off
     * the camera Wi-Fi before showing the dialog. Custom text replaces the layout's default only
     * when non-empty, and OK restarts the flow at the power screen with OPEN_RESET set.
     */
    private void showErrorDialog(String errorText) {
        Context appContext = SYTATORApplication.getAppContext();
        setUserLogMessage(appContext.getString(R.string.something_wrong_error) + "\n" + appContext.getString(R.string.lets_try_again_text));

        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(() -> {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            wifiDisconnect();

            final AlertDialog.Builder alertDial = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
            final View layoutView = View.inflate(requireActivity(), R.layout.end_with_error_alert_dialog, null);

            alertDial.setCustomTitle(layoutView);
            if (errorText != null && !errorText.isEmpty()) {
                ((TextView) layoutView.findViewById(R.id.mine_text)).setText(errorText);
            }

            final AlertDialog dial = alertDial.create();

            ((TextView) layoutView.findViewById(R.id.ok_btn)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (connectStepsListener != null) {
                        Bundle args = new Bundle();
                        args.putBoolean(AddCameraActivity.OPEN_RESET, true);
                        connectStepsListener.onStepComplete(AddCameraActivity.STEPS.POWER_SCREEN, args);
                    }
                    dial.dismiss();
                }
            });
            dial.show();
        });
    }

    /**
     * Disconnects only while the phone is on the camera SSID; both success and failure are
     * ignored.
     */
    private void wifiDisconnect() {
        if (WifiUtils.withContext(SYTATORApplication.getAppContext()).isWifiConnected(cameraWiFiNameSsid)) {
            WifiUtils.withContext(SYTATORApplication.getAppContext()).disconnect(new DisconnectionSuccessListener() {
                @Override
                public void success() {
                }

                @Override
                public void failed(@NonNull DisconnectionErrorCode errorCode) {
                }
            });
        }
    }

    /**
     * Does nothing while an animation is started or running, so a repeated call keeps the current
     * animation rather than restarting it. Otherwise it swaps the Wi-Fi instructions for the
     * progress layout and sets the start value that progressHandler animates from.
     */
    private void startProgress(int startFrom, int secondToEnd) {
        if (progressAnimator != null && (progressAnimator.isStarted() || progressAnimator.isRunning())) {
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
        wifiPrefsLayout.setVisibility(View.GONE);
        progressBar.setProgress(startFrom);
        progressText.setText(startFrom + "%");

        Message msg = progressHandler.obtainMessage(0, secondToEnd);
        progressHandler.sendMessage(msg);
    }

    private void stopProgress() {
        if (progressAnimator != null && (progressAnimator.isStarted() || progressAnimator.isRunning())) {
            progressAnimator.cancel();
        }
    }

    /**
     * Router credentials are read only for Wi-Fi paths. Under Ethernet, routerWifiNameSsid stays
     * null, and connectToCloud does not test the phone's Wi-Fi. A field is assigned only when its
     * key is present and not null.
     */
    private void parseData(Bundle args) {
        if (args != null) {
            // Absent key → default id 1 → ETHERNET.
            connectionType = ConnectionType.find(args.getInt("connection_type", ConnectionType.ETHERNET.id));

            if (connectionType != ConnectionType.ETHERNET) {
                if (args.getString("wifi_name_ssId") != null)
                    routerWifiNameSsid = args.getString("wifi_name_ssId");

                if (args.getString("wifi_pass") != null)
                    routerWifiPass = args.getString("wifi_pass");
            }

            if (args.getString("def_login") != null)
                mDefLogin = args.getString("def_login");

            if (args.get("def_pass") != null)
                mDefPass = args.getString("def_pass");

            if (args.get("def_email") != null)
                mDefEmail = args.getString("def_email");

            if (args.get("serial_number") != null)
                cameraSerialNumber = args.getString("serial_number");

            if (args.getString("model_ssid") != null)
                cameraWiFiNameSsid = args.getString("model_ssid");

            if (args.getString("model_pass") != null)
                cameraWiFiPass = args.getString("model_pass");
        }
    }

    /**
     * The cloud step runs only when the phone has internet through the home router. Otherwise it
     * stops the progress animation and sends the user to Wi-Fi settings with cloudConnectNeedWifi
     * set, and onStart retries on return.
     */
    private void connectToCloud() {
        // by cable the router's Wi-Fi name is not asked for: the phone is on the same router
        if (connectionType == ConnectionType.ETHERNET || WifiUtils.withContext(SYTATORApplication.getAppContext()).isWifiConnected(routerWifiNameSsid)) {
            MetricaManager.getInstance().sendEvent("AddCam.Wi-Fi.Router.Connect.Complete");

            setNextStepTitle("Подключение к облачному хранилищу");
            setUserLogMessage("Ищем камеру в Интернете…");

            connectionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.connect_camera_to_cloud_img));

            // The token is refreshed before the cloud calls; a state other than SUCCESS or ERROR
            // does nothing.
            MobileRetrofitService.getInstance().refreshAuthToken(new MobileRetrofitService.OnMobileRestHandler.OnGetRefreshAuthTokenListener() {
                @Override
                public void onGetRefreshAuthTokenCallback(RestState state, LoginResponse loginResponse) {
                    if (state == RestState.SUCCESS) {
                        cloudConnectProcessing = true;

                        // Sequence: cloud info must report status 1; the camera is then added with
                        // the default login and password, and a null Observable from addImouCam
                        // becomes an error. After a successful add the chain waits 50 s on the io
                        // thread before emitting devcode, and each stage first checks for a user
                        // stop.
                        disposable.add(SytatorRetrofitService.getInstance().getCloudInfo(cameraSerialNumber)
                                .flatMap(getCloudInfoResponse -> {
                                    checkUserStopException();

                                    if (getCloudInfoResponse.status != 1L) {
                                        return Observable.error(new Exception("Error get_cloud_info status!=1L"));
                                    } else {
                                        setUserLogMessage("Камера найдена. Добавляем в облако…");
                                    }

                                    return Optional.ofNullable(MobileRetrofitService.getInstance()
                                            .addImouCam(cameraSerialNumber, mDefLogin, mDefPass))
                                            .orElse(Observable.error(new Exception("addImouCam returned null")));
                                }).flatMap(addDeviceResponse -> {
                                    checkUserStopException();

                                    if (addDeviceResponse.isError()) {
                                        return Observable.error(new Exception(addDeviceResponse.getErrorMessage()));
                                    } else {
                                        setUserLogMessage("Камера добавлена. Готовим камеру к работе…");
                                    }

                                    try {
                                        Thread.sleep(50000);
                                    } catch (InterruptedException e) {
                                        Log.e("CameraConnectViewHolder", "Error connectToCloud", e);
                                    }

                                    checkUserStopException();

                                    return Observable.just(addDeviceResponse.devcode);
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(devcode -> {
                                    cloudConnectProcessing = false;
                                    setUserLogMessage("Камера добавлена.");
                                    // The flow is done, so the instance no longer needs retaining.
                                    setRetainInstance(false);
                                    MetricaManager.getInstance().sendEvent("AddCam.Cloud.Connect.Complete");

                                    if (connectStepsListener != null) {
                                        Bundle args = new Bundle();
                                        args.putString("devcode", devcode);
                                        if (connectStepsListener != null) {
                                            connectStepsListener.onStepComplete(AddCameraActivity.STEPS.CAMERA_CONNECT, args);
                                        }
                                    }
                                }, throwable -> {
                                    cloudConnectProcessing = false;
                                    onObservableError(throwable);
                                }));

                    } else if (state == RestState.ERROR) {
                        cloudConnectProcessing = false;
                        Log.e("connectToCloud", "refresh auth token problem");

                        String errorText = SYTATORApplication.getAppContext().getString(R.string.something_wrong_error) + "\nrefresh auth token problem";
                        showErrorDialog(errorText);
                    }
                }
            });
        } else {
            stopProgress();

            AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
            View layoutView = View.inflate(requireActivity(), R.layout.connect_home_router_alert_dialog, null);
            dialog.setCustomTitle(layoutView);

            final AlertDialog alertDialog = dialog.create();

            TextView button = layoutView.findViewById(R.id.ok_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cloudConnectNeedWifi = true;

                    requireActivity().startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);

                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * For HTTP errors the body is read once, and a JSON body parsed as AddDeviceResponse shows its
     * danger text, else its success text, else a generic note. A non-JSON body is shown raw with a
     * prefix, and any read or parse exception shows its message. Other throwables, or an HTTP
     * error with no body, show the throwable's message or a fallback.
     */
    private void onObservableError(Throwable throwable) {
        String errorText;

        if (throwable instanceof HttpException) {
            // Извлекаем ошибку из ответа сервера
            ResponseBody errorBody = Objects.requireNonNull(((HttpException) throwable).response()).errorBody();
            if (errorBody != null) {
                try {
                    // Преобразуем тело ошибки в строку и парсим в JSON
                    errorText = errorBody.string().trim();
                    if (!isJson(errorText)) {
                        errorText = "Non-JSON response:\n" + errorText;
                        Log.e("onObservableError", errorText);
                        showErrorDialog(getString(R.string.something_wrong_error) + "\n" + errorText);
                        return;
                    }
                    AddDeviceResponse addDeviceResponse = new Gson().fromJson(errorText, AddDeviceResponse.class);

                    // Проверяем наличие данных в ошибке
                    if (addDeviceResponse != null &&
                            addDeviceResponse.danger != null &&
                            !addDeviceResponse.danger.isEmpty()) {
                        errorText = addDeviceResponse.danger;
                        Log.e("connectToCloud", errorText);
                        showErrorDialog(getString(R.string.something_wrong_error) + "\n" + errorText);
                    } else if (addDeviceResponse != null &&
                            addDeviceResponse.success != null &&
                            !addDeviceResponse.success.isEmpty()) {
                        errorText = addDeviceResponse.success;
                        Log.i("connectToCloud", "Success: " + errorText);
                        showErrorDialog(getString(R.string.something_wrong_error) + "\n" + errorText);
                    } else {
                        // Если данные об ошибке отсутствуют или undefined
                        errorText = "Empty or invalid error body.";
                        showErrorDialog(getString(R.string.something_wrong_error) + "\n" + errorText);
                    }

                    return;
                } catch (Exception e) {
                    errorText = "error parse errorText " + e.getMessage();
                    Log.e("onObservableError", errorText);
                    showErrorDialog(getString(R.string.something_wrong_error) + "\n" + errorText);
                    return;
                }
            }
        }

        // Обрабатываем ошибки верхнего уровня
        Log.e("connectToCloud", String.valueOf(throwable.getMessage()));

        errorText = throwable.getMessage() != null ? throwable.getMessage() : "Error connectToCloud()";
        showErrorDialog(getString(R.string.something_wrong_error) + "\n" + errorText);
    }

    /**
     * Accepts only text whose trimmed form starts and ends with matching braces or brackets and
     * also parses: "{\"a\":1}" passes, while "<html>…" or "{broken" fail.
     */
    private boolean isJson(String response) {
        if (response == null || response.isEmpty()) {
            return false;
        }

        // Убираем лишние пробелы и проверяем, начинается ли строка с { или [
        String trimmed = response.trim();
        if ((trimmed.startsWith("{") && trimmed.endsWith("}")) ||
                (trimmed.startsWith("[") && trimmed.endsWith("]"))) {
            try {
                // Пытаемся распарсить строку как JSON
                new JsonParser().parse(trimmed);
                return true;
            } catch (JsonSyntaxException e) {
                // Ошибка парсинга — это не JSON
                return false;
            }
        }
        return false;
    }

    /**
     * Checked between cloud stages so that a stop surfaces as an Rx error and ends in the error
     * dialog with this message.
     */
    private void checkUserStopException() throws Exception {
        if (stopping)
            throw new Exception("Вы остановили добавление камеры");
    }

    /**
     * OK opens this app's system details page, using the passed activity's package name, so the
     * user can grant the location permissions.
     */
    private void showNeedPermissionDialog(Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity(), R.style.BaseDialogStyle);
        View layoutView = View.inflate(requireActivity(), R.layout.ok_alert_dialog_view, null);
        dialog.setCustomTitle(layoutView);

        ((TextView) layoutView.findViewById(R.id.main_text)).setText("Разрешения отключены. Включите их в настройках");

        final AlertDialog alertDialog = dialog.create();

        TextView button = layoutView.findViewById(R.id.ok_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
