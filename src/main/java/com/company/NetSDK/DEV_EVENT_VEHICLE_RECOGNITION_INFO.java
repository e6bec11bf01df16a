/*
 * Describes a vehicle-recognition event: vehicle action, body and plate objects, seat positions,
 * attributes, plate candidates, source, GPS and images. The no-argument constructor passes 32 to
 * the sized one, which allocates the image array at that size. It then fills the image, attribute
 * and candidate arrays with fresh objects, so no slot is null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class DEV_EVENT_VEHICLE_RECOGNITION_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nChannel;                     // 通道号
    public byte[] szName = new byte[128];    // 事件名称
    public int nVehicleAction;               // 车辆的动作(进/出/停止), 参考EM_TRAFFIC_VEHICLE_ACTION
    public double PTS;                       // 时间戳(单位是毫秒)
    public NET_TIME_EX UTC = new NET_TIME_EX(); // 事件发生的时间
    public int nEventID;                     // 事件ID
    public SDK_MSG_OBJECT stuObject = new SDK_MSG_OBJECT();  // 车辆车身Object, bObjectID表示车辆objectID，bBoundingBox表示车身外接框
    public SDK_MSG_OBJECT stuVehicle = new SDK_MSG_OBJECT(); // 车牌Object, bObjectID表示车牌ObjectID，bBoundingBox表示车牌外接框
    public NET_SEAT_INFO stuMainSeatInfo = new NET_SEAT_INFO();   // 主驾坐标
    public NET_SEAT_INFO stuSlaveSeatInfo = new NET_SEAT_INFO();  // 副驾坐标
    public NET_VEHICLE_ATTACH[] stuVehicleAttach = new NET_VEHICLE_ATTACH[8]; // 车辆属性信息
    public int nVehicleAttachNum;                      // 车辆属性信息个数
    public byte[] szCountry = new byte[32];            // 该事件对应车牌所属国家, 详见<<车牌识别车辆识别和事件检测器协议之国家车牌代码列表>>文档szCountry
    public int nCarCandidateNum;                          // 车牌候选信息个数
    public NET_CAR_CANDIDATE_INFO[] stuCarCandidate = new NET_CAR_CANDIDATE_INFO[50]; // 车牌候选信息
    public EVENT_COMM_INFO stCommInfo = new EVENT_COMM_INFO();  // 消息的通用信息结构体
    public SDK_MSG_OBJECT_SUPPLEMENT stuVehicleExtend = new SDK_MSG_OBJECT_SUPPLEMENT(); // 车辆扩展属性
    public byte[] szSourceID = new byte[32];          /* ASCII, 代表是哪个车牌识别设备上传的消息, <="CPC"时是int转字符串，其余是MAC地址  */
    public NET_GPS_INFO stuGPS = new NET_GPS_INFO();               // GPS信息
    public int nImageInfoNum;                          // 图片信息数量
    /**
     * Unlike the other arrays this one has no initializer; its length comes from the constructor
     * argument and equals nImageInfoNum right after construction.
     */
    public NET_IMAGE_INFO_EX2[] pstuImageInfo;                  // 图片信息

    public DEV_EVENT_VEHICLE_RECOGNITION_INFO(){
        this(32);
    }

    /**
     * nImageInfo sets both the image count and the array length. For example, 4 gives four empty
     * image records and nImageInfoNum 4, 0 gives an empty array, and a negative value throws
     * NegativeArraySizeException.
     */
    public DEV_EVENT_VEHICLE_RECOGNITION_INFO(int nImageInfo) {
        this.nImageInfoNum = nImageInfo;
        pstuImageInfo = new NET_IMAGE_INFO_EX2[nImageInfoNum];
        for(int i = 0; i < nImageInfoNum; i++){
            pstuImageInfo[i] = new NET_IMAGE_INFO_EX2();
        }
        // These two loops use the arrays' own lengths, so they stay correct if the sizes 8 or 50
        // change.
        for (int i = 0; i < stuVehicleAttach.length; i++) {
            stuVehicleAttach[i] = new NET_VEHICLE_ATTACH();
        }
        for (int i = 0; i < stuCarCandidate.length; i++) {
            stuCarCandidate[i] = new NET_CAR_CANDIDATE_INFO();
        }
    }
}
