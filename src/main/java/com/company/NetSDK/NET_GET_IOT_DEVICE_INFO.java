/*
 * Holds one IoT device entry from a query: serial number, ID, type, class, name and URL in fixed
 * byte buffers, online state (1 or 0), a target ID, nested summary and custom-data objects created
 * at construction, and a per-entry error code.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 物联网设备信息
 */
public class NET_GET_IOT_DEVICE_INFO implements Serializable {

    /**
     * Fixed serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 设备序列号
     */
    public byte[] szSerialNo = new byte[64];
    /**
     * 设备ID
     */
    public byte[] szDeviceID = new byte[128];
    /**
     * 设备类型
     */
    public byte[] szDeviceType = new byte[64];
    /**
     * 设备类别
     */
    public byte[] szDeviceClass = new byte[16];
    /**
     * 设备名称
     */
    public byte[] szDeviceName = new byte[128];
    /**
     * 设备在线状态 1=在线，0=离线
     */
    public int nOnline;
    /**
     * 设备接口地址
     */
    public byte[] szUrl = new byte[512];
    /**
     * 0~szDeviceID 字段长度 End – 返回目标数据总量
     */
    public int nTargetID;
    /**
     * 返回对应索引信息项的物联网设备摘要信息
     */
    public NET_DEVICE_SUMMARY stuDeviceSummary = new NET_DEVICE_SUMMARY();
    /**
     * 设备自定义数据
     */
    public NET_DEVICE_CUSTOM_DATA stuCustomData = new NET_DEVICE_CUSTOM_DATA();
    /**
     * 查询错误码  EM_IOT_ERRCORD
     */
    public int nErrorCode;
}
