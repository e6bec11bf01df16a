/*
 * Connects through the system WifiManager's saved-network calls, then checks the current SSID
 * every half second on the main looper until it matches or 30 seconds have passed. Connection
 * results always arrive through posts to the main thread. Disconnect results are given at once,
 * within the disconnect call.
 */
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;

/**
 * Stand-in for the WifiUtils library (io.github.thanosfisherman.wifiutils, not served by the
 * registry), with the members the app calls, over the system WifiManager:
 * {@code withContext(c).connectWith(ssid, pass).onConnectionResult(l).start()} adds the network
 * (WPA key), enables it and waits until the phone is on it (success) or the time is out (failed);
 * {@code isWifiConnected(ssid)} tells whether the phone is on that network;
 * {@code disconnect(l)} leaves the current network.
 */
public final class WifiUtils {

    /** How long connectWith waits for the phone to join the network. */
    public static final long CONNECT_TIMEOUT_MS = 30_000L;
    private static final long POLL_MS = 500L;

    private final WifiManager wifiManager;
    private String ssid;
    private String password;
    private ConnectionSuccessListener connectionListener;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public WifiUtils connectWith(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        return this;
    }

    public WifiUtils onConnectionResult(ConnectionSuccessListener listener) {
        this.connectionListener = listener;
        return this;
    }

    /** The phone is on the network ssid (quotes of the system's SSID ignored). */
    public boolean isWifiConnected(String ssid) {
        if (ssid == null || wifiManager == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && info.getSSID() != null && ssid.equals(info.getSSID().replace("\"", ""));
    }

    public void start() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (wifiManager == null) {
            handler.post(() -> fail(ConnectionErrorCode.COULD_NOT_ENABLE_WIFI));
            return;
        }
        if (!wifiManager.isWifiEnabled() && !wifiManager.setWifiEnabled(true)) {
            handler.post(() -> fail(ConnectionErrorCode.COULD_NOT_ENABLE_WIFI));
            return;
        }
        if (isWifiConnected(ssid)) {
            handler.post(this::succeed);
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        // Apps targeting Android 10 or later always get -1 from addNetwork, so there this path
        // ends in COULD_NOT_CONNECT; the library connects through a network specifier on those
        // versions instead.
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            handler.post(() -> fail(ConnectionErrorCode.COULD_NOT_CONNECT));
            return;
        }
        wifiManager.reconnect();
        long deadline = SystemClock.uptimeMillis() + CONNECT_TIMEOUT_MS;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isWifiConnected(ssid)) {
                    succeed();
                } else if (SystemClock.uptimeMillis() >= deadline) {
                    fail(ConnectionErrorCode.TIMEOUT_OCCURRED);
                } else {
                    handler.postDelayed(this, POLL_MS);
                }
            }
        }, POLL_MS);
    }

    public void disconnect(DisconnectionSuccessListener listener) {
        if (wifiManager == null) {
            listener.failed(DisconnectionErrorCode.COULD_NOT_GET_WIFI_MANAGER);
        } else if (wifiManager.disconnect()) {
            listener.success();
        } else {
            listener.failed(DisconnectionErrorCode.COULD_NOT_DISCONNECT);
        }
    }

    private void succeed() {
        if (connectionListener != null) {
            connectionListener.success();
        }
    }

    private void fail(ConnectionErrorCode code) {
        if (connectionListener != null) {
            connectionListener.failed(code);
        }
    }
}
