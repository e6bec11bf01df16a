/*
 * Describes one glove detection event with the same header fields as the belt event, plus a
 * 32-slot array of glove objects and a scene image. The constructor fills all 32 slots of
 * stuGloveObjs, so any index can be written directly.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 电子手套检测事件/油站静电手套检测事件
 */
public class DEV_EVENT_ELECTRIC_GLOVE_DETECT_INFO implements Serializable {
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
     * Gives how many leading entries of stuGloveObjs are valid; the remaining slots stay as
     * default-constructed objects.
     */
    public int nGloveObjNum;                 ////静电手套相关信息数量
    public NET_ELECTRIC_GLOVE_OBJECT stuGloveObjs[] =  new NET_ELECTRIC_GLOVE_OBJECT[32];
    public SCENE_IMAGE_INFO_EX stuSceneImage = new SCENE_IMAGE_INFO_EX();    ////事件触发时全景大图的保存路径

    public DEV_EVENT_ELECTRIC_GLOVE_DETECT_INFO() {
        for (int i = 0; i < 32; i++) {
            stuGloveObjs[i] = new NET_ELECTRIC_GLOVE_OBJECT();
        }
    }

}
