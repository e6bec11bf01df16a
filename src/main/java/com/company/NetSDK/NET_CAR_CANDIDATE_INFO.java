package com.company.NetSDK;

import java.io.Serializable;

// 车辆候选信息
public class NET_CAR_CANDIDATE_INFO  implements Serializable{

    /**
     * 车辆信息
     */
    public NET_VEHICLE_INFO stuVehicleInfo = new NET_VEHICLE_INFO();
    /**
     * 候选的不同点个数
     */
    public int nDifferentAttributresNum;
    /**
     * 值为stuVehicleInfo对象的
     * Type : 0:车辆大类,1:车辆小类,2:车牌
     * VehicleColor : 1，2，3属性
     * LogoName : 2属性
     * SubLogoName : 2属性
     * Region : 3属性
     */
    public int[] nDifferentAttributres = new int[16];

    /**
     * Value -1 means no group was given, so this field is signed and must not be treated as an
     * index.
     */
    public int emGroupType; //-1-未指定大类，0-机动车,1-非机动车,2-行人

    /**
     * nDifferentAttributresNum tells how many of the 16 slots in nDifferentAttributres hold
     * values.
     */
    private static final long serialVersionUID = 1L;
}
