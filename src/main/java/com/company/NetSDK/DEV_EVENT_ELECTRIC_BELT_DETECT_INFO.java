/*
 * Describes one belt detection event as plain public fields: channel, timestamp, event identity
 * and action, then two 32-slot arrays of belt objects and image info. The valid part of each array
 * is given by nBeltObjNum and nImageInfoNum. The constructor fills every slot of both arrays, so
 * code can write into any index from 0 to 31 without a null check.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 电子安全带检测事件
 */
public class DEV_EVENT_ELECTRIC_BELT_DETECT_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nChannelID;                     ////视频输入通道
    public double PTS;                          ////时间戳(单位是毫秒)
    public NET_TIME_EX UTC = new NET_TIME_EX();///////事件发生的时间
    public int nEventID;                       ////事件ID
    public int emClassType;                    ////事件大类(0代表人动车参数,1代表交通参数,2代表ANPR参数)
    public byte[] szName = new byte[128];     //// 事件名称
    public int nRuleID;                        ////规则ID
    public int nAction;                        ////事件动作(0代表脉冲事件,1代表持续性事件开始,2代表持续性事件结束)
    public int nSequence;                      ////请参考 NET_PTZ_NUMBER_INFO 结构体  nSequence ，用于保证ptz多图中图片和信息的一致性
    /**
     * Only the first nBeltObjNum entries of stuBeltObjs carry data; a value above 32 would run
     * past the array.
     */
    public int nBeltObjNum;                 ////电子安全带相关信息数量
    public NET_ELECTRIC_BELT_OBJECT stuBeltObjs[] =  new NET_ELECTRIC_BELT_OBJECT[32];
    public SCENE_IMAGE_INFO_EX stuSceneImage = new SCENE_IMAGE_INFO_EX();    ////事件触发时全景大图的保存路径
    public int nImageInfoNum;                        //// 图片信息数量，一般为 0 或者 1
    public NET_IMAGE_INFO_EX3 pstuImageInfo[]  =new NET_IMAGE_INFO_EX3[32];          //// 图片信息

    public DEV_EVENT_ELECTRIC_BELT_DETECT_INFO() {
        for (int i = 0; i < 32; i++) {
            stuBeltObjs[i] = new NET_ELECTRIC_BELT_OBJECT();
        }

        for (int i = 0; i < 32; i++) {
            pstuImageInfo[i] = new NET_IMAGE_INFO_EX3();
        }
    }

}
