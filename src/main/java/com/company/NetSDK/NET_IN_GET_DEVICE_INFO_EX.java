/*
 * Requests extended information for devices of one type, with up to 32 device IDs in fixed
 * 128-byte rows. The constructor assigns a new 128-byte buffer to every row, and nCount is the
 * device count.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_DEVICE_INFO_EX implements Serializable {
    private static final long serialVersionUID = 1L;

    public int          nCount;                                                 // 某一类型的设备数量
    public byte[][]     szDeviceIDs           = new byte[32][128];   // 某一类型的设备ID列表
	public NET_IN_GET_DEVICE_INFO_EX() {
    	for(int i = 0; i < szDeviceIDs.length; i++){
    		szDeviceIDs[i] = new byte[128];
    	}
    }
}
