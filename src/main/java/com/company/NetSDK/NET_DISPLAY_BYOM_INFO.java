package com.company.NetSDK;

import java.io.Serializable;

public class NET_DISPLAY_BYOM_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 0 means inserted, 1 not inserted and 2 version not supported.
     */
    public int nStatus;                  // 插卡状态，(服务板卡)<br>
    											// 0:插入, 1:未插入, 2:版本不支持<br>
                                                // (非服务板卡) 未插入
    public int nReason;                    // 状态为未插入时，对应的原因<br>
    										    // 0:底层错误, 1:卡松动, 2:重新上电
}
