/*
 * Drives discovery and setup of a network camera through the NetSDK library and reports progress
 * to a CameraConnectFragment through the listener. setState records numbered states and posts each
 * change to the main looper. startSearch hands a FirebaseTokenTask to a background thread with a
 * main-looper TaskHandler. scheduleSearchStop starts an SDK search and arms a SearchStopTask to
 * end it after five seconds. configureCamera logs in, optionally checks that the Wi-Fi network is
 * visible, applies time and Wi-Fi settings, and retries on failure while holding this helper's
 * monitor.
 */
package app.camera;

import callbacks.HandlerCallback;
import callbacks.PostedRunnable;

import devices.DeviceDeleteCallback;

import app.device.Dispatcher;
import app.device.SetupTasks;

import tasks.FirebaseTokenTask;

import listeners.ActivityCallback;

import network.NetHandle;

import handlers.TaskHandler;

import app.addcamera.CameraConnectFragment;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDKDEV_WLAN_DEVICE_LIST_EX2;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetSdkHelper {
    public final NetHandle searchHandle;
    public final Dispatcher netSdkApi;
    public final NetHandle loginHandle;
    public final SetupTasks wlanApi;
    public final ActivityCallback listener;
    public final Handler handler;
    public final DeviceDeleteCallback stopTask;
    /**
     * Last state passed to setState; duplicate values are dropped.
     */
    public int state;
    /**
     * Count of failed configureCamera attempts, checked at the start of each call.
     */
    public int retryCount;
    /**
     * True while an SDK device search is flagged as running; SearchStopTask acts only when it is
     * set.
     */
    public boolean searching = false;
    public String cameraName;

    public NetSdkHelper(ActivityCallback callback) {
        NetHandle newhandle;
        newhandle = new NetHandle();
        newhandle.handle = 0;
        this.searchHandle = newhandle;
        this.netSdkApi = new Dispatcher(17);
        newhandle = new NetHandle();
        newhandle.handle = 0;
        this.loginHandle = newhandle;
        this.wlanApi = new SetupTasks(17);


        this.handler = new Handler(Looper.getMainLooper(), new HandlerCallback(2,this));
        this.stopTask = new DeviceDeleteCallback(24,this);
        this.listener = callback;
        // state is still 0 here, so this always records 1 and, if a listener is set, posts that
        // change.
        this.setState(null, 1);
    }

    public final void setState(DEVICE_NET_INFO_EX netInfo, int state) {
        // Repeated states are ignored, so the listener hears about a value only when it changes.
        if (this.state == state) {

        } else {
            this.state = state;
            // The notification is posted to the main looper, so setState can be called from any
            // thread.
            if (this.listener != null) {
                (new Handler(Looper.getMainLooper())).post(new PostedRunnable(this,state,netInfo,2));
            }
        }
    }

    public final void startSearch(String name) {
        this.showMessage("Начинаем поиск камеры…");
        this.cameraName = name;
        TaskHandler handler = new TaskHandler(this, Looper.getMainLooper(), 1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new FirebaseTokenTask(this,9,handler));
        // shutdown still lets the submitted task run to the end; it only refuses new tasks and
        // lets the thread exit afterwards.
        executor.shutdown();
    }

    /**
     * Both message methods cast the listener's target to CameraConnectFragment and do nothing when
     * there is no listener.
     */
    public final void showWarning(String message) {
        if (this.listener != null) {
            ((CameraConnectFragment) this.listener.target).showConnectionError(message);
        }
    }

    public final void showMessage(String message) {
        if (this.listener != null) {
            ((CameraConnectFragment) this.listener.target).showStepMessage(message);
        }
    }

    public final synchronized void scheduleSearchStop(Callback callback) {
        // The stop timer fires on its own Timer thread after 5000 ms. SearchStopTask then calls
        // callback only if searching is still true.
        this.searching = false;
        (new Timer()).schedule(new SearchStopTask(this, callback), 5000L);
        if (!this.searching) {
            this.searchHandle.startSearch(this.stopTask);
            this.searching = true;
        }

    }

    /**
     * Runs the whole setup on the calling thread and blocks it, including a 25-second wait on
     * success and a 5-second countdown before each retry. It holds this helper's monitor
     * throughout, including across the recursive retries.
     */
    public final synchronized void configureCamera(String username, String password, DEVICE_NET_INFO_EX netInfo, String wlanName, String wlanPassword, Callback callback) {
        boolean cess ;
        // With retryCount starting at 0, four failed attempts raise it to 4. The fifth call then
        // sees 4 > 3 and reports failure through callback instead of trying again.
        if (this.retryCount > 3) {
            callback.onDone();
            return;
        } else if (this.loginHandle.login(new String(netInfo.szIP).trim(), username, password)) {
            this.setState(null, 4);
            // The Wi-Fi checks run when either network value is given; when both are null, only
            // the time settings are applied.
            if (wlanName != null || wlanPassword != null) {
                this.showMessage("Получаем текущие настройки…");
                SDKDEV_WLAN_DEVICE_LIST_EX2[] wlans = new SDKDEV_WLAN_DEVICE_LIST_EX2[1];
                wlans[0] = new SDKDEV_WLAN_DEVICE_LIST_EX2();
                boolean found = false;

                // Reads the camera's WLAN list into the single preallocated element. If the read
                // fails, found stays false and the attempt is retried.
                cess = INetSDK.GetDevConfig(this.loginHandle.handle, 136, -1, wlans,
                        0, 5000);
                if (cess) {
                    SDKDEV_WLAN_DEVICE_LIST_EX2 info = wlans[0];
                    // the target network has to be visible to the camera
                    for (int i = 0; i < info.bWlanDevCount; i++) {
                        String ssid = new String(info.lstWlanDev[i].szSSID).trim();
                        // This is a substring match, so a wlanName of "Home" also accepts an SSID
                        // of "Home_5G".
                        if (ssid.contains(wlanName)){
                            found = true;
                            break;
                        }
                    }
                }

                // If the network is not seen, or the NTP or WLAN step fails, control drops to the
                // retry countdown below.
                if (found) {
                    this.showMessage("Устанавливаем часовой пояс…");

                    if (SetupTasks.applyNtpConfig(this.loginHandle.handle)) {
                            this.setState(null, 5);
                            this.showMessage("Устанавливаем логин и пароль Wi-Fi…");

                        if (SetupTasks.applyWlanConfig(loginHandle.handle, wlanName, wlanPassword)) {

                            this.setState(null, 6);
                            NetHandle netHandle = this.loginHandle;
                            long d = netHandle.handle;
                            long length = 0L;
                            // Logs out only when the handle is nonzero, and clears it only if
                            // Logout succeeds.
                            if (length != d) {
                                cess = INetSDK.Logout(netHandle.handle);
                                if (cess) {
                                    netHandle.handle = length;
                                }
                            }

                            // State 8 is held for 25 seconds before state 7 is set. The method
                            // then returns without calling callback, which is used only for
                            // failure.
                            this.setState(null, 8);

                            try {
                                Thread.sleep(25000L);
                            } catch (InterruptedException e) {
                                Log.e("NetSdkHelper", "Error completeSetup", e);
                            }

                            this.setState(null, 7);
                            return;
                        }
                    }
                }
            } else {
                // With no Wi-Fi values, the state goes from 5 straight to 8, with no WLAN step or
                // logout.
                this.showMessage("Устанавливаем часовой пояс…");

                if (SetupTasks.applyNtpConfig(this.loginHandle.handle)) {
                    this.setState(null, 5);
                    this.setState(null, 8);

                    try {
                        Thread.sleep(25000L);
                    } catch (InterruptedException e) {
                        Log.e("NetSdkHelper", "Error completeSetup", e);
                    }

                    this.setState(null, 7);
                    return;
                }
            }
        }

        // count down five seconds, then try the whole setup again
        int retries = this.retryCount;
        this.retryCount = retries + 1;
        for (retries = 1; retries <= 5; retries++) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                Log.e("NetSdkHelper", "Error countDown", e);
            }

            // The seconds shown are 4, 3, 2, 1 and 0, one per second.
            this.showMessage("Ошибка настройки камеры, повтор. " + (5- retries) + " сек…");
        }

        // The recursion depth is bounded by the retryCount check at the top.
        this.configureCamera(username, password, netInfo, wlanName, wlanPassword,callback);
    }

}
