package ru.sytator.mobile.sytator.ui.addcamera.dahua;

import android.util.Log;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_INIT_DEVICE_ACCOUNT;
import com.company.NetSDK.NET_OUT_INIT_DEVICE_ACCOUNT;

/**
 * Инициализация новой камеры: задаёт логин и пароль камере, у которой их ещё нет, по её MAC-адресу
 * или по IP-адресу.
 */
public class InitDevAccountModule {

    public InitDevAccountModule() {
        DeviceSearchModule.initSdk();
    }

    public boolean initDevAccount(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneOrMail) {
        boolean result = INetSDK.InitDevAccount(accountOf(deviceInfo, username, password, phoneOrMail), new NET_OUT_INIT_DEVICE_ACCOUNT(), 5000, null);
        if (result) {
            Log.e("InitDevAccountModule", "InitDevAccount Succeed!");
        } else {
            Log.e("InitDevAccountModule", "InitDevAccount Failed!" + INetSDK.GetLastError());
        }
        return result;
    }

    public boolean initDevAccountByIP(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneOrMail) {
        boolean result = INetSDK.InitDevAccountByIP(accountOf(deviceInfo, username, password, phoneOrMail), new NET_OUT_INIT_DEVICE_ACCOUNT(), 5000, null, new String(deviceInfo.szIP).trim());
        if (result) {
            Log.e("InitDevAccountModule", "InitDevAccountByIP Succeed!");
        } else {
            Log.e("InitDevAccountModule", "InitDevAccountByIP Failed!" + INetSDK.GetLastError());
        }
        return result;
    }

    /**
     * Бит 1 способа сброса пароля камеры выбирает, куда идёт контакт: 0 - телефон, 1 - почта.
     */
    private static NET_IN_INIT_DEVICE_ACCOUNT accountOf(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneOrMail) {
        NET_IN_INIT_DEVICE_ACCOUNT input = new NET_IN_INIT_DEVICE_ACCOUNT();
        System.arraycopy(deviceInfo.szMac, 0, input.szMac, 0, deviceInfo.szMac.length);
        System.arraycopy(username.getBytes(), 0, input.szUserName, 0, username.getBytes().length);
        System.arraycopy(password.getBytes(), 0, input.szPwd, 0, password.getBytes().length);
        if (((deviceInfo.byPwdResetWay >> 1) & 1) == 0) {
            System.arraycopy(phoneOrMail.getBytes(), 0, input.szCellPhone, 0, phoneOrMail.getBytes().length);
        } else {
            System.arraycopy(phoneOrMail.getBytes(), 0, input.szMail, 0, phoneOrMail.getBytes().length);
        }
        input.byPwdResetWay = deviceInfo.byPwdResetWay;
        return input;
    }
}
