package app.camera.listeners;

import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.utils.adapters.OnClickEventListener;

/**
 * Строки списка тревог экрана камеры: нажатие переводит архив к тревоге, кнопка скачивания
 * сохраняет её запись.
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
        // staged (delete an alert, job 33): AlertClickListener's delete with DispatchingCallback kind 4
    }
}
