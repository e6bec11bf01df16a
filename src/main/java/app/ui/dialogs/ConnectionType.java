/*
 * Connection kind with two values, Ethernet or Wi-Fi; neither constant carries data or logic.
 */
package app.ui.dialogs;

public enum ConnectionType {
    ETHERNET,
    WIFI;
}
