/*
 * The caller picks the capacity: the constructor records it in nMaxNum and fills pstuInfo with
 * that many new NET_ACCESS_CARD_INFO objects.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CARDINFO_DO_FIND implements Serializable {
    private static final long serialVersionUID = 1L;
    public int				nMaxNum;
    public int				nRetNum;
    public NET_ACCESS_CARD_INFO[]		 pstuInfo;

    public NET_OUT_CARDINFO_DO_FIND(int outMaxNum){
        nMaxNum=outMaxNum;
        // Zero gives an empty array; a negative value throws.
        pstuInfo=new NET_ACCESS_CARD_INFO[outMaxNum];
        for (int i = 0; i < pstuInfo.length; i++) {
            pstuInfo[i] = new NET_ACCESS_CARD_INFO();
        }
    }
}
