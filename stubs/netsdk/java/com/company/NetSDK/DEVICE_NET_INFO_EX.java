/*
 * Declares only these few fields, while the SDK's own class has many more.
 */
package com.company.NetSDK;

/**
 * Stand-in for the device SDK's search answer: one device on the local network. Text fields are
 * zero-padded bytes; byInitStatus holds the password state in its low two bits (1 not initialised,
 * 2 initialised), byPwdResetWay the ways to reset the password (bit 0 phone, bit 1 e-mail).
 */
public class DEVICE_NET_INFO_EX {
    public int iIPVersion;
    public byte[] szIP = new byte[64];
    public int nPort;
    public byte[] szSerialNo = new byte[48];
    public byte[] szMac = new byte[40];
    public byte[] szDeviceType = new byte[32];
    public byte byInitStatus;
    public byte byPwdResetWay;
}
