/*
 * A Realm-persisted alert for one camera event. It keeps nanosecond timestamps and derives
 * millisecond copies in the constructor. The primary key joins the current user's uid, the device
 * code and the start nanoseconds, so alerts for the same camera and start share a key. Read and
 * bookmark flags and the who labels are changed through setters, and getThumbUrl builds a
 * thumbnail address from STREAM_HOST.
 */
package ru.sytator.mobile.sytator.api.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

import ru.sytator.mobile.sytator.ClientBuildConfig;
import ru.sytator.mobile.sytator.api.MobileRetrofitService;

public class Alert extends RealmObject {

    @PrimaryKey
    private String uuid;
    private String cameraName;
    private String devcode;
    private long startTime;
    private long endTime;
    private long detectTime;
    private long startTimestampNano;
    private long endTimestampNano;
    private long detectTimestampNano;
    private boolean isRead;
    /**
     * New alerts start unbookmarked unless setBookmarked is called.
     */
    private boolean isBookmarked = false;
    private String who;
    private String whoTag;

    /**
     * No-argument constructor that leaves every field at its default.
     */
    public Alert() {
    }

    public Alert(String camDevcode, String cameraName, long detectTimeNano, long startTimeNano, long endTimeNano, boolean isread) {
        // For example, uid 7, devcode "abc" and start 1500000000 give "7:abc:1500000000".
        // MobileRetrofitService must already hold a uid when this runs.
        this.uuid = MobileRetrofitService.getInstance().getUid() + ":" + camDevcode + ":" + startTimeNano;
        this.devcode = camDevcode;
        this.cameraName = cameraName;
        this.isRead = isread;
        this.detectTimestampNano = detectTimeNano;
        this.startTimestampNano = startTimeNano;
        this.endTimestampNano = endTimeNano;
        // Integer division converts nanoseconds to milliseconds and truncates, so 1,234,567,890 ns
        // becomes 1234 ms.
        this.detectTime = detectTimeNano / 1000000;
        this.startTime = startTimeNano / 1000000;
        this.endTime = endTimeNano / 1000000;
    }

    public String getCameraName() {
        return cameraName;
    }

    public long getDetectTime() {
        return detectTime;
    }

    public long getDetectTimeNano() {
        return detectTimestampNano;
    }

    public String getDevcode() {
        return devcode;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEndTimeNano() {
        return endTimestampNano;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeNano() {
        return startTimestampNano;
    }

    /**
     * A null or blank devcode returns only the base thumb_alarm path. Otherwise the path gets
     * fixed 19 and 300 segments, then the devcode and the start nanoseconds, each followed by a
     * slash.
     */
    public String getThumbUrl() {
        if (devcode == null || devcode.trim().isEmpty()) {
            return ClientBuildConfig.STREAM_HOST + "v1/stream/thumb_alarm/";
        }
        return String.format(Locale.getDefault(), "%sv1/stream/thumb_alarm/19/300/%s/%d/", ClientBuildConfig.STREAM_HOST, devcode, startTimestampNano);
    }


    public String getUuid() {
        return uuid;
    }

    public String getWho() {
        return who;
    }

    public String getWhoTag() {
        return whoTag;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    /**
     * The millisecond setters leave the nanosecond fields alone, and uuid and getThumbUrl keep
     * using the original nanosecond start.
     */
    public void setDetectTime(long detectTime) {
        this.detectTime = detectTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public void setWhoTag(String whoTag) {
        this.whoTag = whoTag;
    }

    @Override
    public String toString() {
        return "Alert{" +
                "devcode= " + devcode +
                ", start_time=" + startTime +
                ", end_time=" + endTime +
                '}';
    }
}
