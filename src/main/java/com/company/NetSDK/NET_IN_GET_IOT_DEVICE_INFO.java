/*
 * Requests IoT device information for one device type. Up to 32 device IDs go in 128-byte rows,
 * and nCount gives the device count. The constructor assigns a new buffer to every row.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 根据设备类型获取该类型设备的物联网设备信息
 */
public class NET_IN_GET_IOT_DEVICE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[][] szDeviceIDs = new byte[32][128];// 某一类型的设备ID列表
    public int nCount; // 某一类型的设备数量

    public NET_IN_GET_IOT_DEVICE_INFO(){
    	for(int i = 0; i < szDeviceIDs.length; i ++){
    		szDeviceIDs[i] = new byte[128];
    	}
    }
}
