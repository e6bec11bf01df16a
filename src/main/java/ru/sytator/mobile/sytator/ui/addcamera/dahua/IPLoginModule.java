/*
 * Holds one SDK login session at a time. login closes any earlier session first, then stores the
 * new handle, which later setup calls read through getLoginHandle.
 */
package ru.sytator.mobile.sytator.ui.addcamera.dahua;

import android.util.Log;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;

/**
 * Вход в камеру по IP-адресу её локальным логином и паролем; ручка входа нужна для настроек.
 */
public class IPLoginModule {

    /** Порт SDK на камере. */
    public static final int DEVICE_PORT = 37777;

    private long loginHandle;

    public IPLoginModule() {
        DeviceSearchModule.initSdk();
    }

    public synchronized boolean login(String ip, String login, String password) {
        logout();
        loginHandle = INetSDK.LoginEx2(ip, DEVICE_PORT, login, password, 0, null, new NET_DEVICEINFO_Ex(), 0);
        // LoginEx2 returns 0 on failure, and the stored handle stays 0, so getLoginHandle reports
        // no session.
        if (loginHandle == 0) {
            Log.e("IPLoginModule", "LoginEx2 Failed!" + INetSDK.GetLastError());
            return false;
        }
        return true;
    }

    public synchronized long getLoginHandle() {
        return loginHandle;
    }

    public synchronized void logout() {
        // Cleared only after a successful Logout; 0 is the no-session value.
        if (loginHandle != 0 && INetSDK.Logout(loginHandle)) {
            loginHandle = 0;
        }
    }
}
