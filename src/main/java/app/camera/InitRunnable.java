/*
 * Runnable that sets up a camera's device account and reports the result through NetSdkHelper or
 * an InitFailedHandler. It first tries Dispatcher.initDevAccount and, if that returns false,
 * initDevAccountByIp with the same values. Either success shows a message and sets state 3, while
 * two failures send empty message 0 to the handler.
 */
package app.camera;

import app.device.Dispatcher;

import com.company.NetSDK.DEVICE_NET_INFO_EX;

public final class InitRunnable implements Runnable {
    public final NetSdkHelper helper;
    public final DEVICE_NET_INFO_EX netInfo;
    public final String username;
    public final String password;
    public final String serial;
    public final InitFailedHandler handler;

    public InitRunnable(NetSdkHelper helper, DEVICE_NET_INFO_EX netInfo, String username, String password, String serial, InitFailedHandler handler) {
        this.helper = helper;
        this.netInfo = netInfo;
        this.username = username;
        this.password = password;
        this.serial = serial;
        this.handler = handler;
    }

    @Override
    public final void run() {
        NetSdkHelper helper = this.helper;
        DEVICE_NET_INFO_EX netInfo = this.netInfo;
        String username = this.username;
        String password = this.password;
        String serial = this.serial;
        InitFailedHandler handler = this.handler;
        // Locking the helper shares its monitor with configureCamera and scheduleSearchStop, so
        // initialization never overlaps either of them.
        synchronized (helper) {
            // After netInfo the arguments run password, serial, username, which differs from the
            // constructor's order.
            if (Dispatcher.initDevAccount(netInfo, password, serial, username)) {
                helper.showMessage("Камера успешно инициализирована");
                helper.setState(netInfo, 3);
            } else if (Dispatcher.initDevAccountByIp(netInfo, password, serial, username)) {
                helper.showMessage("Камера успешно инициализирована");
                helper.setState(netInfo, 3);
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }
}
