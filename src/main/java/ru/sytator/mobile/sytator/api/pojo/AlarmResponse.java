/*
 * Gson target for the nvrmap alarm response, holding four maps whose JSON object keys Gson parses
 * into Long. Entries carry either a nested payload (Item) or compact r/s/w fields
 * (AlarmExternalV2). getWhoString turns the numeric w code into a text label.
 */
package ru.sytator.mobile.sytator.api.pojo;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class AlarmResponse {

    public static final int START = 1;
    public static final int END = 0;

    /**
     * Event-type codes for the w field; getWhoString compares who against them.
     */
    public static final int MOTION = 11;
    public static final int SOUND = 6;
    public static final int HUMAN = 5;

    @SerializedName("alarm_external")
    public HashMap<Long, Item> alarmExternal;

    @SerializedName("alarm_external_v2")
    public HashMap<Long, AlarmExternalV2> alarmExternalV2;

    /**
     * Maps each Long key straight to an Integer value, with no nested object.
     */
    @SerializedName("nvr")
    public HashMap<Long, Integer> nvr;

    @SerializedName("event")
    public HashMap<Long, AlarmExternalV2> event;

    public static class Item {

        @SerializedName("p")
        public AlarmPayload p;

        @SerializedName("s")
        public Integer s;

        public static class AlarmPayload {

            @SerializedName("Time")
            public Long time;

            @SerializedName("ST")
            public Long sT;

            @SerializedName("Who")
            public String who;

            @SerializedName("RST")
            public Long rST;

            @SerializedName("RT")
            public Long rT;

            @SerializedName("Area")
            public Area area;

            public static class Area {

                @SerializedName("Alarm")
                public boolean alarm;

            }
        }
    }

    public static class AlarmExternalV2 {

        @SerializedName("r")
        public Long preTimestamp;

        @SerializedName("s")
        public Integer alarmEdge;

        @SerializedName("w")
        public Integer who;


        /**
         * Codes 11, 0 and 4 give "motion", 6 gives "sound", 5 gives "human" and any other code
         * gives "system"; for example, w = 4 yields "motion". Because who is an Integer unboxed by
         * the switch, a null who throws NullPointerException.
         */
        public String getWhoString() {
            switch (who) {
                case MOTION: {
                    return "motion";
                }
                case 0:
                case 4: {
                    return "motion";
                }
                case SOUND: {
                    return "sound";
                }
                case HUMAN: {
                    return "human";
                }
                default: {
                    return "system";
                }
            }

        }

    }
}
