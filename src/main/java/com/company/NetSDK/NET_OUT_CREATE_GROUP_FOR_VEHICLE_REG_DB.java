/*
 * Plain result holder: an int code and two fixed byte buffers of 256 and 64 bytes, zero-filled at
 * construction, with no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CREATE_GROUP_FOR_VEHICLE_REG_DB implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                   nCode;                                                  // 错误码
    public byte[]                 szMessage = new byte[256];                              // 错误信息
    public byte[]                 szGroupID = new byte[64];								// 新创建的名单库ID	
}
