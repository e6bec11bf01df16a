/*
 * Wraps the camera SDK's LAN device search. The constructor makes sure the SDK is initialized, and
 * each instance holds at most one live search handle. Starting a new search replaces any earlier
 * one.
 */
package ru.sytator.mobile.sytator.ui.addcamera.dahua;

import android.util.Log;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.INetSDK;

import app.device.Dispatcher;

/**
 * Поиск камер в локальной сети через SDK камеры. Найденные устройства приходят в обратный вызов
 * на потоке SDK.
 */
public class DeviceSearchModule {

    /** Через сколько миллисекунд поиск без ответа считается неудачным. */
    public static final long SEARCH_ABORT_TIMEOUT = 5000L;

    /**
     * Set only when Init reports success, so a failed Init is retried by the next module
     * constructor.
     */
    private static boolean sdkInited;

    /** Ручка идущего поиска, 0 - поиска нет. */
    private long searchHandle;

    public DeviceSearchModule() {
        initSdk();
    }

    /**
     * SDK принимает вызовы только после Init; он выполняется один раз на процесс. Обрыв связи с
     * устройством пишет в журнал Dispatcher.
     */
    static synchronized void initSdk() {
        if (sdkInited) {
            return;
        }
        sdkInited = INetSDK.Init(Dispatcher.getInstance());
    }

    public synchronized void startSearchDevices(CB_fSearchDevicesCB callback) {
        stopSearchDevices();
        searchHandle = INetSDK.StartSearchDevices(callback);
        // A zero handle means the search did not start. Since the method returns nothing, the
        // caller learns of this only through the log.
        if (searchHandle == 0) {
            Log.e("DeviceSearchModule", "StartSearchDevices Failed!" + INetSDK.GetLastError());
        }
    }

    public synchronized void stopSearchDevices() {
        // The handle is cleared only when the SDK confirms the stop.
        if (searchHandle != 0 && INetSDK.StopSearchDevices(searchHandle)) {
            searchHandle = 0;
        }
    }
}
