/*
 * An immutable Wi-Fi network entry set once through the constructor; WifiRVAdapter shows its name
 * and strength and marks it when connected is true.
 */
package ru.sytator.mobile.sytator.utils.helpers;

/**
 * Сеть Wi-Fi, которую видит камера: имя, качество связи и подключена ли к ней камера.
 */
public class CameraNetwork {

    private final String ssId;
    /**
     * Stored as given with no range check, and shown as is in the link quality text.
     */
    private final int strength;
    private final boolean connected;

    public CameraNetwork(String ssId, int strength, boolean connected) {
        this.ssId = ssId;
        this.strength = strength;
        this.connected = connected;
    }

    public String getSsId() {
        return ssId;
    }

    public int getStrength() {
        return strength;
    }

    public boolean isConnected() {
        return connected;
    }
}
