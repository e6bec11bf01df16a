/*
 * Handles the two per-alert actions from an alert row, picked by mode. Mode 0 hides the action
 * panel and downloads the alert, or asks the activity to request storage permission first. Any
 * other mode hides the panel and, in demo mode, only shows a toast. Otherwise it shows a dialog
 * and sends the alert's nanosecond detect and end times, grouped by device code, to
 * deleteEventFromCamera, with a DispatchingCallback that holds the dialog and the alert.
 */
package app.alerts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.device.Dispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.camera.listeners.CameraActivityWrapper;

import notifications.DispatchingCallback;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

public final class AlertClickListener implements View.OnClickListener {
    /**
     * 0 selects the download branch; every other value takes the default branch.
     */
    public final int mode;
    public final AlertViewHolder holder;
    public final CameraActivityWrapper host;
    public final Alert alert;

    public AlertClickListener(AlertViewHolder alertViewHolder, CameraActivityWrapper cameraActivityWrapper, Alert alert, int mode) {
        this.mode = mode;
        this.holder = alertViewHolder;
        this.host = cameraActivityWrapper;
        this.alert = alert;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.holder.actionPanel.setVisibility(8);
                CameraActivity cameraActivity = this.host.activity;
                // Without permission the alert is handed to requestArchiveDownload instead, so no
                // download starts from this click.
                if (CameraActivity.hasStoragePermission(cameraActivity)) {
                    cameraActivity.downloadAlert(this.alert);
                    return;
                } else {
                    CameraActivity.requestArchiveDownload(cameraActivity, this.alert);
                    return;
                }
            default:
                this.holder.actionPanel.setVisibility(8);
                CameraActivityWrapper cameraActivityWrapper = this.host;
                cameraActivityWrapper.getClass();
                // Demo mode sends nothing and only shows a string-resource toast.
                if (MobileRetrofitService.getInstance().isDemo()) {
                    CameraActivity cameraActivity2 = cameraActivityWrapper.activity;
                    String string = cameraActivity2.getString(2131952125);
                    Object prefs = CameraActivity.appPrefs;
                    cameraActivity2.showToast(string);
                    return;
                }
                Dispatcher.getInstance().getClass();
                // Maps device code to that device's alerts; here it always holds one device with
                // one alert, but the loop below handles any number.
                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                Alert alert = this.alert;
                arrayList.add(alert);
                hashMap.put(alert.getDevcode(), arrayList);
                Object prefs = CameraActivity.appPrefs;
                CameraActivity cameraActivity3 = cameraActivityWrapper.activity;
                cameraActivity3.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(cameraActivity3, 2132017458);
                builder.setCustomTitle(View.inflate(cameraActivity3, 2131558506, null));
                Dialog dialog = builder.create();
                // The dialog is shown before the request is sent and is passed to the callback
                // along with the alert and 4.
                dialog.show();
                DispatchingCallback delegate = new DispatchingCallback(cameraActivity3, dialog, alert, 4);
                u6.r_2 attentionByDevice = new u6.r_2();
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    // For each device, every alert adds one range built by passing detect time and
                    // then end time in nanoseconds to g; the ranges are then stored under the
                    // device code.
                    u6.n_2 ranges = new u6.n_2();
                    Iterator it = ((ArrayList) entry.getValue()).iterator();
                    while (it.hasNext()) {
                        Alert alert2 = (Alert) it.next();
                        u6.n_2 range = new u6.n_2();
                        range.g(alert2.getDetectTimeNano());
                        range.g(alert2.getEndTimeNano());
                        ranges.h(range);
                    }
                    attentionByDevice.g((String) entry.getKey(), ranges);
                }
                u6.r_2 request = new u6.r_2();
                // The outer object holds the per-device data under "attention_list", and its
                // toString() is both the logged text and the payload that is sent.
                request.g("attention_list", attentionByDevice);
                Log.e("DeleteAlert", request.toString());
                MobileRetrofitService.getInstance().deleteEventFromCamera(request.toString(), delegate);
                return;
        }
    }
}
