/*
 * Wraps the system WifiManager, fetched from the application context in the constructor, which
 * also turns Wi-Fi on if it is off. It holds an optional SSID filter and password. Callers scan,
 * read results filtered by SSID substring and pick one with setNetwork. connectToNetwork then
 * saves a configuration for that pick and switches to the stored entry with the same quoted SSID.
 * WiFiHelper extends this class and overrides scanning, filtering, selection and connection.
 */
package ru.sytator.mobile.sytator.utils.helpers;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Iterator;
import java.util.List;

public class WiFiManager {

    /**
     * Set by setNetwork; connectToNetwork reads its SSID and capabilities, so it must be set
     * first.
     */
    protected ScanResult mSelectedNetwork;
    protected WifiManager mManager;
    protected String mFilter;
    /**
     * When null, connectToNetwork saves the network as open.
     */
    protected String mPass;

    public WiFiManager(Context context, String filter) {
        this(context, filter, null);
    }

    public WiFiManager(Context context, String filter, String pass) {
        mManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!mManager.isWifiEnabled())
            mManager.setWifiEnabled(true);
        mFilter = filter;
        mPass = pass;
    }

    public WifiManager getManager() {
        return mManager;
    }

    public WifiInfo getInfo() {
        return mManager.getConnectionInfo();
    }

    public String getSSID() {
        return SSIDName(getInfo().getSSID());
    }

    /**
     * Removes every double quote, so the quoted form "Home" becomes Home.
     */
    public String SSIDName(String SSID) {
        return SSID.replace("\"", "");
    }

    public ScanResult getSelectedNetwork() {
        return mSelectedNetwork;
    }

    public String getPassword() {
        return mPass;
    }

    public boolean startScan() {
        return mManager.startScan();
    }

    public List<ScanResult> getScanResults() {

        // The system list is filtered in place and returned; with a null filter it comes back
        // unchanged.
        List<ScanResult> results = mManager.getScanResults();

        // Filter by SSID if exist
        if (mFilter != null) {

            for (final Iterator<ScanResult> iterator = results.iterator(); iterator.hasNext(); ) {
                ScanResult result = iterator.next();
                if (!result.SSID.toLowerCase().contains(mFilter.toLowerCase()))
                    iterator.remove();
            }

        }

        return results;
    }

    public void setNetwork(ScanResult selected) {
        mSelectedNetwork = selected;
    }

    public void connectToNetwork() {
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = "\"" + mSelectedNetwork.SSID + "\"";
        // For WEP networks the password goes in key slot 0; for every other type it becomes the
        // pre-shared key.
        if (mPass != null) {
            if (getSecurity(mSelectedNetwork) != SECURITY_WEP)
                conf.preSharedKey = "\"" + mPass + "\"";
            else {
                conf.wepKeys[0] = "\"" + mPass + "\"";
                conf.wepTxKeyIndex = 0;
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            }
        } else {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        // The id returned here is not used; the stored entry is found by SSID below instead.
        mManager.addNetwork(conf);
        // Connect to the stored configuration matching the selected SSID
        List<WifiConfiguration> list = mManager.getConfiguredNetworks();
        // getConfiguredNetworks may return null, in which case nothing is connected. The first
        // entry with a matching SSID is used, which may be an older stored profile.
        if (list == null)
            return;
        for (WifiConfiguration i : list) {
            if (i.SSID != null && i.SSID.equals("\"" + mSelectedNetwork.SSID + "\"")) {
                mManager.disconnect();
                mManager.enableNetwork(i.networkId, true);
                mManager.reconnect();

                break;
            }
        }
    }

    public static final int SECURITY_NONE = 0,
            SECURITY_WEP = 1,
            SECURITY_PSK = 2,
            SECURITY_EAP = 3;

    /**
     * WEP is checked first, then PSK, then EAP; any other capabilities give SECURITY_NONE.
     */
    private int getSecurity(ScanResult result) {
        if (result.capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (result.capabilities.contains("PSK")) {
            return SECURITY_PSK;
        } else if (result.capabilities.contains("EAP")) {
            return SECURITY_EAP;

        }
        return SECURITY_NONE;
    }

    private boolean isNetworkSecured(ScanResult result) {
        return getSecurity(result) != SECURITY_NONE;
    }
}
