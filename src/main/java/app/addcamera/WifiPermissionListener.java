/*
 * Receives the result of CameraConnectFragment's two-permission location request. When both are
 * granted, it sets up a WifiConnector with the target network and a listener built around the
 * fragment, hands the connector's receivers over, and then either starts scanning, reports an
 * error, or waits for Wi-Fi to come on. When any permission is refused, it shows a dialog telling
 * the user to enable them in settings.
 */
package app.addcamera;

import receivers.DownloadReceiver;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.appset.api.ComponentHolder;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ru.sytator.mobile.sytator.R;
import wifi.WifiConnector;

public final class WifiPermissionListener implements MultiplePermissionsListener {

    public final CameraConnectFragment fragment;
    public final String ssid;
    public final String password;
    public final FragmentActivity activity;

    public WifiPermissionListener(CameraConnectFragment fragment, String ssid, String password, FragmentActivity activity) {
        this.fragment = fragment;
        this.ssid = ssid;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Both fine and coarse location must be granted; a partial grant takes the refusal branch.
        if (report.areAllPermissionsGranted()) {
            Log.d("DeviceSearch", "Permissions is OK: ACCESS_FINE_LOCATION & ACCESS_COARSE_LOCATION");
            Log.d("DeviceSearch", "connectViaWifiUtils, ssid =" + ssid);
            fragment.showStepMessage("Подключаемся к Wi-Fi камеры…");

            FragmentActivity hostActivity = fragment.requireActivity();

            WifiConnector wifiUtils = new WifiConnector(hostActivity);
            wifiUtils.ssid = ssid;
            wifiUtils.password = password;
            // The listener gets the fragment and the same credentials, so results can be routed
            // back to the connect screen.
            wifiUtils.connectionListener = new ComponentHolder(fragment, ssid, password, 25, false);

            DownloadReceiver receiver = wifiUtils.wifiStateReceiver;
            // Each of the connector's three receivers is passed to e_2.i with the host activity
            // before any scan starts.
            androidx.biometric.e_2.i(hostActivity, receiver);
            androidx.biometric.e_2.i(hostActivity, wifiUtils.scanResultsReceiver);
            androidx.biometric.e_2.i(hostActivity, wifiUtils.connectionStateReceiver);

            WifiManager manager = wifiUtils.wifiManager;
            if (manager.isWifiEnabled()) {
                // With Wi-Fi already on, scanning starts straight away.
                wifiUtils.scanner.start();
            } else if (!manager.setWifiEnabled(true)) {
                wifiUtils.errorHandler.onError(1);
            } else {
                // Wait for Wi-Fi to be switched on before continuing
                IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
                if (receiver != null) {
                    try {
                        // The state receiver is left to continue once Wi-Fi is on; an exception
                        // during registration is swallowed, so nothing else is reported.
                        hostActivity.registerReceiver(receiver, filter);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            Log.e("Device Search", "Not has Permissions!! Need ACCESS_FINE_LOCATION & ACCESS_COARSE_LOCATION");

            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), R.style.DialogDelete);
            View customView = View.inflate(fragment.requireActivity(), R.layout.custom_dialog_title, null);
            builder.setCustomTitle(customView);
            ((TextView) customView.findViewById(R.id.tvDialogTitle)).setText("Разрешения отключены. Включите их в настройках");

            final AlertDialog alertDialog = builder.create();
            TextView btnClose = customView.findViewById(R.id.tvPositiveButton);
            // The close listener gets the activity captured when the request was made, not the
            // fragment.
            btnClose.setOnClickListener(new PermissionDialogClickListener(activity, alertDialog, 0));
            alertDialog.show();
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        Log.e("DeviceSearch", "Permissions! onPermissionRationaleShouldBeShown");
        // Continues the request at once without a custom rationale, so the system permission
        // dialog is shown again.
        permissionToken.continuePermissionRequest();
    }
}
