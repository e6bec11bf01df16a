/*
 * Finishes a single-alert deletion started from the camera screen. The progress dialog always
 * closes. An error shows a toast. Success deletes the alert from the alerts database by uuid and
 * then removes it from the screen's alert list on the main thread.
 */
package app.camera.listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.utils.adapters.CameraAlertListAdapter;
import ru.sytator.mobile.sytator.utils.db.AlertsDB;
import ru.sytator.mobile.sytator.utils.db.Db;

/**
 * Ответ сервера на удаление одного события с экрана камеры: закрывает диалог ожидания, при успехе
 * убирает событие из базы и из списка экрана, при ошибке сообщает о ней. (Роль kind 4 из корзины
 * notifications.DispatchingCallback, которую собрать нельзя.)
 */
public final class DeleteAlertCallback implements MobileRetrofitService.OnMobileRestHandler.OnStringCallback {

    public final CameraActivity activity;
    public final AlertDialog dialog;
    public final Alert alert;

    public DeleteAlertCallback(CameraActivity activity, AlertDialog dialog, Alert alert) {
        this.activity = activity;
        this.dialog = dialog;
        this.alert = alert;
    }

    @Override
    public void onCallback(RestState restState, String str) {
        // The dialog closes before the switch, so every state removes it, including states the
        // switch does not handle.
        dialog.dismiss();
        switch (restState) {
            case ERROR: {
                activity.showToast(activity.getString(2131951805));
                break;
            }
            case SUCCESS: {
                // The database work runs on whatever thread delivers the reply; only the adapter
                // change is posted to the main thread.
                AlertsDB.Transaction editor = Db.getAlertsDB().beginTransaction();
                editor.removeByUuid(alert.getUuid());
                editor.commit();
                // Список экрана обновляется в главном потоке.
                new Handler(Looper.getMainLooper()).post(() -> {
                    CameraAlertListAdapter adapter = activity.alertAdapter;
                    // alertAdapter is read when the posted task runs, and the null check covers a
                    // screen that has no list adapter at that moment.
                    if (adapter != null) {
                        adapter.removeItem(alert);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
