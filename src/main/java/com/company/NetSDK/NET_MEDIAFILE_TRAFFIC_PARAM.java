/*
 * Carries traffic recording search criteria as plain public fields with no behaviour of its own.
 * The leading fields (channels, time range, file types, event codes, flags and UTC times) match
 * the highway query record. After them come the named-event and type lists szEvent and szType,
 * each 64 entries of 32 bytes, counted by nEventNum and nTypeNum. No count is checked against its
 * 64 or 256 slots, so a count above its array length describes entries that do not exist. All
 * arrays and NET_TIME objects are allocated inline, so no member starts null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 查询条件(封装接口)
 */
public class NET_MEDIAFILE_TRAFFIC_PARAM implements Serializable{

    /**
     * Explicit version, so Java serialization does not derive one from the field list.
     */
    private static final long serialVersionUID = 1L;
    /*
     * 通道数
     */
    public int nChannelsNum ;
    /*
     * 通道列表
     */
    public int[] nChannels = new int[256];
    /*
     * 开始时间
     */
    public NET_TIME stuStartTime = new NET_TIME();
    /*
     * 结束时间
     */
    public NET_TIME stuEndTime = new NET_TIME();
    /*
     * 文件类型个数
     */
    public int nFileTypeNum ;
    /*
     * 文件类型组合，参见EM_FILE_TYPE
     */
    public int[] emFileType = new int[8];
    /*
     * 事件列表有效个数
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
     * 是否只使用UTC时间查询
     */
    public boolean bOnlySupportRealUTC ;
    /*
     * 开始时间(UTC时间)
     */
    public NET_TIME stuStartTimeRealUTC = new NET_TIME();
    /*
     * 结束时间(UTC时间)
     */
    public NET_TIME stuEndTimeRealUTC = new NET_TIME();
    /*
     * 要查询的事件名称个数
     */
    public int nEventNum ;
    /*
     * 要查询的事件名称列表，最多64个，"TrafficAccident"--交通事故，"TrafficJam"--交通拥堵，"TrafficNormal"--交通正常，"TrafficWrongRoute "--禁止驶入，"TrafficPark"--交通停车，"TrafficCross"--交通穿越，"TrafficRetrograde"--交通逆行，"TrafficTurnLeft"--禁止向左转，"TrafficTurnRight"--禁止向右转，"TrafficUTurn"--禁止掉头，"TrafficOverline"--压车道实线，"TrafficDriveonyellowline"--黄色车道违章，"TrafficOverspeed"--超速，"TrafficUnderspeed"--低速
     */
    public byte[][] szEvent = new byte[64][32] ;
    /*
     * 要查询的事件类型个数
     */
    public int nTypeNum ;
    /*
     * 要查询的事件类型列表
     */
    public byte[][] szType = new byte[64][32] ;
    /*
     * 操作者类型
     */
    public int emOperatorType ;
    /*
     * 操作者事件
     */
    public int emOperatorEvent ;
    /*
     * 码流类型
     */
    public int nVideoStream ;
}
