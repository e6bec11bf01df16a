/*
 * Ties a collection device to a door index counted from 0 and lists up to 16 reader info codes
 * beside their count.
 */
package com.company.NetSDK;

import java.io.Serializable;

/*
 * 采集设备属性
 */

public class NET_DEV_COLLECT_ATTRIBUTE implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nDoorIndex;                 // 所属门序号,表示该采集设备属于哪一个门，从0开始
    public int nReaderInfoNum;             // 门属读卡器信息的有效个数
    public int[] nReaderInfo = new int[16];          // 门属读卡器信息,取值:EM_DEV_COLLECT_READER_INFO
}
