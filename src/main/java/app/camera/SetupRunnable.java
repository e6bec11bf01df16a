/*
 * Runnable that starts camera setup with the credentials, device info and Wi-Fi values it holds.
 * It passes a kind-0 SetupFailedCallback bound to its SetupHandler, so a reported failure reaches
 * that handler as message 0 and setup runs again there.
 */
package app.camera;

import com.company.NetSDK.DEVICE_NET_INFO_EX;

public final class SetupRunnable implements Runnable {
    public final String wifiPassword;
    public final String ssid;
    public final NetSdkHelper helper;
    public final DEVICE_NET_INFO_EX netInfo;
    public final String username;
    public final String password;
    public final SetupHandler callback;

    public SetupRunnable(NetSdkHelper helper, String username, String password, DEVICE_NET_INFO_EX devinfo, String ssid, String wifiPassword, SetupHandler handler) {
        this.helper = helper;
        this.username = username;
        this.password = password;
        this.netInfo = devinfo;
        this.ssid = ssid;
        this.wifiPassword = wifiPassword;
        this.callback = handler;
    }

    @Override
    public final void run() {
        // run blocks the calling thread for the whole configureCamera call, including its sleeps
        // and retries.
        SetupFailedCallback cb = new SetupFailedCallback(callback, 0);
        this.helper.configureCamera(this.username, this.password, this.netInfo, this.ssid, this.wifiPassword,cb);
    }
}
