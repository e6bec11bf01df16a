/*
 * Runs the connect step of the camera-adding flow. onCreateView copies the home Wi-Fi, camera
 * access point and login values out of the arguments and binds the views. onStart then picks one
 * of three branches from the connection type: joining the camera's own Wi-Fi after a
 * location-permission check, checking that the phone is already on that network, or searching for
 * the camera by serial number through connectionWaiter. Status, step text and progress reach the
 * UI through four main-looper handlers, so the helpers may be called from any thread. The started,
 * waitingForConnection and permissionsGranted flags decide whether a later onStart falls back to
 * connectViaCloud.
 */
package app.addcamera;

import app.device.Dispatcher;
import app.camera.NetSdkHelper;

import reactive.DisposableBag;
import callbacks.ActivityCallback;
import tasks.FirebaseTokenTask;
import util.ColorSettingIndex;
import resources.DrawableResolver;
import resources.ColorResolver;
import wifi.WifiConnector;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;

public class CameraConnectFragment extends Fragment {

    /**
     * Host activity; when set, onCreateView writes this screen's step number, 6, into it.
     */
    public AddCameraActivity activity = null;

    /**
     * Home Wi-Fi name and password, read from the arguments only when the connection type is not
     * 3; connectViaCloud checks that the phone is on this ssid.
     */
    public String ssid;
    public String password;
    public String serialNumber;
    public String defaultLogin;
    public String defaultPassword;
    public String defaultEmail;
    /**
     * Name and password of the camera's own access point. Branch 0 joins it, and
     * connectToCameraWifi compares it with the current network and puts both values in the error
     * text.
     */
    public String modelSsid;
    public String modelPassword;
    /**
     * Type chosen in onCreateView, 1 to 3, which onStart turns into a branch number through
     * ColorSettingIndex.ordinal.
     */
    public int connectionType;

    public TextView titleTextView;
    public TextView descTextView;
    public ImageView cameraImageView;

    public ConstraintLayout phoneWifiLayout;
    public TextView phoneProgressName;
    public ProgressBar progressBar;
    public TextView progressPercent;

    public ConstraintLayout cameraWifiLayout;
    public ConstraintLayout cameraErrorLayout;
    public TextView cameraErrorText;
    public Button moreWiFiInfoButton;
    public Button changeWiFiInfoButton;

    public WifiManager wifiManager;

    public final DisposableBag disposables = new DisposableBag(0);

    public ObjectAnimator progressAnimator;

    /**
     * Set to 4 on the camera Wi-Fi paths and to 3 on the serial-number search path.
     */
    public int stepState = 4;

    /**
     * retryCount is zeroed each time a new permission check starts; showStatus reads progressCount
     * and sends it plus one to the progress handler.
     */
    public int retryCount = 0;
    public int progressCount = 0;

    public CameraConnectFragment() { }

    /**
     * started guards onStart so that a branch does not run twice on the retained instance. Once
     * started is set, onStart only retries through the cloud, and only when waitingForConnection
     * is set and permissionsGranted is not.
     */
    public boolean waitingForConnection;
    public boolean permissionsGranted;
    public final NetSdkHelper connectionWaiter;
    public boolean finished;
    public boolean started;
    public boolean connecting;

    {
        // Built in an instance initializer so the searcher exists before any lifecycle callback
        // and is ready for startSearch in onStart.
        connectionWaiter = new NetSdkHelper(new ActivityCallback(5, this));
    }

