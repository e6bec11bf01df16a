/*
 * Result holder sized by the caller: the constructor stores the capacity in nMaxNum and fills
 * pstuInfo with that many objects.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ACCESS_FACEINFO_DO_FIND implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                   nMaxNum;
    public int                   nRetNum;
    public NET_FACEINFO[]               pstuInfo;

    public NET_OUT_ACCESS_FACEINFO_DO_FIND(int outMaxNum){
        nMaxNum =outMaxNum;
        // A negative outMaxNum throws NegativeArraySizeException here; 0 gives an empty array.
        pstuInfo = new NET_FACEINFO[outMaxNum];
        for (int i = 0; i < pstuInfo.length; i++) {
            pstuInfo[i] = new NET_FACEINFO();
        }
    }
}
