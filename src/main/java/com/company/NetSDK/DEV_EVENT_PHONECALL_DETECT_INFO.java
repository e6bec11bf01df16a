/*
 * Describes one phone-call detection event: header fields, a single object plus a 128-slot object
 * array, images, a 20-point detection region, a user name, a device serial table and grouping
 * numbers. Counters such as nObjectNum, nDetectRegionNum and nSerialUUIDNum give how many leading
 * entries of each array are valid. The constructor fills stuDetectRegion and stuObjects.
 * pstuImageInfo stays null until a caller allocates it.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description 打电话检测事件
 */
public class DEV_EVENT_PHONECALL_DETECT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int  nChannelID = 0;                      ///视频输入通道
    public double PTS = 0;                           ///时间戳(单位是毫秒)
    public NET_TIME_EX UTC = new NET_TIME_EX();  ///事件发生的时间
    public int  nEventID = 0;                        ///事件ID
    public byte szName[] = new byte[128]; ///事件名称
    public int  nAction = 0;                         ///事件动作，0表示脉冲事件, 1表示持续性事件开始，2表示持续性事件停止
    public SDK_MSG_OBJECT stuObject = new SDK_MSG_OBJECT();
    public int  nObjectNum = 0;  ////stuObjects数组有效成员的个数
    public SDK_MSG_OBJECT stuObjects[] = new SDK_MSG_OBJECT[128]; /////, 当前检测到的目标, 对检测到的人类目标来说，印象中对人脸跟踪会生成多个目标，通过objectid动态排序，即会增加objectid不同的检测到的人类目标
    public SCENE_IMAGE_INFO_EX stuSceneImage = new SCENE_IMAGE_INFO_EX(); /////事件触发时的大图
    public int  nImageInfoNum = 0;                 ///图片信息数量(为 0、1 或n)（n代表数量为多个,一般情况下 n最大为 50）当取值为1或n的时候，按照pstuImageInfo中的NET_IMAGE_INFO_EX2结构体中nVisibleLightImageStatus状态位
    /**
     * Null after construction; it must be allocated with room for nImageInfoNum entries before
     * use.
     */
    public NET_IMAGE_INFO_EX2 pstuImageInfo[]; ////图片信息,一般为0 或者 1 ；当事件存在多张图片时为 n，请参考 NET_CAMERA_STATE_INFO 结构体 nResync 字段
    public EVENT_INTELLI_COMM_INFO stuIntelliCommInfo = new EVENT_INTELLI_COMM_INFO();   /////智能事件的公共扩展信息字段
    public boolean bSceneImage = false;                 //// 全景图是否有效
    public byte szSourceID[] = new byte[32];/////事件中目标的来源标识,即同一个ID在分布系统中表示同一个目标
    public NET_EVENT_INFO_EXTEND stuEventInfoEx = new NET_EVENT_INFO_EXTEND(); /*随机组号扩展信息：事件属于随机组的编号等*/
    /**
     * Its counter nDetectRegionNum is declared just below; with 20 slots, at most 20 vertices can
     * be held.
     */
    public SDK_POINT stuDetectRegion[] = new SDK_POINT[20];// 表示8192的绝对坐标，顶点坐标集，检测区域的点坐标有效数量，nDetectRegionNum置为0时，表示不存在区域
    public int nDetectRegionNum = 0;
    public byte szUserName[] = new byte[32]; // 打电话时骑手的饿了么、美团账号
    public int nSerialUUIDNum = 0;// szSerialUUID数组有效成员的个数
    /**
     * 128 rows of 22 bytes each; only rows 0 to nSerialUUIDNum-1 are meaningful.
     */
    public byte[][] szSerialUUID = new byte[128][22]; // 设备SN(数组有效个数nSerialUUIDNum)
    public int nCountInGroup = 0;// 组内图片数量，与nIndexInGroup、nGroupID结合起来处理补拍操作
    public int nIndexInGroup = 0;// 组内序号
    public int nGroupID = 0;// 组号
    /**
     * Has no initializer, but as an int field it starts at 0, the same as the explicitly zeroed
     * fields above.
     */
    public int UTCMS;///<Zoneoffset时间微妙

    public DEV_EVENT_PHONECALL_DETECT_INFO() {
        for (int i = 0; i < 20; i++) {
            stuDetectRegion[i] = new SDK_POINT();
        }

        for (int i = 0; i < 128; i++) {
            stuObjects[i] = new SDK_MSG_OBJECT();
        }
    }
}
