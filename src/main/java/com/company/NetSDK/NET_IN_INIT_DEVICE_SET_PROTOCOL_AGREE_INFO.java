/*
 * Records whether the user agrees to the function list of an uninitialized device, which is
 * addressed by its 40-byte MAC buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 本结构体用于同意设备获取未初始化绿通设备支持的功能列表
 */
public class NET_IN_INIT_DEVICE_SET_PROTOCOL_AGREE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
    public byte[]   szMac               = new byte[40];             // 设备物理地址
    public boolean   bProtocolEnable;                                                // 是否同意绿通设备支持的功能列表
}
