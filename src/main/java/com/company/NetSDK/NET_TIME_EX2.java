/*
 * Holds a device time split into long fields down to the millisecond, plus a UTC value, and turns
 * it into text in two ways.
 */
package com.company.NetSDK;

import java.io.Serializable;

/// To get or modify device time accurate to ms
public class NET_TIME_EX2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public long dwYear; // /1..9999 Year
    public long dwMonth; // /1-12
    public long dwDay; // /1-31
    public long dwHour; // /0-23
    public long dwMinute; // /0-59
    public long dwSecond; // /0-59
    public long dwMillisecond;
    public long dwUTC;

    @Override
    public String toString() {
        // Labels follow each value with no separator, so year 1 and month 2 give
        // "dwYear:1dwMonth:2...".
        return "dwYear:" + dwYear + "dwMonth:" + dwMonth + "dwDay:" + dwDay + "dwHour:" + dwHour + "dwMinute:" + dwMinute
                + "dwSecond:" + dwSecond + "dwMillisecond:" + dwMillisecond + "dwUTC:" + dwUTC;
    }

    public String toStringTime() {
        // The last colon field is dwUTC, and numbers are not zero-padded, so hour 9, minute 5,
        // second 7 and UTC 0 print as "9:5:7:0".
        return dwYear + "/" + dwMonth + "/" + dwDay + " " + dwHour + ":" + dwMinute + ":" + dwSecond + ":" + dwUTC;
    }

}
