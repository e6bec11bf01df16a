/*
 * A Gson-mapped camera record from the API that Android can also flatten into a Parcel to pass
 * between components. Most flags arrive as strings and are read as booleans only when equal to
 * "1". Derived helpers parse the RTSP `url` into credentials, serial and an HTTP base address, and
 * build poster and thumbnail links from `ClientBuildConfig.STREAM_HOST` plus `devcode`.
 * `getSerial` falls back to that URL parse when the mapped serial is empty. `writeToParcel` and
 * the `Parcel` constructor must handle the same fields in the same order.
 */
package ru.sytator.mobile.sytator.api.pojo;

import ru.sytator.mobile.sytator.ClientBuildConfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CameraInfo implements Parcelable {
    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the `Parcel`
     * constructor, so the read order there is the one that matters.
     */
    public static final Creator<CameraInfo> CREATOR = new Creator<CameraInfo>() {
        @Override
        public CameraInfo createFromParcel(Parcel in) {
            return new CameraInfo(in);
        }

        @Override
        public CameraInfo[] newArray(int size) {
            return new CameraInfo[size];
        }
    };
    /**
     * Appended as the last path segment of both the poster and the thumbnail URL.
     */
    @SerializedName("devcode")
    public String devcode;

    @SerializedName("userid")
    public String userId;
    /**
     * The private fields below are reached only through getters, `toString` and the parcel
     * methods, so they are the ones Gson or the Parcel constructor must fill.
     */
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("stream_type")
    private String streamType;
    @SerializedName("url")
    private String url;
    @SerializedName("name")
    public String name;
    /**
     * Compared with "1" by `isPTZEnable`; any other value, including null, means no PTZ.
     */
    @SerializedName("pzt")
    private String pzt;
    @SerializedName("pzt_port")
    private String pztPort;
    @SerializedName("pzt_url")
    public String pztUrl;


    @SerializedName("sound")
    public String sound;
    @SerializedName("url2")
    public String url2;
    @SerializedName("radio")
    public String radio;
    /**
     * Bound from the JSON key `dahua_serial`. When it is null or empty, `getSerial` derives a
     * serial from `url`, but `isImouCamera` tests this raw field only.
     */
    @SerializedName("dahua_serial")
    public String serial;
    /**
     * `isCameraOffline` treats every value other than 1 as offline, including the default 0 when
     * the key is missing.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("storage_server")
    public String storageServer;
    @SerializedName("tariff_active")
    public int tariffActive;
    @SerializedName("primary_res")
    public String primaryRes;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_name")
    public String groupName;

    @SerializedName("tariff_id")
    public String tariffId;

    @SerializedName("current_tariff_id")
    public String currentTariffId;

    @SerializedName("dvr_limit")
    public String dvrLimit;

    @SerializedName("send_push_alarm")
    public String sendPushAlarm;

    @SerializedName("send_push_status")
    public String sendPushStatus;

    @SerializedName("cloud_sync")
    public String cloudSync;

    @SerializedName("alarm_filter")
    public String alarmFilter;

    @SerializedName("storage_domain")
    public String storageDomain;

    @SerializedName("secondary_res")
    public String secondaryRes;

    @SerializedName("stream_info")
    public String streamInfo;

    @SerializedName("proxy_domain")
    public String proxyDomain;
    @SerializedName("cam_type")
    public int camType;

    @SerializedName("tariff_arch_depth")
    public int tariffArchDepth;

    /**
     * Starts as an empty map so the Parcel constructor can `put` into it directly; field
     * initializers run before the constructor body.
     */
    @SerializedName("permissions")
    public Map<String, String> permissions = new HashMap<>();

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("address")
    public String address;

    @SerializedName("smart_detection")
    public String smartDetection;



    /**
     * A no-arg constructor lets Gson create instances through it, so field initializers such as
     * the empty `permissions` map still run.
     */
    public CameraInfo() {
    }


    public String getAddress() {
         return address;
    }

    public String getAlarmFilter() {
        return alarmFilter;
    }

    public int getCamType() {
        return camType;
    }

    /**
     * Holds the pieces `getCameraData` extracts from an RTSP URL; any field can stay null when
     * that part is missing.
     */
    public static class CameraUrlData{
        public String serial;
        public String login;
        public String pass;
        public String url;
    }

    public CameraUrlData getCameraData() {
        if (url == null || url.isEmpty()){
            return null;
        }
        CameraUrlData urlData = new CameraUrlData();
        String tempUrl = "";
        if (url.contains("rtsp://")){
            tempUrl = url.replace("rtsp://", "");
        }
        // A URL without `@` also gives -1 here, so credentials are required for a non-null result.
        int index = tempUrl.indexOf("@");
        try {
            // Авторизационные данные
            String authData = tempUrl.substring(0, index);
            String[] authParts = authData.split(":");
            // Login and pass are set only when the credentials contain a colon; with more than one
            // colon, anything after the second part is dropped.
            if (authParts.length > 1){
                urlData.login = authParts[0];
                urlData.pass = authParts[1];
            }

            // The first slash ends `host:port` and starts the serial segment; a second slash, if
            // present, ends the serial.
            index = tempUrl.indexOf("/");
            int endIndex = tempUrl.indexOf("/", index + 1);
            String hostPort = tempUrl.substring(tempUrl.indexOf("@") + 1, index);
            // With no slash after the serial, the serial runs to the end of the string.
            if (endIndex < 0) {
                urlData.serial = tempUrl.substring(index + 1);
            } else {
                urlData.serial = tempUrl.substring(index + 1, endIndex);
            }

            // Хост и порт
            String[] hostAndPort = hostPort.split(":");

            // Формируем окончательный URL
            urlData.url = String.format(Locale.getDefault(), "http://%s/tcp/%s/cgi-bin/", hostAndPort[0], urlData.serial);

            return urlData;
        } catch (Exception e) {
            return null;
        }
    }

    public String getCloudSync() {
        return cloudSync;
    }

    public String getCurrentTariffId() {
        return currentTariffId;
    }

    public String getDevcode() {
        return devcode;
    }

    /**
     * A missing or empty limit is reported as the string "0", so callers never get null here.
     */
    public String getDvrLimit() {
        if (dvrLimit==null || dvrLimit.isEmpty()){
            return "0";
        }
        return dvrLimit;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getPermissions() {
        return permissions;
    }

    /**
     * The `deep` query parameter is the current time in milliseconds, so each call produces a
     * different URL and a cached earlier poster is not reused. `STREAM_HOST` must end with a
     * slash, because the path is appended directly.
     */
    public String getPosterURL() {
        String domain = ClientBuildConfig.STREAM_HOST;
        return domain + "v1/stream/poster/1/" + devcode + "?deep=" + System.currentTimeMillis();
    }

    public String getProxyDomain() {
        return proxyDomain;
    }

    public String getRadio() {
        return radio;
    }

    public String getSecondaryRes() {
        return secondaryRes;
    }

    public String getSendPushAlarm() {
        return sendPushAlarm;
    }

    public String getSendPushStatus() {
        return sendPushStatus;
    }

    /**
     * When the mapped serial is null or empty, the serial is taken from the parsed `url`. If that
     * parse returns null, the original null or empty value is returned unchanged.
     */
    public String getSerial() {
        if (serial==null || serial.isEmpty()){
            CameraUrlData data = getCameraData();
            return data == null ? serial : data.serial;
        }
        return serial;
    }

    /**
     * Maps null to an empty string; any other value is returned unchanged.
     */
    public String getSmartDetection() {
       if (smartDetection == null){
            return "";
        }
        return smartDetection;
    }

    public String getSound() {
        return sound;
    }

    /**
     * Boxes the primitive `status`, so the result is never null.
     */
    public Integer getStatus() {
        return status;
    }

    public String getStorageDomain() {
        return storageDomain;
    }

    public String getStorageServer() {
        return storageServer;
    }

    public String getStreamInfo() {
        return streamInfo;
    }

    public String getStreamType() {
        return streamType;
    }

    public int getTariffArchDepth() {
        return tariffArchDepth;
    }

    public String getTariffId() {
        return tariffId;
    }

    /**
     * Unlike the poster URL, this one has no time parameter, so repeated calls for the same camera
     * give the same URL.
     */
    public String getThumbURL() {
        String domain = ClientBuildConfig.STREAM_HOST;
        return domain + "v1/stream/thumb/1/0.2/" + devcode;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Maps null to an empty string.
     */
    public String getUrl2() {
        if (url2==null){
            return "";
        }
        return url2;
    }

    /**
     * True when any one of these holds: `streamType` is "4", `tariffId` is "7", or
     * `smartDetection` is "1". The checks run in that order, and a null field just moves on to the
     * next check.
     */
    public boolean hasAlerts() {
        if (streamType != null) {
            if (streamType.equals("4")) {
                return true;
            }
        }
        if (tariffId != null) {
            if (tariffId.equals("7")) {
                return true;
            }
        }

        if (smartDetection != null) {
            return smartDetection.equals("1");
        }

        return false;

    }

    /**
     * Every value except "2" counts as having an archive. `currentTariffId` must not be null,
     * because `equals` is called on it.
     */
    public boolean hasTariffWithArchive(){
       return !currentTariffId.equals("2");
    }

    /**
     * Only a status of exactly 1 counts as online.
     */
    public boolean isCameraOffline() {
        return status != 1;
    }

    /**
     * A null or empty `primaryRes` counts as a discount tariff. Otherwise the result depends on
     * whether the text contains "720": "1280x720" gives true and "1920x1080" gives false.
     */
    public boolean isDiscountTariff(){
        if (primaryRes != null) {
            if (!primaryRes.isEmpty()) {
                return primaryRes.contains("720");
            }
        }
        return true;

    }

    /**
     * Tests the raw `serial` field only, without the `url` fallback that `getSerial` uses.
     */
    public boolean isImouCamera(){
        if (serial == null || serial.isEmpty()){
            return false;
        } else{
            return true;
        }
    }

    public boolean isPTZEnable() {
        if (pzt != null) {
            return pzt.equals("1");
        }
        return false;
    }

    /**
     * Only the exact string "1" enables radio; null and any other text give false.
     */
    public boolean isRadioEnabled(){
        if (radio!=null){
            return radio.equals("1");
        }
        return false;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because the parcel carries only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CameraInfo{" +
                "devcode='" + devcode + '\'' +
                ", userId='" + userId + '\'' +
                ", timezone='" + timezone + '\'' +
                ", streamType='" + streamType + '\'' +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", pzt='" + pzt + '\'' +
                ", pztPort='" + pztPort + '\'' +
                ", pztUrl='" + pztUrl + '\'' +
                ", sound =" + sound +
                ", url2='" + url2 + '\'' +
                ", radio='" + radio + '\'' +
                ", serial='" + serial + '\'' +
                ", status=" + status +
                ", storageServer='" + storageServer + '\'' +
                ", tariffActive='" + tariffActive + '\'' +
                ", primaryRes='" + primaryRes + '\'' +
                '}';
    }

    /**
     * Writes in a fixed order that the `Parcel` constructor reads back field by field. Inserting,
     * removing or reordering a write here without the matching read there shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(devcode);
        dest.writeString(userId);
        dest.writeString(timezone);
        dest.writeString(streamType);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(pzt);
        dest.writeString(pztPort);
        dest.writeString(pztUrl);
        dest.writeString(sound);
        dest.writeString(url2);
        dest.writeString(radio);
        dest.writeString(serial);
        dest.writeInt(status);
        dest.writeString(storageServer);
        dest.writeInt(tariffActive);
        dest.writeString(primaryRes);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(tariffId);
        dest.writeString(currentTariffId);
        dest.writeString(dvrLimit);
        dest.writeString(sendPushAlarm);
        dest.writeString(sendPushStatus);
        dest.writeString(cloudSync);
        dest.writeString(alarmFilter);
        dest.writeString(storageDomain);
        dest.writeString(secondaryRes);
        dest.writeString(streamInfo);
        dest.writeString(proxyDomain);
        dest.writeInt(camType);
        dest.writeInt(tariffArchDepth);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
        dest.writeString(smartDetection);
        // The map is written as its size followed by alternating keys and values; the reader uses
        // that count to know how many pairs follow.
        dest.writeInt(permissions.size());
        for (Map.Entry<String, String> entry : permissions.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

    }

    /**
     * Reads in exactly the order `writeToParcel` wrote.
     */
    public CameraInfo(Parcel in) {
        devcode = in.readString();
        userId = in.readString();
        timezone = in.readString();
        streamType = in.readString();
        url = in.readString();
        name = in.readString();
        pzt = in.readString();
        pztPort = in.readString();
        pztUrl = in.readString();
        sound = in.readString();
        url2 = in.readString();
        radio = in.readString();
        serial = in.readString();
        status = in.readInt();
        storageServer = in.readString();
        tariffActive = in.readInt();
        primaryRes = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        tariffId = in.readString();
        currentTariffId = in.readString();
        dvrLimit = in.readString();
        sendPushAlarm = in.readString();
        sendPushStatus = in.readString();
        cloudSync = in.readString();
        alarmFilter = in.readString();
        storageDomain = in.readString();
        secondaryRes = in.readString();
        streamInfo = in.readString();
        proxyDomain = in.readString();
        camType = in.readInt();
        tariffArchDepth = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        smartDetection = in.readString();
        // Restores `permissions` from the count and the key/value pairs. A repeated key would
        // overwrite the earlier value.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            permissions.put(key, value);
        }
    }
}
