/*
 * Sends setup commands to a logged-in camera through the SDK. Each method takes the handle from
 * IPLoginModule and returns false after logging the SDK error. setupWifiCameraPrefs reads the
 * networks the camera can see, setNtpConfig points its clock at the service host, and
 * setupWifiSsidAndPassword writes the home network. Byte-array fields in the SDK structures are
 * filled through copy.
 */
package ru.sytator.mobile.sytator.ui.addcamera.dahua;

import android.net.Uri;
import android.util.Log;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDKDEV_NTP_CFG;
import com.company.NetSDK.SDKDEV_WLAN_DEVICE_LIST_EX2;
import com.company.NetSDK.SDKDEV_WLAN_INFO;

import java.util.TimeZone;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/**
 * Настройки камеры через SDK после входа: сети Wi-Fi, которые она видит, сервер времени с часовым
 * поясом пользователя, домашняя сеть Wi-Fi (после неё камера перезагружается).
 */
public class SetupPrefsModule {

    /** Команды настроек SDK. */
    public static final int NTP_CONFIG = 29;
    public static final int WLAN_CONFIG = 131;
    public static final int WLAN_DEVICE_LIST = 136;

    /**
     * Standard NTP port.
     */
    private static final int NTP_PORT = 123;
    private static final int NTP_UPDATE_MINUTES = 60;
    /**
     * Wait passed to every GetDevConfig and SetDevConfig call in this class.
     */
    private static final int WAIT_TIME = 5000;

    public SetupPrefsModule() {
        DeviceSearchModule.initSdk();
    }

    /**
     * Камера должна видеть домашнюю сеть: её имя ищется (как часть имени) среди сетей, которые
     * видит камера.
     */
    public boolean setupWifiCameraPrefs(long loginHandle, String wifiSsid, String wifiPassword) {
        // The SDK fills the structure inside the array, so a one-element array is passed in and
        // read back from index 0.
        SDKDEV_WLAN_DEVICE_LIST_EX2[] wlans = new SDKDEV_WLAN_DEVICE_LIST_EX2[]{new SDKDEV_WLAN_DEVICE_LIST_EX2()};
        if (!INetSDK.GetDevConfig(loginHandle, WLAN_DEVICE_LIST, -1, wlans, 0, WAIT_TIME)) {
            Log.e("SetupPrefsModule", "GetDevConfig WLAN list Failed!" + INetSDK.GetLastError());
            return false;
        }
        SDKDEV_WLAN_DEVICE_LIST_EX2 info = wlans[0];
        // Only the first bWlanDevCount entries of lstWlanDev are valid.
        for (int i = 0; i < info.bWlanDevCount; i++) {
            // szSSID is a fixed-size byte buffer, and trim also strips its trailing zero bytes.
            // For example, the bytes of "Home" followed by zeros become "Home".
            String ssid = new String(info.lstWlanDev[i].szSSID).trim();
            // Matching is by containment: a home SSID "Home" is accepted when the camera sees
            // "Home_5G".
            if (ssid.contains(wifiSsid)) {
                return true;
            }
        }
        Log.e("SetupPrefsModule", "Camera does not see " + wifiSsid);
        return false;
    }

    /**
     * Сервер времени - сервер облака; часовой пояс - выбранный пользователем для всех камер.
     */
    public boolean setNtpConfig(long loginHandle) {
        SDKDEV_NTP_CFG ntp = new SDKDEV_NTP_CFG();
        ntp.bEnable = 1;
        // Only the host part of the service URL is used. A value with no host gives an empty
        // string.
        String host = Uri.parse(ClientBuildConfig.SERVICE_HOST).getHost();
        copy(host == null ? "" : host, ntp.szHostIp);
        ntp.nHostPort = NTP_PORT;
        ntp.nUpdateInterval = NTP_UPDATE_MINUTES;
        TimeZone zone = TimeZone.getTimeZone(PreferencesController.getInstance().getUserTimeZoneId());
        // The offset is taken for the current instant and converted to minutes, so daylight saving
        // is applied. A zone at UTC+3 gives 10800000 / 60000 = 180. An unknown zone id resolves to
        // GMT and gives 0.
        ntp.nTimeZoneMinutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        boolean result = INetSDK.SetDevConfig(loginHandle, NTP_CONFIG, -1, new SDKDEV_NTP_CFG[]{ntp}, WAIT_TIME);
        if (!result) {
            Log.e("SetupPrefsModule", "SetDevConfig NTP Failed!" + INetSDK.GetLastError());
        }
        return result;
    }

    /** Домашняя сеть и её пароль; камера переходит в неё после перезагрузки. */
    public boolean setupWifiSsidAndPassword(long loginHandle, String wifiSsid, String wifiPassword) {
        SDKDEV_WLAN_INFO wlan = new SDKDEV_WLAN_INFO();
        wlan.bEnable = 1;
        // A null SSID or password is written as an empty string instead of failing inside copy.
        copy(wifiSsid == null ? "" : wifiSsid, wlan.szSSID);
        copy(wifiPassword == null ? "" : wifiPassword, wlan.szKeys);
        boolean result = INetSDK.SetDevConfig(loginHandle, WLAN_CONFIG, -1, new SDKDEV_WLAN_INFO[]{wlan}, WAIT_TIME);
        if (!result) {
            Log.e("SetupPrefsModule", "SetDevConfig WLAN Failed!" + INetSDK.GetLastError());
        }
        return result;
    }

    private static void copy(String text, byte[] field) {
        byte[] bytes = text.getBytes();
        // Text longer than the field is cut to the field's length. For example, 40 bytes copied
        // into a 32-byte field keep only the first 32.
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, field.length));
    }
}
