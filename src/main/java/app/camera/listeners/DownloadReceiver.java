/*
 * Reacts to a finished system download only when its id equals the camera screen's downloadId, and
 * then shows a toast on that screen.
 */
package app.camera.listeners;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Слушает окончание загрузок системы: когда закончилась загрузка, начатая экраном камеры, экран
 * сообщает об этом. (Роль kind 4 из helpers.DownloadReceiver.)
 */
public final class DownloadReceiver extends BroadcastReceiver {

    public final CameraActivity activity;

    public DownloadReceiver(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the fallback when the intent carries no id, and the check below never treats it as
        // a match, even if downloadId also holds -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // Экран помнит только последнюю свою загрузку; чужие загрузки не трогает.
        if (id != -1L && id == activity.downloadId) {
            activity.showToast(activity.getString(ru.sytator.mobile.sytator.R.string.camera_download_finished));
        }
    }
}
