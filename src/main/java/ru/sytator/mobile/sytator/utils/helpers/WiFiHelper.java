/*
 * Adds to the base Wi-Fi wrapper a login, an exclude filter, a network chooser dialog, a gateway
 * lookup and two ways to save and join a network configuration. Instances come from the public
 * Activity constructors or from the Builder. The Builder's build uses the Activity constructor
 * when an Activity was given and the private Context constructor otherwise. A caller scans with
 * startScan, reads filtered results with getScanResults and picks one through setNetwork. It then
 * calls connectToNetwork or addWifiConfig, which read that pick from mCurrentNetwork; security is
 * worked out by substring matches on ScanResult.capabilities.
 */
package ru.sytator.mobile.sytator.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.utils.adapters.OnWiFiHandler;

public class WiFiHelper extends WiFiManager {

    /**
     * Stays null when the Builder was given only a Context; showWifiChooseDialog builds its dialog
     * and adapter on it.
     */
    private Activity mActivity;
    private Context mContext;
    private OnWiFiHandler mListener;

    /**
     * Set only by setNetwork. connectToNetwork reads its SSID and capabilities, and addWifiConfig
     * reads its capabilities when status or kind is null.
     */
    private ScanResult mCurrentNetwork;

    /**
     * Case-insensitive SSID substring; getScanResults drops every result whose SSID contains it.
     */
    private String mExcludeFilter;
    private String mLogin,
            mPassword;

    public WifiManager getmManager() {
        return mManager;
    }

    public ScanResult getmCurrentNetwork() {
        return mCurrentNetwork;
    }

    public String getmLogin() {
        return mLogin;
    }

    public String getmPassword() {
        return mPassword;
    }

    /**
     * Each shorter constructor chains to the next longer one, passing null for every argument it
     * lacks.
     */
    public WiFiHelper(Activity activity) {
        this(activity, null, null);
    }

    public WiFiHelper(Activity activity, String login, String password) {
        this(activity, login, password, null);
    }

    public WiFiHelper(Activity activity, String login, String password, String filter) {
        this(activity, login, password, filter, null);
    }

    public WiFiHelper(Activity activity, String login, String password, String filter, String excludeFilter) {
        this(activity, login, password, filter, excludeFilter, null);
    }

    /**
     * The password goes to the superclass (mPass) and is also kept in mPassword. mContext is set
     * to the Activity here.
     */
    public WiFiHelper(Activity activity, String login, String password, String filter, String excludeFilter, OnWiFiHandler listener) {
        super(activity, filter, password);
        mActivity = activity;
        mContext = activity;
        mLogin = login;
        mPassword = password;
        mExcludeFilter = excludeFilter;
        // Only a non-null listener is stored, so the field stays null until setListener is called.
        if (listener != null)
            mListener = listener;
    }

