/*
 * Plain serializable holder whose byte arrays and nested objects are all allocated at
 * construction, so no reference field starts out null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_NOTIFY_EVENT_VIDEO_TALK implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                      nChannel;
    public byte[]                   szCode = new byte[128];                                       // 设备编号
    public NET_EVENT_VIDEO_TALK_FROM stuFrom = new NET_EVENT_VIDEO_TALK_FROM();                   // 发起节点信息
    /**
     * This flag sits next to stuFrom, but nothing here links them; stuFrom is allocated whatever
     * this flag holds.
     */
    public boolean                  bFromValid;
    public NET_EVENT_VIDEO_TALK_TO  stuTo = new NET_EVENT_VIDEO_TALK_TO();                      // 接收节点信息
    public boolean                  bToValid;
    public byte[]                    szCallId = new byte[64];                                      // 彼此对讲信息ID
}
