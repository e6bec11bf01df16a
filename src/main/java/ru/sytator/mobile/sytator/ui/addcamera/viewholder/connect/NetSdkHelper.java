/*
 * Drives adding a camera through the network SDK in three caller-triggered steps:
 * searchCameraForSetup finds the device by serial number, startInit creates its local account, and
 * startSetup logs in over IP, sets the time and optionally Wi-Fi, then waits out a reboot. Each
 * step runs first on a worker thread and, on failure, once more through a main-looper Handler. The
 * second failure is reported through NetSdkListener.onErrorMessage. Progress reaches the listener
 * as log text and as CameraStatus changes, which onStatusUpdated posts to the main looper. The
 * search result arrives through the SDK callback and is handed to the main thread by
 * onSearchHandler, and the caller passes that device info to the later steps.
 */
package ru.sytator.mobile.sytator.ui.addcamera.viewholder.connect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.DEVICE_NET_INFO_EX;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import ru.sytator.mobile.sytator.ui.addcamera.dahua.DeviceSearchModule;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.IPLoginModule;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.InitDevAccountModule;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.SetupPrefsModule;

/**
 * Класс взаимодействует с network sdk камеры. Реализует полный цикл добавления камеры.
 */
public class NetSdkHelper {

    /**
     * Progress states in the order the setup flow reaches them; onStatusUpdated stores the latest
     * one, and sendUserErrorMessage reports it with each error.
     */
    public enum CameraStatus {
        RESETED,
        FOUND,
        INITED,
        LOGGED_IN,
        TIME_SETUPED,
        SSID_AND_PASSWORD_SETUPED,
        SETUP_COMPLETED,
        REBOOT,
        ON_CLOUD
    }

    /**
     * Seconds completeSetup blocks between sending REBOOT and sending SETUP_COMPLETED.
     */
    public static final int REBOOT_TIME_SECONDS = 25;
    public static final int REBOOT_FOR_SERVER_TIME_SECONDS = 50;
    public static final int MAX_TRIES = 3;

    private DeviceSearchModule deviceSearchModule;
    private final InitDevAccountModule initDevAccountModule;
    private final SetupPrefsModule setupPrefsModule;
    private final IPLoginModule iPLoginModule;

    private final NetSdkListener netSdkListener;

    /**
     * True while a search is running; the timeout TimerTask reports a failure only if it is still
     * true, and onSearchHandler clears it when a match arrives, so a found camera cancels the
     * timeout's failure.
     */
    private boolean searching = false;
    /**
     * Serial number the search callback matches against; searchCameraForSetup sets it before any
     * search starts.
     */
    private String cameraSerialNumber;
    /**
     * Setup attempt counter, reset to zero in startSetup and raised after each failed attempt in
     * startSetupThread.
     */
    private int setupTries;

