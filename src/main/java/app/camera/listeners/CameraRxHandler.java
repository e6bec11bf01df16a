/*
 * Two steps of one Rx chain for the camera screen. As a Function, apply stores the cloud id it
 * receives in cachedStreamUrl and returns the request for that id's cloud server address. As a
 * Consumer, accept stores the address it receives in cachedDeviceCode and then checks the
 * microphone permission. Both write straight to the activity's fields, so later code there reads
 * whatever the latest reply left.
 */
package app.camera.listeners;

import android.Manifest;

import com.karumi.dexter.Dexter;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.ui.dialogs.PermissionResponseHandler;

import ru.sytator.mobile.sytator.api.SytatorRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

/**
 * Двусторонняя связь экрана камеры: ответы облака по шагам, выбранным kind. 2 - облачный
 * идентификатор камеры: экран запоминает его и спрашивает адрес облачного сервера; 3 - адрес
 * сервера: экран запоминает его и просит разрешение на микрофон.
 */
public final class CameraRxHandler implements Function<String, ObservableSource<String>>, Consumer<String> {

    public final CameraActivity activity;
    public final int kind;

    public CameraRxHandler(CameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ObservableSource<String> apply(String cloudId) {
        // Stored before the request is made, so the field is set even if the address request
        // fails.
        activity.cachedStreamUrl = cloudId;
        return SytatorRetrofitService.getInstance().getCloudServerIpRx(cloudId);
    }

    @Override
    public void accept(String serverIp) {
        // Saved before the permission check, so the address is in place whatever the user answers.
        activity.cachedDeviceCode = serverIp;
        // С разрешением кнопка разговора начинает слушать нажатия (PermissionResponseHandler kind 3).
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.RECORD_AUDIO)
                .withListener(new PermissionResponseHandler(3, activity))
                .check();
    }
}