    @Override
    public void setNetwork(ScanResult selected) {
        // Calls the superclass first, so mSelectedNetwork and mCurrentNetwork hold the same
        // network after this call.
        super.setNetwork(selected);
        mCurrentNetwork = selected;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public WiFiHelper setListener(OnWiFiHandler listener) {
        mListener = listener;
        return this;
    }

    /**
     * Reached only from Builder.build when no Activity was given. It leaves mActivity null and,
     * like the superclass, fetches the system WifiManager from the application context and turns
     * Wi-Fi on if it is off.
     */
    private WiFiHelper(Context context, String login, String password, String filter, String excludeFilter, OnWiFiHandler listener) {
        super(context, filter, password);
        mActivity = null;
        mLogin = login;
        mPassword = password;
        mExcludeFilter = excludeFilter;
        if (listener != null)
            mListener = listener;
        mManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mContext = context;
        if (!mManager.isWifiEnabled())
            mManager.setWifiEnabled(true);
    }

    /**
     * Fluent setup interface returned by both builder methods; each setter returns the builder
     * itself.
     */
    public interface IBuilder {

        IBuilder setLogin(String login);

        IBuilder setListener(OnWiFiHandler listener);

        IBuilder setPassword(String password);

        IBuilder setFilter(String filter);

        IBuilder setExcludeFilter(String excludeFilter);

        WiFiHelper build();

    }

    public static IBuilder builder(Activity activity) {
        return new WiFiHelper.Builder(activity);
    }

    public static IBuilder builder(Context context) {
        return new WiFiHelper.Builder(context);
    }

    /**
     * Holds either an Activity or a Context, since each constructor sets only one; build picks the
     * WiFiHelper constructor from which one is non-null.
     */
    public static class Builder implements IBuilder {

        private String
                mLogin,
                mPassword,
                mFilter,
                mExcludeFilter;
        private Activity mActivity;
        private Context context;
        private OnWiFiHandler mListener;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public Builder(Context ctx) {
            this.context = ctx;
        }

        @Override
        public IBuilder setLogin(String login) {
            this.mLogin = login;
            return this;
        }

        @Override
        public IBuilder setListener(OnWiFiHandler listener) {
            this.mListener = listener;
            return this;
        }

        @Override
        public IBuilder setPassword(String password) {
            this.mPassword = password;
            return this;
        }

        @Override
        public IBuilder setFilter(String filter) {
            this.mFilter = filter;
            return this;
        }

        @Override
        public IBuilder setExcludeFilter(String excludeFilter) {
            this.mExcludeFilter = excludeFilter;
            return this;
        }

        @Override
        public WiFiHelper build() {
            // A non-null Activity selects the public constructor; otherwise the private Context
            // constructor is used.
            return mActivity != null ?
                    new WiFiHelper(mActivity, mLogin, mPassword, mFilter, mExcludeFilter, mListener)
                    :
                    new WiFiHelper(context, mLogin, mPassword, mFilter, mExcludeFilter, mListener);
        }

    }

    /**
     * Takes the DHCP server address of the current connection, as an int, to be the gateway.
     */
    public InetAddress getGatewayIp() throws UnknownHostException {
        return getGatewayIp(mManager.getDhcpInfo().serverAddress);
    }

    public static InetAddress getGatewayIp(int ipAddress)
            throws UnknownHostException {
        byte[] quads = new byte[4];

        // Unpacks the int low byte first: 0x0101A8C0 gives the bytes 0xC0, 0xA8, 0x01, 0x01, which
        // is 192.168.1.1.
        for (int k = 0; k < 4; k++) {
            quads[k] = (byte) ((ipAddress >> k * 8) & 0xFF);
        }

        return InetAddress.getByAddress(quads);
    }

    @Override
    public boolean startScan() {
        return this.mManager.startScan();
    }

    @Override
    public List<ScanResult> getScanResults() {

        // The list from the system manager is filtered in place with iterator.remove and that same
        // list is returned.
        List<ScanResult> results = this.mManager.getScanResults();

        // Filter by SSID if exist
        if (mFilter != null && mExcludeFilter != null)
            for (final Iterator<ScanResult> iterator = results.iterator(); iterator.hasNext(); ) {
                // With both filters set, this first pass drops only SSIDs matching neither, and
                // the two passes below then apply each filter on its own. With filter "cam" and
                // exclude "test", "home" goes here, "cam_test" survives the include pass and is
                // then removed by the exclude pass, so only names like "cam_1" remain.
                ScanResult result = iterator.next();
                if (!result.SSID.toLowerCase().contains(mFilter.toLowerCase()) &&
                        !result.SSID.toLowerCase().contains(mExcludeFilter.toLowerCase()))
                    iterator.remove();
            }

        // Keeps only SSIDs that contain mFilter, ignoring case.
        if (mFilter != null)
            for (final Iterator<ScanResult> iterator = results.iterator(); iterator.hasNext(); ) {
                ScanResult result = iterator.next();
                if (!result.SSID.toLowerCase().contains(mFilter.toLowerCase()))
                    iterator.remove();
            }

        // Then drops SSIDs that contain mExcludeFilter, so a name matching both filters is
        // removed.
        if (mExcludeFilter != null)
            for (final Iterator<ScanResult> iterator = results.iterator(); iterator.hasNext(); ) {
                ScanResult result = iterator.next();
                if (result.SSID.toLowerCase().contains(mExcludeFilter.toLowerCase()))
                    iterator.remove();
            }

        return results;
    }

    public void showWifiChooseDialog() {
        AlertDialog.Builder wifiSelector = new AlertDialog.Builder(mActivity, R.style.BaseDialogStyle);
        wifiSelector.setTitle(R.string.add_camera_wifi_net_title);
        final ArrayAdapter<String> names = new ArrayAdapter<>(mActivity, R.layout.wifi_list_item);
        // Lists every current scan result without the filters of getScanResults, with the quotes
        // stripped from each SSID.
        for (ScanResult compareResult : mManager.getScanResults()) {
            names.add(SSIDName(compareResult.SSID));
        }
        wifiSelector.setNegativeButton(android.R.string.cancel, (dialog, i) -> dialog.dismiss());
        // A tap passes the name at that position to mListener, not the ScanResult, so the caller
        // has to match the name back to a network.
        wifiSelector.setAdapter(names, (dialog, which) -> mListener.onNetworkSelected(names.getItem(which)));
        wifiSelector.show();
    }

    /**
     * Uses mCurrentNetwork, which setNetwork fills along with the superclass field mSelectedNetwork.
     */
    @Override
    public void connectToNetwork() {

        WifiConfiguration conf = new WifiConfiguration();
        // Quotes around the SSID and the keys mark them as ASCII text for WifiConfiguration.
        conf.SSID = "\"" + mCurrentNetwork.SSID + "\"";

        if (mPassword != null) {
            // WEP puts the password in key slot 0 with a 40-bit group cipher. Every other type,
            // EAP included, gets it as a pre-shared key.
            if (getSecurity(mCurrentNetwork) == SECURITY_WEP) {
                conf.wepKeys[0] = "\"" + mPassword + "\"";
                conf.wepTxKeyIndex = 0;
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            } else
                conf.preSharedKey = "\"" + mPassword + "\"";
        } else {
            // With no password the network is saved as open.
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        // Unlike the superclass, this enables the id returned by addNetwork directly instead of
        // searching the stored configurations by SSID; passing true to enableNetwork disables the
        // other networks so the device moves to this one.
        int id = this.mManager.addNetwork(conf);
        this.mManager.disconnect();
        this.mManager.enableNetwork(id, true);
        this.mManager.reconnect();

    }

    /**
     * ssid is required. When status or kind is null they are worked out from mCurrentNetwork,
     * which must then be set. mContext must be set, which every constructor does.
     */
    public void addWifiConfig(String ssid, String password, String status, String kind) {
        if (ssid == null)
            throw new IllegalArgumentException("Required parameters can not be NULL #");

        WifiConfiguration conf = new WifiConfiguration();

        // On API 23 and above the SSID is used as given, without quotes; below that it is wrapped
        // in quotes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            conf.SSID = ssid;
        else
            conf.SSID = "\"" + ssid + "\"";

        // The derived status is NONE, WEP, WPA or EAP. EAP matches none of the branches below, so
        // no key settings are added for it.
        if (status == null)
            status = getSecurityParam(mCurrentNetwork.capabilities);

        if (status.equalsIgnoreCase("WEP")) {
            // Unlike connectToNetwork, the WEP key is stored as given, without added quotes.
            conf.wepKeys[0] = password;
            conf.wepTxKeyIndex = 0;
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        } else if (status.equalsIgnoreCase("NONE"))
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        else if ("WPA".equalsIgnoreCase(status) || "WPA2".equalsIgnoreCase(status)
                || "WPA/WPA2 PSK".equalsIgnoreCase(status)) {
            // WPA
            conf.preSharedKey = "\"" + password + "\"";
            // WPA2
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            // Common
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            // TKIP and CCMP are both allowed as ciphers, and RSN and WPA both as protocols, so
            // either can be negotiated.
            conf.status = WifiConfiguration.Status.ENABLED;
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        }

        // kind is applied on top of status and can add ciphers to whichever branch ran above; a
        // derived kind is TKIP, AES, WEP or NONE.
        if (kind == null)
            kind = getSecurityDetailParam(mCurrentNetwork.capabilities);
        if (kind.equalsIgnoreCase("TKIP")) {
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        } else if (kind.equalsIgnoreCase("AES")) {
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        } else if (kind.equalsIgnoreCase("WEP")) {
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        } else if (kind.equalsIgnoreCase("NONE"))
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.NONE);

        // Fetches the system manager again from mContext instead of using mManager, then saves and
        // switches to the new network id as connectToNetwork does.
        WifiManager manager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int id = manager.addNetwork(conf);
        manager.disconnect();
        manager.enableNetwork(id, true);
        manager.reconnect();
    }

    public WifiInfo getConnection() {
        return this.mManager.getConnectionInfo();
    }

    /**
     * The loop walks the array from the end, so EAP is checked first, then WPA, then WEP; the
     * first match wins and NONE is returned when none appears. "[WPA2-PSK-CCMP][ESS]" gives WPA.
     */
    private String getSecurityParam(String capabilities) {
        String
                status = "NONE",
                sec[] = {"WEP", "WPA", "EAP"};
        int i = sec.length - 1;
        do {
            if (i < 0)
                break;
            if (capabilities.contains(sec[i])) {
                status = sec[i];
                break;
            }
            i--;
        } while (true);
        return status;
    }

    /**
     * Checks WEP, then AES, then TKIP, returning NONE when none appears. "[WPA2-PSK-CCMP+TKIP]"
     * gives TKIP, while "[WPA2-PSK-CCMP][ESS]" gives NONE since none of the three words is in it.
     */
    private String getSecurityDetailParam(String capabilities) {
        String
                kind = "NONE",
                sec[] = {"TKIP", "AES", "WEP"};
        int i = sec.length - 1;
        do {
            if (i < 0)
                break;
            if (capabilities.contains(sec[i])) {
                kind = sec[i];
                break;
            }
            i--;
        } while (true);
        return kind;
    }

    /**
     * Same values as the superclass constants, which these hide.
     */
    public static final int SECURITY_NONE = 0,
            SECURITY_WEP = 1,
            SECURITY_PSK = 2,
            SECURITY_EAP = 3;

    /**
     * WEP is checked before PSK and PSK before EAP. "[WPA2-EAP-CCMP]" gives SECURITY_EAP and
     * "[WPA-PSK-TKIP]" gives SECURITY_PSK.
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

    /**
     * True for WEP, PSK or EAP capabilities.
     */
    private boolean isNetworkSecured(ScanResult result) {
        return getSecurity(result) != SECURITY_NONE;
    }
}
