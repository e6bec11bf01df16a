package app.camera.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ru.sytator.mobile.sytator.custom.datetimepicker.DateTimePickerDialog;
import ru.sytator.mobile.sytator.custom.datetimepicker.WheelsData;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Результат выбора отрезка архива для скачивания: начало и конец из колёс выбора уходят в загрузку
 * экрана камеры. (Роль kind 5 из cameraui.ResultCallback.)
 */
public final class DownloadRangeCallback implements FragmentResultListener {

    public final CameraActivity activity;

    public DownloadRangeCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        WheelsData start = result.getParcelable(DateTimePickerDialog.KEY_START_DATA);
        WheelsData end = result.getParcelable(DateTimePickerDialog.KEY_END_DATA);
        if (start == null || end == null) {
            return;
        }
        // Начало и конец идут в адрес в секундах, имя файла строится по началу в миллисекундах.
        activity.startDownload(start.getTimestamp() / 1000, end.getTimestamp() / 1000, start.getTimestamp());
    }
}
