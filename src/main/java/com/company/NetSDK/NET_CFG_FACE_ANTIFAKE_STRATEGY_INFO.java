/*
 * Face anti-spoof strategy: a threshold level from 1 to 5, plus four resolution entries, with
 * nMapInfoNum giving how many are in use.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_CFG_FACE_ANTIFAKE_STRATEGY_INFO  implements Serializable{

    /**
     * 反假脸阈值等级: 1~5的值，表示等级大小，数值越大，判定假脸就越松
     */
    public int nLevel;
    /**
     * stuMapInfo元素个数
     */
    public int nMapInfoNum;
    /**
     * 分辨率信息
     */
    public NET_FACE_ANTIFAKE_STRATEGY_MAP_INFO[] stuMapInfo = new NET_FACE_ANTIFAKE_STRATEGY_MAP_INFO[4];


    /**
     * Allocates all four stuMapInfo entries, so none is null on a new instance.
     */
    public NET_CFG_FACE_ANTIFAKE_STRATEGY_INFO() {
        for (int i = 0; i < stuMapInfo.length; i++) {
            stuMapInfo[i] =  new NET_FACE_ANTIFAKE_STRATEGY_MAP_INFO();
        }
    }
    private static final long serialVersionUID = 1L;
}
