/*
 * Describes one matched traffic recording as public fields. These cover channel, start and end
 * times, storage position, and event and flag lists with their counts. Vehicle details such as
 * plate, colour, logo, series and type are held in fixed byte buffers. Several buffers are short
 * (szEventCode has 8 bytes and szEvent 16), so longer text cannot fit in them. Both the local and
 * the UTC time pairs are always allocated, whatever bRealUTC holds, and like every other array and
 * NET_TIME member they are created inline, so no field is null after construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 交通录像信息
 */
public class NET_MEDIA_TRAFFIC_INFO implements Serializable{

    /**
     * Explicit version: Java serialization reads this instead of deriving one from the field list,
     * so edits to the list do not alone break older streams.
     */
    private static final long serialVersionUID = 1L;
    /*
     * 录像组ID
     */
    public int nGroupID ;
    /*
     * 通道号
     */
    public int nChannelID ;
    /*
     * 文件起始结束时间
     */
    public NET_TIME stuStartTime = new NET_TIME();
    /*
     * 文件起始结束时间
     */
    public NET_TIME stuEndTime = new NET_TIME();
    /*
     * 重复次数
     */
    public int nRepeat ;
    /*
     * 磁盘号
     */
    public int nDisk ;
    /*
     * 分区号
     */
    public int nPartition ;
    /*
     * 集群号
     */
    public int nCluster ;
    public int nPicIndex ;
    /*
     * 文件类型
     */
    public int nMediaType ;
    /*
     * 事件个数
     */
    public int nEventCount ;
    /*
     * 事件列表，见EM_EVENT_CODE
     */
    public int[] nEventLists = new int[256];
    /*
     * 标记列表有效个数
     */
    public int nFlagCount ;
    /*
     * 标记列表，参见EM_QUERY_RECORD_FLAG_TYPE
     */
    public int[] emFlagLists = new int[128];
    /*
     * 事件类型
     */
    public byte[] szEvent = new byte[16] ;
    /*
     * 事件编号
     */
    public byte[] szEventCode = new byte[8] ;  
    /*
     * 事件场景
     */
    public byte[] szEventScene = new byte[32] ;   
    /*
     * 设备名称
     */
    public byte[] szMachineName = new byte[16] ;
    /*
     * MD5值
     */
    public byte[] szMd5 = new byte[64] ;
     /*
      * 车牌颜色
      */
    public byte[]  szPlateColor = new byte[16];
     /*
      * 车牌号码
      */
    public byte[] szPlateNumber = new byte[32];
    /*
     * 车身颜色
     */
    public byte[] szVehicleColor = new byte[16];
    /*
     * 车标
     */
    public byte[] szVehicleLogo = new byte[32];
    /*
     * 是否使用UTC时间
     */
    public boolean bRealUTC ;
    /*
     * 开始时间(UTC时间)
     */
    public NET_TIME stuStartTimeRealUTC = new NET_TIME();
    /*
     * 结束时间(UTC时间)
     */
    public NET_TIME stuEndTimeRealUTC = new NET_TIME();
    /*
     * 车系
     */
    public byte[] szVehicleSeries = new byte[16] ;
    /*
     * 事件日期
     */
    public int nEventDate ;
    /*
     * 事件时间
     */
    public int nEventTime ;
    /*
     * 车辆类型
     */
    public byte[] szVehicleType = new byte[8] ;
    /*
     * 录像内序号
     */
    public int nIndexInGroup ;
    /*
     * 类型
     */
    public int nType ;
    /*
     * 码流类型
     */
    public int nVideoStream ;
}
