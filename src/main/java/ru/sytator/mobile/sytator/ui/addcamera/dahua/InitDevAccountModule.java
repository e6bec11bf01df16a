/*
 * Thin front for the Dispatcher calls that set the first account on a found camera. It passes the
 * search result, the new credentials and a phone or mail through unchanged.
 */
package ru.sytator.mobile.sytator.ui.addcamera.dahua;

import com.company.NetSDK.DEVICE_NET_INFO_EX;

import app.device.Dispatcher;

/**
 * Инициализация новой камеры: задаёт логин и пароль камере, у которой их ещё нет, по её MAC-адресу
 * или по IP-адресу.
 */
public class InitDevAccountModule {

    /**
     * Initializes the SDK before any Dispatcher call reaches the device.
     */
    public InitDevAccountModule() {
        DeviceSearchModule.initSdk();
    }

    public boolean initDevAccount(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneOrMail) {
        return Dispatcher.initDevAccount(deviceInfo, username, password, phoneOrMail);
    }

    public boolean initDevAccountByIP(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneOrMail) {
        return Dispatcher.initDevAccountByIp(deviceInfo, username, password, phoneOrMail);
    }
}
