/*
 * Handler that reruns camera setup on its looper with the values captured when it was built. Every
 * message, whatever its content, calls configureCamera with a kind-1 SetupFailedCallback. A
 * failure there therefore ends with the warning rather than another message.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.company.NetSDK.DEVICE_NET_INFO_EX;

public final class SetupHandler extends Handler {
    public final String username;
    public final String wifiPassword;
    public final String ssid;
    public final NetSdkHelper helper;
    public final DEVICE_NET_INFO_EX netInfo;
    public final String password;

    public SetupHandler(NetSdkHelper netSdkHelper, Looper looper, String username, String password, DEVICE_NET_INFO_EX netInfo, String ssid, String wifiPassword) {
        // The looper chosen here decides which thread runs configureCamera, and that thread stays
        // blocked for the whole setup.
        super(looper);
        this.helper = netSdkHelper;
        this.username = username;
        this.password = password;
        this.netInfo = netInfo;
        this.ssid = ssid;
        this.wifiPassword = wifiPassword;
    }

    @Override
    public final void handleMessage(Message message) {

        SetupFailedCallback setupFailedCallback = new SetupFailedCallback(this, 1);
        helper.configureCamera(this.username, this.password, this.netInfo, this.ssid, this.wifiPassword,setupFailedCallback);
    }
}
