package ru.sytator.mobile.sytator.api.pojo;

import java.util.HashMap;

import v6.b_2;

/**
 * Alarm maps keyed by a Long; START and END are the values of AlarmExternalV2.alarmEdge.
 */
public class AlarmResponse {

    public static final int START = 1;
    public static final int END = 0;

    /**
     * Event type codes matched against AlarmExternalV2.who.
     */
    public static final int MOTION = 11;
    public static final int SOUND = 6;
    public static final int HUMAN = 5;

    @b_2("alarm_external")
    public HashMap<Long, Item> alarmExternal;

    @b_2("alarm_external_v2")
    public HashMap<Long, AlarmExternalV2> alarmExternalV2;

    @b_2("nvr")
    public HashMap<Long, Integer> nvr;

    @b_2("event")
    public HashMap<Long, AlarmExternalV2> event;

    public static class Item {

        @b_2("p")
        public AlarmPayload p;

        @b_2("s")
        public Integer s;

        public static class AlarmPayload {

            @b_2("Time")
            public Long time;

            @b_2("ST")
            public Long sT;

            @b_2("Who")
            public String who;

            @b_2("RST")
            public Long rST;

            @b_2("RT")
            public Long rT;

            @b_2("Area")
            public Area area;

            public static class Area {

                @b_2("Alarm")
                public boolean alarm;

            }
        }
    }

    public static class AlarmExternalV2 {

        @b_2("r")
        public Long preTimestamp;

        @b_2("s")
        public Integer alarmEdge;

        @b_2("w")
        public Integer who;


        public String getWhoString() {
            // who is an Integer and is unboxed here, so a null value throws NullPointerException.
            switch (who) {
                case MOTION: {
                    return "motion";
                }
                // Codes 0 and 4 are also shown as motion, alongside MOTION.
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
                // Any code not listed, for example 7, shows as "system".
                default: {
                    return "system";
                }
            }

        }

    }
}
