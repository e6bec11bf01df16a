/*
 * Carries one notification: a time, two fixed byte buffers, and 20 preallocated data-segment
 * records paired with the count nDataInfoNum. The constructor fills every slot, so callers can
 * write into any element without allocating.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_NOTIFY_PERSON_COLLECTION_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public NET_TIME stuUTC = new NET_TIME();                                                                      // 事件触发时间
    public byte[]                   szUUID = new byte[128];                                                                     // 多消息对应的事件段标识
    public byte[]                   szUserID = new byte[64];                                                                    // 人员编号(用户uuid)
    public int            nDataInfoNum;                                                                               // stuDataInfo 有效数组长度
    public NET_NOTIFY_PERSON_COLLECTION_DATA_INFO[] stuDataInfo = new NET_NOTIFY_PERSON_COLLECTION_DATA_INFO[20];         // 上报数据实体

    /**
     * The loop runs over stuDataInfo.length, so all 20 slots are filled even when nDataInfoNum is
     * smaller.
     */
    public NET_NOTIFY_PERSON_COLLECTION_INFO() {
        for (int i = 0; i < stuDataInfo.length; i++) {
            stuDataInfo[i] = new NET_NOTIFY_PERSON_COLLECTION_DATA_INFO();
        }
    }
}
