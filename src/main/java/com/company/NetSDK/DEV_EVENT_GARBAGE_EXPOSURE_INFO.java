/*
 * Describes one garbage exposure event: header fields, a detection polygon, detected objects,
 * image and file information, and evaluation and location data. Each array is paired with a
 * counter that gives how many of its leading entries are valid. The constructor fills only
 * DetectRegion and stuObjects with objects. The array references pstuImageInfo, pstuObjectsEx2,
 * pstuMosaicImage and pstuAdvanceImage are never allocated and stay null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 垃圾抛撒事件,垃圾暴露事件
 */
public class DEV_EVENT_GARBAGE_EXPOSURE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nChannelID;                     ////视频输入通道
    public double PTS;                          ////时间戳(单位是毫秒)
    public NET_TIME_EX UTC = new NET_TIME_EX();///////事件发生的时间
    public int nEventID;                       ////事件ID
    public byte[] szName = new byte[128];     ///// 事件名
    public int nAction;                        ////事件动作 1表示脉冲  2表示持续性事件开始 3表示持续性事件结束
    /**
     * Counts the valid points in DetectRegion, which has 20 slots, so the polygon here holds at
     * most 20 vertices.
     */
    public int nDetectRegionNum; ////DetectRegion的有效个数
    public NET_POINT DetectRegion[] = new NET_POINT[20];///////侦测区域,系统规定区域内的坐标值取值是[0,8191],这个是采用比例坐标系统,即将某一长度量纲化为一个固定大小的值来表示相应坐标轴的坐标值。如一个8000*8000分辨率的图像,区域顶点坐标[4000,1600],其表示的位置在图像的中心偏上的位置。
    public int nObjectNum ;                        ////当前帧报警目标数量
    public SDK_MSG_OBJECT stuObjects[] = new SDK_MSG_OBJECT[16];/////检测到的运动目标,此处可能没有车牌信息，新增车牌信息带请参考stuObjectsEx2里的stuBlockInfo信息。
    public EVENT_INTELLI_COMM_INFO stuIntelliCommInfo = new EVENT_INTELLI_COMM_INFO();    //// 智能事件公共扩展字段
    public byte[] szPresetName = new byte[64];  ////顶点坐标集对应的预置点名称
    public int nImageInfoNum;                        //// 图片信息数量，一般为 0 或者 1
    /**
     * Left null by the constructor, unlike the fixed arrays above; it must be allocated before any
     * element is read or written.
     */
    public NET_IMAGE_INFO_EX2 pstuImageInfo[];          //// 图片信息
    public byte szSourceID[] = new byte[32];
    public NET_EVENT_INFO_EXTEND stuEventInfoEx = new NET_EVENT_INFO_EXTEND(); //// 事件公共扩展信息
    public SCENE_IMAGE_INFO_EX stuSceneImage = new SCENE_IMAGE_INFO_EX();    ////事件触发时全景大图的保存路径
    /**
     * Also left null; the note on stuObjects points here for plate details.
     */
    public SDK_MSG_OBJECT_EX2 pstuObjectsEx2[]; /*车辆检测信息  */
    public int nVehicleSpeed;                       // 车辆速度,单位 km/h(实时数据显示)
    public int nViolationDuration;                  // 平均违规持续时间 s
    public int nMosaicImageNum;                         //// 拼图图片张数
    /**
     * Null until allocated; nMosaicImageNum gives its meaningful length, and nAdvanceImageNum does
     * the same for pstuAdvanceImage.
     */
    public SCENE_IMAGE_INFO_EX pstuMosaicImage[];            //// 原始拼图图片信息，不主动获取
    public int nAdvanceImageNum;                         //// 特写图片张数
    public SCENE_IMAGE_INFO_EX pstuAdvanceImage[];           //// 原始特写图片信息，不主动获取
    public SDK_EVENT_FILE_INFO stuFileInfo = new SDK_EVENT_FILE_INFO();                   //// 事件对应的录像文件信息
    public int nSecondEvaluation;//二次研判： 0:未知 1:二次研判，2：一次研判
    public boolean bMisReport;//是否误报，true是误报，false不是误报
    public int dwSnapFlagMask;//!< 主动抓拍标志 参见 EVENT_PIC_SERIES_FLAG
    public double dbHeadingAngle;//车尾方向角，绝对北向 0-359，北为 0，顺时针开始
    public double[] dbLongitude = new double[3];
    public double[] dbLatitude = new double[3];

    public DEV_EVENT_GARBAGE_EXPOSURE_INFO() {
        for (int i = 0; i < 20; i++) {
            DetectRegion[i] = new NET_POINT();
        }

        for (int i = 0; i < 16; i++) {
            stuObjects[i] = new SDK_MSG_OBJECT();
        }
    }

}
