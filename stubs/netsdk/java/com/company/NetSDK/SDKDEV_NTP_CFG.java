package com.company.NetSDK;

/**
 * Stand-in for the device SDK's time-server settings: on or off, server, port, update period in
 * minutes, and the time zone as an offset from UTC in minutes.
 */
public class SDKDEV_NTP_CFG {
    public int bEnable;
    public byte[] szHostIp = new byte[128];
    public int nHostPort;
    public int nUpdateInterval;
    public int nTimeZoneMinutes;
}
