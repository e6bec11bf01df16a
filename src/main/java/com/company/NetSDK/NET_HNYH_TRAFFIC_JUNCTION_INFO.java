/*
 * Serializable vehicle statistics record: a vehicle count, an event type code, and fixed-size byte
 * buffers for extra information and the camera channel and device IDs.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 车辆统计信息
 */
public class NET_HNYH_TRAFFIC_JUNCTION_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nVehicleNum;                                                //车辆数量
    public int nEventType;                                                 //事件类型
    /**
     * Buffers are allocated at construction, so a fresh instance holds zeroed arrays rather than
     * nulls.
     */
    public byte[] szExtraInfo = new byte[256];                             //附加信息
    public byte[] szCameraChannelId = new byte[64];                        //摄像机通道id
    public byte[] szCameraDeviceId = new byte[64];                         //摄像机设备id
}
