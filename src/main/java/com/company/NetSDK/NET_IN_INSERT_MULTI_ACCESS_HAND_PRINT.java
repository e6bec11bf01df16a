/*
 * Batch input for inserting handprint records. The constructor sizes the list to the requested
 * count and fills every slot with a new record.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 批量插入手印指纹
 */
public class NET_IN_INSERT_MULTI_ACCESS_HAND_PRINT implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * A negative nPrintListNum makes the array allocation throw NegativeArraySizeException, and
     * zero yields an empty list.
     */
    public NET_IN_INSERT_MULTI_ACCESS_HAND_PRINT(int nPrintListNum) {
        this.nHandPrintListNum = nPrintListNum;
        this.pstuHandPrintList = new NET_ACCESS_HAND_PRINT[nPrintListNum];
        for(int i = 0; i < pstuHandPrintList.length; i++){
            pstuHandPrintList[i] = new NET_ACCESS_HAND_PRINT();
        }
    }
    
    public NET_ACCESS_HAND_PRINT[]  pstuHandPrintList; // 手印指纹信息
    /**
     * Set together with the array in the constructor; replacing either field alone breaks the
     * match between count and length.
     */
    public int                    nHandPrintListNum; 
}