    /**
     * Last status passed to onStatusUpdated; it starts as RESETED from the constructor and is used
     * to drop repeated updates.
     */
    private CameraStatus status;
    //Статусы инициализации
    private final static int NOT_SUPPORTED = 0x00000000;
    private final static int NOT_INITED = 0x00000001;
    private final static int INITED_YET = 0x00000002;
    private final int UPDATE_DEVICE_SEARCH_INFOR = 0x10;
    /**
     * Runs on the main looper and receives matches posted by onSearchSuccess; stopping the search
     * and clearing searching here keeps the pending timeout from reporting a failure.
     */
    private final Handler onSearchHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == UPDATE_DEVICE_SEARCH_INFOR) {
            DEVICE_NET_INFO_EX deviceSearchInfor = (DEVICE_NET_INFO_EX) msg.obj;
            deviceSearchModule.stopSearchDevices();
            searching = false;
            sendUserLogMessage("Камера найдена");
            // Only the low two bits of byInitStatus select the case: for example 6 & 3 = 2 gives
            // INITED_YET, 5 & 3 = 1 gives NOT_INITED, and 3 matches no case and is ignored.
            switch (deviceSearchInfor.byInitStatus & 0x00000003) {
                case NOT_SUPPORTED:
                    sendUserErrorMessage("Устройство не поддерживается");
                    break;
                case NOT_INITED:
                    //Камера найдена, но еще не инициализирована
                    onStatusUpdated(CameraStatus.FOUND, deviceSearchInfor);
                    break;
                case INITED_YET:
                    sendUserLogMessage("Камера инициирована ранее");
                    onStatusUpdated(CameraStatus.INITED, deviceSearchInfor);
                    break;
                default:
                    break;
            }
        }
        return true;
    });
    /**
     * Событие при успешном обнаружении камер
     */
    private final CB_fSearchDevicesCB onSearchSuccess = deviceSearchInfor -> {
        // Serial and IP come as byte arrays from the SDK; trim drops leading and trailing
        // characters up to U+0020, which includes NUL, before comparing.
        String serialNumber = new String(deviceSearchInfor.szSerialNo).trim();
        //Local camera IP address.
        String ip = new String(deviceSearchInfor.szIP).trim();
        // Entries for other serial numbers, or whose IP text contains a slash, are dropped, so
        // only the wanted camera ends the search.
        if (!cameraSerialNumber.equals(serialNumber) || ip.contains("/")) {
            return;
        }
        // The match is handed to onSearchHandler so that it is processed on the main looper.
        Message message = onSearchHandler.obtainMessage(UPDATE_DEVICE_SEARCH_INFOR);
        message.obj = deviceSearchInfor;
        onSearchHandler.sendMessage(message);
    };

    public NetSdkHelper(NetSdkListener netSdkListener) {
        deviceSearchModule = new DeviceSearchModule();
        initDevAccountModule = new InitDevAccountModule();
        iPLoginModule = new IPLoginModule();
        setupPrefsModule = new SetupPrefsModule();
        this.netSdkListener = netSdkListener;
        // Status starts as null, so this RESETED update always passes the duplicate check and is
        // posted to a non-null listener.
        onStatusUpdated(CameraStatus.RESETED, null);
    }

    /**
     * Шаг 1. Поиск камеры в сети
     *
     * @param serialNumber серийный номер
     */
    public void searchCameraForSetup(String serialNumber) {
        sendUserLogMessage("Начинаем поиск камеры…");
        this.cameraSerialNumber = serialNumber;
        // Second attempt: handleMessage runs on the main looper and starts one more search, whose
        // timeout reports the error instead of retrying.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                startSearchThread(() -> sendUserErrorMessage("Не удалось найти камеру, попробуйте в ручном режиме"));

            }
        };
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // First attempt on a single worker thread; its timeout only signals the handler, which
        // launches the retry. shutdown lets the executor's thread end after this one task.
        executorService.execute(() -> {
            startSearchThread(() -> {
                handler.sendEmptyMessage(0);
            });
        });
        executorService.shutdown();
    }

    /**
     * Шаг 2. Инициализация камеры
     *
     * @param email      email
     * @param login      локальный логин
     * @param password   локальный пароль
     * @param deviceInfo инфо о камере из поиска
     */
    public void startInit(String email, String login, String password, DEVICE_NET_INFO_EX deviceInfo) {
        sendUserLogMessage("Инициализируем камеру…");
        // Same two-attempt pattern as the search: one worker-thread try, then one retry on the
        // main looper, which runs the retry on a new worker thread and reports the error back on
        // the main looper.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                new Thread(() -> startInitThread(deviceInfo, email, login, password,
                        () -> post(() -> sendUserErrorMessage("Камера не инициализирована. Давайте попробуем еще раз.")))).start();
            }
        };
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> startInitThread(deviceInfo, email, login, password, () -> {
            handler.sendEmptyMessage(0);
        }));
        executorService.shutdown();
    }

    /**
     * Шаг 3. Запускает настройку камеры
     *
     * @param login               локальный логин
     * @param password            локальный пароль
     * @param deviceInfo          найденное устройство
     * @param wifiSsid            название wifi
     * @param wifiPassword        пароль wifi
     */
    public void startSetup(String login, String password, DEVICE_NET_INFO_EX deviceInfo, @Nullable String wifiSsid, @Nullable String wifiPassword) {
        sendUserLogMessage("Настраиваем камеру…");
        // Both the worker attempt and the main-looper attempt below read this shared counter, so
        // it is reset only here, once per setup.
        setupTries = 0;
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Second attempt, called from handleMessage on the main looper once the worker
                // attempt has failed; its failure reports the error.
                startSetupThread(login, password, deviceInfo, wifiSsid, wifiPassword,
                        () -> sendUserErrorMessage("Не удалось настроить камеру. Давайте попробуем еще раз."));
            }
        };
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> startSetupThread(login, password, deviceInfo, wifiSsid, wifiPassword, () -> {
            handler.sendEmptyMessage(0);
        }));
        executorService.shutdown();
    }

    /**
     * Starts a search and arms a one-shot timeout of DeviceSearchModule.SEARCH_ABORT_TIMEOUT
     * milliseconds; the Timer's own thread runs the check and calls failListener only if no match
     * has cleared searching first.
     */
    private synchronized void startSearchThread(FailListener failListener) {
        // Cleared first, so the guarded start below always runs, even if an earlier search left
        // the flag set.
        searching = false;
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (searching) {
                    deviceSearchModule.stopSearchDevices();
                    searching = false;
                    failListener.onFail();
                }
            }
        }, DeviceSearchModule.SEARCH_ABORT_TIMEOUT);
        if (!searching) {
            deviceSearchModule.startSearchDevices(onSearchSuccess);
            searching = true;
        }
    }

    /**
     * Запуск инициализации
     *
     * @param deviceInfo   инфо из поиска
     * @param email        email
     * @param login        локальный логин
     * @param password     локальный пароль
     * @param failListener обработчик ошибки
     */
    private synchronized void startInitThread(DEVICE_NET_INFO_EX deviceInfo, String email, String login, String password, FailListener failListener) {
        // The account call is tried first and the IP-based call is only a fallback; failListener
        // is called only when both return false.
        if (!initDevAccountModule.initDevAccount(deviceInfo, login, password, email)) {
            // пробуем через IP
            if (!initDevAccountModule.initDevAccountByIP(deviceInfo, login, password, email)) {
                failListener.onFail();
                return;
            }
        }
        sendUserLogMessage("Камера успешно инициализирована");
        // INITED carries the same deviceInfo the caller passed in.
        onStatusUpdated(CameraStatus.INITED, deviceInfo);
    }

    /**
     * Поток настройки камеры
     *
     * @param login            локальный логин
     * @param password         локальный пароль
     * @param deviceInfo       найденное устройство
     * @param wifiSsid         название wifi
     * @param wifiPassword     пароль wifi
     * @param listener обработчик ошибки
     */
    private synchronized void startSetupThread(String login, String password, DEVICE_NET_INFO_EX deviceInfo, @Nullable String wifiSsid, @Nullable String wifiPassword, FailListener listener) {
        // The counter is reset by startSetup and is shared by both attempts it makes. With
        // MAX_TRIES 3, up to four recursive attempts run before the first failure, each separated
        // by a blocking 5-second countdown.
        if (setupTries > MAX_TRIES) {
            listener.onFail();
            return;
        }
        // The IP text from the search result is the login target.
        String ip = new String(deviceInfo.szIP).trim();
        // пробуем подключиться
        if (iPLoginModule.login(ip, login, password)) {
            onStatusUpdated(CameraStatus.LOGGED_IN, null);
            // Both null means time only; if just one of the two is null, the Wi-Fi branch runs
            // with it.
            if (wifiSsid == null && wifiPassword == null) {
                sendUserLogMessage("Устанавливаем часовой пояс…");
                // если не задан SSID и pass — то пропускаем этот шаг
                if (setupPrefsModule.setNtpConfig(iPLoginModule.getLoginHandle())) {
                    onStatusUpdated(CameraStatus.TIME_SETUPED, null);
                    completeSetup();
                    return;
                }
            } else {
                sendUserLogMessage("Получаем текущие настройки…");
                // The Wi-Fi branch runs its three SDK calls in order, each only if the one before
                // succeeded; any false falls through to the retry at the end.
                if (setupPrefsModule.setupWifiCameraPrefs(iPLoginModule.getLoginHandle(), wifiSsid, wifiPassword)) {
                    sendUserLogMessage("Устанавливаем часовой пояс…");
                    if (setupPrefsModule.setNtpConfig(iPLoginModule.getLoginHandle())) {
                        onStatusUpdated(CameraStatus.TIME_SETUPED, null);
                        sendUserLogMessage("Устанавливаем логин и пароль Wi-Fi…");
                        if (setupPrefsModule.setupWifiSsidAndPassword(iPLoginModule.getLoginHandle(), wifiSsid, wifiPassword)) {
                            onStatusUpdated(CameraStatus.SSID_AND_PASSWORD_SETUPED, null);
                            iPLoginModule.logout();
                            completeSetup();
                            return;
                        }
                    }
                }
            }
        }
        // Any failed step ends here: the counter rises, five seconds of countdown messages are
        // sent, and the method recurses on the same thread with the same arguments.
        setupTries++;
        countDown("Ошибка настройки камеры, повтор");
        startSetupThread(login, password, deviceInfo, wifiSsid, wifiPassword, listener);
    }

    /**
     * Завершаем настройку
     */
    private void completeSetup() {
        // REBOOT is sent before the sleep and SETUP_COMPLETED after it, so the listener sees both
        // states about 25 seconds apart while the calling thread is blocked.
        onStatusUpdated(CameraStatus.REBOOT, null);
        try {
            Thread.sleep(REBOOT_TIME_SECONDS * 1000L);
        } catch (InterruptedException e) {
            Log.e("NetSdkHelper", "Error completeSetup", e);
        }
        onStatusUpdated(CameraStatus.SETUP_COMPLETED, null);
    }

    private void sendUserLogMessage(String message) {
        if (netSdkListener != null) {
            netSdkListener.onMessage(message);
        }
    }

    /**
     * Attaches the current status, so the listener learns which step the flow had reached when it
     * failed.
     */
    private void sendUserErrorMessage(String message) {
        if (netSdkListener != null) {
            netSdkListener.onErrorMessage(message, status);
        }
    }

    /**
     * Событие сообщения обновления статуса регистрации
     *
     */
    private void onStatusUpdated(CameraStatus status, DEVICE_NET_INFO_EX deviceInfo) {
        // Repeating the current status sends nothing; for example, two INITED updates in a row
        // produce one onStatusChanged.
        if (this.status == status) {
            return;
        }
        this.status = status;
        if (netSdkListener != null) {
            // The callback is posted to the main looper whichever thread changed the status.
            new Handler(Looper.getMainLooper())
                    .post(() ->
                            netSdkListener.onStatusChanged(status, deviceInfo)
                    );
        }
    }

    /**
     * По-умолчанию обратный отчет 5 сек
     *
     * @param message сообщение пользователю
     */
    public void countDown(String message) {
        countDown(message, 5, null);
    }

    /**
     * Обратный отчет до нуля
     *
     * @param message         сообщение пользователю
     * @param countDownSec    сколько секунд считать
     * @param countDownListener событие окончания отсчета
     */
    public void countDown(String message, int countDownSec, CountDownListener countDownListener) {
        // Sleeps one second per step and reports the remaining seconds after each, so with 5 the
        // counts shown are 4, 3, 2, 1 and 0; zero or negative countDownSec skips the loop.
        for (int i = 1; i <= countDownSec; i++) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // An interrupt only skips the rest of that second, and counting continues.
                Log.e("NetSdkHelper", "Error countDown", e);
            }
            sendUserLogMessage(message + ". " + (countDownSec - i) + " сек…");
        }
        // The listener is optional and fires once after the last message.
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
    }

    /**
     * Callbacks for progress text, for errors with the status reached, and for status changes;
     * onStatusChanged is always delivered through the main looper.
     */
    public interface NetSdkListener {
        void onMessage(String message);

        void onErrorMessage(String message, CameraStatus status);

        void onStatusChanged(CameraStatus status, DEVICE_NET_INFO_EX deviceInfo);
    }

    public interface CountDownListener {
        void onFinish();
    }

    /**
     * Called by an attempt when it gives up; startSearchThread, startInitThread and
     * startSetupThread each take one, so the caller decides between retrying and reporting.
     */
    public interface FailListener {
        void onFail();
    }
}
