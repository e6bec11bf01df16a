/*
 * Two plain fields, an enable flag and a port, with no methods and no range check on nPort.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OPEN_CPU_INFO implements Serializable {   
    private static final long serialVersionUID = 1L;
    public boolean                 bEnable;                                // 是否启用功能
    public int                   nPort;                                  // 端口
}