    /**
     * Each handler is bound to the main looper, so messages sent from background threads are
     * handled on the UI thread; the four handlers share one callback class and differ only in the
     * number passed to it.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper(), new ConnectHandlerCallback(this, 0));

    public final Handler stepHandler = new Handler(Looper.getMainLooper(), new ConnectHandlerCallback(this, 1));

    public final Handler logHandler = new Handler(Looper.getMainLooper(), new ConnectHandlerCallback(this, 2));

    public final Handler statusHandler = new Handler(Looper.getMainLooper(), new ConnectHandlerCallback(this, 3));

    /**
     * Checks whether the phone is already on the camera's access point, after swapping the phone
     * panel for the camera panel. On a match the change-info button is enabled, styled as active
     * and given click action 0; otherwise the error panel shows the expected network name and
     * password, and the button is disabled and greyed.
     */
    public final void connectToCameraWifi() {
        stepState = 4;

        showStatus("Подключение телефона к камере");
        showStepMessage("");

        phoneWifiLayout.setVisibility(View.GONE);
        cameraWifiLayout.setVisibility(View.VISIBLE);
        cameraImageView.setImageDrawable(DrawableResolver.getDrawable(requireContext(), R.drawable.img_connected_to_wi_fi_success));

        WifiInfo connectionInfo = wifiManager.getConnectionInfo();

        // WifiInfo.getSSID wraps UTF-8 names in double quotes, so the quotes are stripped before
        // comparing; for example, a reported "CAM_01" becomes CAM_01 and then matches a modelSsid
        // of CAM_01.
        boolean isSsidEqual = modelSsid.equals(connectionInfo.getSSID().replace("\"", ""));

        Log.d("DeviceSearch", "CameraWiFiName = " + modelSsid + " WifiInfo = " + connectionInfo.getSSID().replace("\"", ""));

        if (isSsidEqual) {
            showStepMessage("Успешно подключились к Wi-Fi-камеры");

            cameraImageView.setImageDrawable(DrawableResolver.getDrawable(requireContext(), R.drawable.img_connected_to_wi_fi_success));

            cameraErrorLayout.setVisibility(View.GONE);

            changeWiFiInfoButton.setEnabled(true);
            changeWiFiInfoButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.instance, R.drawable.button_main));
            changeWiFiInfoButton.setTextColor(ColorResolver.getColor(SYTATORApplication.instance, R.color.colorWhiteText));
            changeWiFiInfoButton.setOnClickListener(new CameraConnectClickListener(this, 0));
        } else {
            cameraErrorLayout.setVisibility(View.VISIBLE);
            cameraErrorText.setText(getString(R.string.wifi_camera_not_connected_message, modelSsid, modelPassword));
            // In the mismatch case the more-info button gets action 1, while the change-info
            // button stays without a new listener and is disabled.
            moreWiFiInfoButton.setOnClickListener(new CameraConnectClickListener(this, 1));
            changeWiFiInfoButton.setEnabled(false);
            changeWiFiInfoButton.setBackground(DrawableResolver.getDrawable(SYTATORApplication.instance, R.drawable.button_inactive));
            changeWiFiInfoButton.setTextColor(ColorResolver.getColor(SYTATORApplication.instance, R.color.colorInactiveText));
        }
    }

    /**
     * Starts the branch-0 path. Progress animates from 0 to 125 and the retry count is reset. Both
     * location permissions are then checked, since Wi-Fi scan results need them, and
     * WifiPermissionListener carries out the connection to the given network once the result
     * arrives.
     */
    public final void requestPermissionsAndConnect(String ssid, String password) {
        animateProgress(0, 125);
        retryCount = 0;
        FragmentActivity activity = getActivity();
        // A detached or finishing activity cannot host the permission dialog, so the request is
        // dropped; the progress animation has already been started by then.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        WifiPermissionListener listener = new WifiPermissionListener(this, ssid, password, activity);
        Dexter.withContext(activity)
                .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .withListener(listener)
                .check();
    }

    /**
     * Fallback used by a later onStart. If the phone is on the home network named by ssid, it
     * updates the status and refreshes the auth token, and AuthTokenCallback continues from there.
     * Otherwise it stops the progress animation and shows a message dialog.
     */
    public final void connectViaCloud() {
        boolean connected = new WifiConnector(SYTATORApplication.instance).isConnectedTo(ssid);
        if (connected) {
            Dispatcher.getInstance();
            showStatus("Подключение к облачному хранилищу");
            showStepMessage("Ищем камеру в Интернете…");
            cameraImageView.setImageDrawable(DrawableResolver.getDrawable(requireContext(), R.drawable.img_connection_status));
            MobileRetrofitService.getInstance().refreshAuthToken(new AuthTokenCallback(this));
        } else {
            // Cancelling only while the animator is started or running keeps the bar from moving
            // behind the dialog.
            if (progressAnimator != null && (progressAnimator.isStarted() || progressAnimator.isRunning())) {
                progressAnimator.cancel();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.DialogDelete);
            View customView = View.inflate(requireActivity(), R.layout.custom_dialog_message, null);
            builder.setCustomTitle(customView);
            AlertDialog alertDialog = builder.create();

            TextView btnClose = customView.findViewById(R.id.tvPositiveButton);
            btnClose.setOnClickListener(new DialogCloseClickListener(this, alertDialog, 0));
            alertDialog.show();
        }
    }

    /**
     * Returns early when detached, because getString needs an attached context. The failure text
     * goes to the step log at once, and the message is handed to a task posted to the main looper.
     */
    public final void showConnectionError(String message) {
        if (!isAdded()) {
            return;
        }

        showStepMessage(getString(R.string.error_device_connect_failed) + "\n" + getString(R.string.check_wifi));

        new Handler(Looper.getMainLooper()).post(
                new FirebaseTokenTask(this, 4, message)
        );
    }

    /**
     * Sends progressCount + 1 without storing it back, so with progressCount at 2 every call sends
     * 3.
     */
    public final void showStatus(String status) {
        statusHandler.sendMessage(statusHandler.obtainMessage(0, status));
        progressHandler.sendMessage(progressHandler.obtainMessage(0, progressCount + 1));
    }

    /**
     * Logs the text and queues it for the log handler; the branches pass an empty string when they
     * reset the screen.
     */
    public final void showStepMessage(String message) {
        Log.d("StepCameraConnect", message);
        logHandler.sendMessage(logHandler.obtainMessage(0, message));
    }

    /**
     * Runs the animation task immediately when already on the main thread and posts it there from
     * any other thread, because animators and views must be touched on the UI thread. For example,
     * the retry in onStart calls it with the bar's current value and 90.
     */
    public final void animateProgress(int from, int to) {
        Runnable runnable = new ProgressAnimationTask(this, from, to);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps flags such as started across configuration changes, so
        // onStart does not restart a branch after a rotation.
        setRetainInstance(true);
        // Fetched through the application context, so the manager holds no reference to the
        // activity.
        wifiManager = (WifiManager) SYTATORApplication.instance.getApplicationContext().getSystemService("wifi");

        if (activity != null) {
            activity.currentStep = 6;
        }

        // Inflates with an inflater built from the application rather than with the one passed in.
        LayoutInflater baseInflater = LayoutInflater.from(SYTATORApplication.instance);
        View rootView = baseInflater.inflate(R.layout.fragment_camera_connect, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key defaults to 1.
            int typeValue = args.getInt("connection_type", 1);
            Integer validType = null;

            // Find the connection type whose stored index matches; falls back to 3
            for (int type : ColorSettingIndex.values(3)) {
                // Each candidate type is mapped to the index it is stored under: 1 to 0, 2 to 2
                // and 3 to 1. A stored 0 therefore selects type 1, and a stored 1, the default,
                // selects type 3.
                int mapped;
                switch (type) {
                    case 1:
                        mapped = 0;
                        break;
                    case 2:
                        mapped = 2;
                        break;
                    case 3:
                        mapped = 1;
                        break;
                    default:
                        throw null;
                }
                if (mapped == typeValue) {
                    validType = type;
                    break;
                }
            }

            if (validType == null) {
                validType = 3;
            }
            connectionType = validType;

            // Type 3 ignores any home network name and password in the arguments, leaving ssid and
            // password unchanged.
            if (validType != 3) {
                if (args.getString("wifi_name_ssId") != null) {
                    ssid = args.getString("wifi_name_ssId");
                }
                if (args.getString("wifi_pass") != null) {
                    password = args.getString("wifi_pass");
                }
            }

            // Each value is copied only when present, so a missing key keeps whatever the retained
            // instance already held.
            if (args.getString("def_login") != null) {
                defaultLogin = args.getString("def_login");
            }
            if (args.get("def_pass") != null) {
                defaultPassword = args.getString("def_pass");
            }
            if (args.get("def_email") != null) {
                defaultEmail = args.getString("def_email");
            }
            if (args.get("serial_number") != null) {
                serialNumber = args.getString("serial_number");
            }
            if (args.getString("model_ssid") != null) {
                modelSsid = args.getString("model_ssid");
            }
            if (args.getString("model_pass") != null) {
                modelPassword = args.getString("model_pass");
            }
        }

        titleTextView = rootView.findViewById(R.id.tvTitle);
        descTextView = rootView.findViewById(R.id.tvDesc);
        cameraImageView = rootView.findViewById(R.id.ivCamera);

        phoneWifiLayout = rootView.findViewById(R.id.clPhoneWifi);
        phoneProgressName = rootView.findViewById(R.id.tvPhoneProgressName);
        progressBar = rootView.findViewById(R.id.pbPhoneWifi);
        progressPercent = rootView.findViewById(R.id.tvPhoneProgressPercent);

        cameraWifiLayout = rootView.findViewById(R.id.clCameraWiFi);
        cameraErrorLayout = rootView.findViewById(R.id.clCameraWiFiError);
        cameraErrorText = rootView.findViewById(R.id.tvCameraWiFiErrorMessage);
        moreWiFiInfoButton = rootView.findViewById(R.id.btnMoreWiFiInfo);
        TextView changeWiFiInfoDesc = rootView.findViewById(R.id.tvCameraWiFiDesc);
        changeWiFiInfoButton = rootView.findViewById(R.id.btnChangeWiFiInfo);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing in onDestroy rather than in onDestroyView fits the retained instance: the
        // subscriptions survive view recreation and end with the fragment itself.
        disposables.dispose();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!started) {
            // The stored type becomes branch 0, 1 or 2; any other result runs no branch.
            int step = ColorSettingIndex.ordinal(connectionType);
            if (step == 0) {
                stepState = 4;

                showStatus("Подключение телефона к камере");
                showStepMessage("");
                phoneWifiLayout.setVisibility(View.GONE);
                cameraWifiLayout.setVisibility(View.GONE);
                cameraImageView.setImageDrawable(DrawableResolver.getDrawable(requireContext(), R.drawable.img_connected_to_wi_fi_success));

                // Joins the camera's own access point, not the home network.
                requestPermissionsAndConnect(modelSsid, modelPassword);
            } else if (step == 1) {
                connectToCameraWifi();
            } else if (step == 2) {
                // Among these branches only this one sets started, and it does so before the
                // search begins, so a later onStart takes the retry path instead of searching
                // again.
                stepState = 3;

                showStatus("Подключение телефона к камере");
                showStepMessage("");
                phoneWifiLayout.setVisibility(View.GONE);
                cameraWifiLayout.setVisibility(View.GONE);
                cameraImageView.setImageDrawable(DrawableResolver.getDrawable(requireContext(), R.drawable.img_connection_status));

                animateProgress(0, 105);
                started = true;
                connectionWaiter.startSearch(serialNumber);
            }
        } else if (waitingForConnection && !permissionsGranted) {
            // Resumes the bar from wherever it stopped and moves it up to 90 before trying the
            // cloud route.
            animateProgress(progressBar.getProgress(), 90);
            connectViaCloud();
        }
    }
}
