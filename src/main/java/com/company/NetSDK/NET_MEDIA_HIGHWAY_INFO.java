/*
 * Describes one matched highway recording or picture as public fields: channel, times, storage
 * location, speed and lane, event and flag lists with counts, image paths, bounding box, GPS
 * status and image indexes. Apart from stuImageIndex, which the instance initializer fills, every
 * reference field is allocated inline, so a new instance starts with zero values and no nulls.
 * Like the other count and list pairs, nImageIndexNum is not tied to the four stuImageIndex slots
 * by any code here.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 信息(封装接口)
 */
public class NET_MEDIA_HIGHWAY_INFO implements Serializable{

    /**
     * Explicit serialization version, used by Java instead of one computed from this long field
     * list.
     */
    private static final long serialVersionUID = 1L;
    /*
     * 录像文件唯一标识
     */
    public int nRealteIndex ;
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
     * 录像GroupID，从0开始，GroupID相同，说明是连续录像，连续录像需要拼接
     */
    public int nGroupID ;
    /*
     * 该事件发生时的车速（Km）
     */
    public int nSpeed ;
    /*
     * 车道号
     */
    public int nLane ;
    /*
     * 限速(单位KM)
     */
    public int nSpeedLimit ;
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
     * 事件类型
     */
    public byte[] szEventType = new byte[32] ; 
    /*
     * 目标类型
     */
    public byte[] szObjectType = new byte[32] ;  
    /*
     * 图片路径(对应D盘)
     */
    public byte[] szFilePath = new byte[260];   
    /*
     * 目标框
     */
    public  NET_RECT  stuBoundingBox = new NET_RECT();
    /*
     * 车牌牌照号码
     */
    public  byte[] szPlateNumber = new byte[32];    
     /*
      * 车牌图片路径(对应D盘)
      */
    public byte[]  szPlateFilePath = new byte[256];
     /*
      * 道路名称
      */
    public byte[] szRoadName = new byte[256];
    /*
     * 车辆小图路径(对应D盘)
     */
    public byte[] szVehicleFilePath = new byte[256];
    /*
     * 车辆大图路径(对应D盘)
     */
    public byte[] szSecondFilePath = new byte[256];
    /*
     * 图片索引
     */
    public NET_IMAGE_INDEX[]  stuImageIndex = new NET_IMAGE_INDEX[4];
    /*
     * Gps状态信息
     */
    public  NET_GPS_STATUS_INFO stuGPSStatus = new  NET_GPS_STATUS_INFO();
    /*
     * 事件前预告信息,EVENT_IVS_TRAFFIC_PREALARM时有效
     */
    public int emPreAlarm ;
    /*
     * 码流类型
     */
    public int nVideoStream ;
    /*
     * 图片索引个数
     */
    public int nImageIndexNum ; 
    {
        // new NET_IMAGE_INDEX[4] only creates four null references, so this instance initializer
        // gives each slot its own object. It runs on every construction after the field
        // initializers above, which is why stuImageIndex.length is already 4 here.
        for(int i = 0; i < this.stuImageIndex.length;i++) {
            // A separate object per slot matters, because sharing one instance would make a write
            // through stuImageIndex[0] show up in every other slot.
            this.stuImageIndex[i] = new NET_IMAGE_INDEX();
        }
    }

}
