/*
 * Routes clicks from the camera screen's alert list to CameraActivity. A row click seeks the
 * archive. Download goes straight to downloadAlert when permission is held, or otherwise through a
 * permission request. Delete builds an attention_list request and hands the reply, the progress
 * dialog and the alert to DeleteAlertCallback. Demo accounts are stopped before any dialog is
 * shown or request made.
 */
package app.camera.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.utils.adapters.OnClickEventListener;

/**
 * Строки списка тревог экрана камеры: нажатие переводит архив к тревоге, кнопка скачивания
 * сохраняет её запись, кнопка удаления удаляет её на сервере.
 */
public final class AlertRowListener implements OnClickEventListener {

    public final CameraActivity activity;

    public AlertRowListener(CameraActivity activity) {
        this.activity = activity;
    }

    /**
     * The list gives the alert's index in the ruler's order (it shows the alerts newest first).
     */
    @Override
    public void onClick(int index) {
        CameraActivity.seekToIndex(activity, index);
    }

    @Override
    public void onDownloadClick(Alert alert) {
        // Without storage permission, downloading goes through the permission request first.
        if (CameraActivity.hasStoragePermission(activity)) {
            activity.downloadAlert(alert);
        } else {
            CameraActivity.requestDownload(activity, alert);
        }
    }

    @Override
    public void onDeleteClick(Alert alert) {
        // Demo accounts only get a toast and never reach the server.
        if (MobileRetrofitService.getInstance().isDemo()) {
            activity.showToast(activity.getString(2131952125));
            return;
        }
        // For one alert of camera X the request body is {"attention_list":{"X":[[d,e]]}}, where d
        // and e are its detect and end times in nanoseconds.
        HashMap<String, ArrayList<Alert>> hashMap = new HashMap<>();
        ArrayList<Alert> arrayList = new ArrayList<>();
        arrayList.add(alert);
        // The request is keyed by device code, each holding one list; here it is always a single
        // alert.
        hashMap.put(alert.getDevcode(), arrayList);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2132017458);
        builder.setCustomTitle(View.inflate(activity, 2131558506, null));
        AlertDialog dialog = builder.create();
        // The dialog is shown before the request and handed to the callback with the alert.
        dialog.show();
        // The callback gets the dialog so it can close it on every reply, and the alert so it can
        // remove it by uuid and from the screen's list.
        DeleteAlertCallback delegate = new DeleteAlertCallback(activity, dialog, alert);
        JsonObject attentionByDevice = new JsonObject();
        for (Map.Entry<String, ArrayList<Alert>> entry : hashMap.entrySet()) {
            JsonArray ranges = new JsonArray();
            for (Alert alert2 : entry.getValue()) {
                // Each range holds detect time then end time in nanoseconds.
                JsonArray range = new JsonArray();
                range.add(alert2.getDetectTimeNano());
                range.add(alert2.getEndTimeNano());
                ranges.add(range);
            }
            attentionByDevice.add(entry.getKey(), ranges);
        }
        JsonObject request = new JsonObject();
        request.add("attention_list", attentionByDevice);
        Log.e("DeleteAlert", request.toString());
        // The request goes out as a JSON string. The screen's list and the database change only in
        // the callback, once the server answers.
        MobileRetrofitService.getInstance().deleteEventFromCamera(request.toString(), delegate);
    }
}
