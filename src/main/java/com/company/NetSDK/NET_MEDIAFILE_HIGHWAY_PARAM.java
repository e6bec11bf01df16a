/*
 * Groups highway recording search criteria into one serializable record of public fields with no
 * methods, so callers fill it directly. Most lists are fixed-size arrays paired with a count
 * field; for example, nChannels has 256 slots and nChannelsNum gives how many are in use. Nothing
 * here ties a count to its array length, so keeping each count between 0 and the length is up to
 * the code that fills it. Every array and nested NET_TIME is created inline, so a fresh instance
 * has no null members. Text values are raw byte buffers; szEventType, for instance, holds 128
 * entries of 32 bytes each, 4096 bytes in all.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 高速公路录像查询条件
 */
public class NET_MEDIAFILE_HIGHWAY_PARAM implements Serializable{

    /**
     * Explicit serialization version, which Java compares instead of a value computed from the
     * fields, so adding or removing fields does not by itself make older serialized instances
     * unreadable.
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
     * 排序方式
     */
    public int nSort ;
    /*
     * 速度上限
     */
    public int nSpeedHight ;
    /*
     * 速度下限
     */
    public int nSpeedLow ;
    /*
     * 事件字符串个数
     */
    public int nEventTypeNum ;
    /*
     * 事件字符串列表，"TrafficAccident"--交通事故，"TrafficRetrograde"--交通逆行，"TrafficJam"--交通拥堵，"TrafficNormal"--交通正常，"ChangeLane"--压线变道，"TrafficJunction"--闯红灯，"OverLine"--压实线，"TrafficIllegalReverse"--违章掉头，"TrafficPedestrainInter"--行人干扰，"TrafficPedestrain"--行人占道，"WRONGROUTE"--禁止驶入，"Overtake"--占用应急车道，"TrafficThrowthing"--车内抛物，"ParkingOnYellowBox"--黄区违停
     */
    public byte[][] szEventType = new byte[128][32] ;
    /*
     * 查询顺序
     */
    public byte[] szOrder = new byte[8] ;
    /*
     * 车牌个数
     */
    public int nPlateNumberNum ;
    /*
     * 车牌号数组
     */
    public byte[][] szPlateNumber = new byte[64][32] ;
    /*
     * 道路名称
     */
    public byte[] szRoadName = new byte[256] ;
    /*
     * 预警类型个数
     */
    public int  nPreAlarmNum ;
    /*
     * 预警类型列表
     */
    public int[] nPreAlarm = new int[8];
    /*
     * 车牌号的操作类型
     */
    public int emOperatorPlateNumber ;
    /*
     * 码流类型
     */
    public int nVideoStream ;
}
