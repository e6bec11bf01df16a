/*
 * Lists up to 16 function names, each in a 32-byte slot, whose support status is to be queried,
 * with nFuncNum as the accompanying count. The constructor gives every slot its own buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取系统信息输入参数
 */
public class NET_IN_GET_EZ_SYS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;

	/**
	 * 需要查询并获知可支持状态的功能列表
	 */
	public byte[][]		szFunc		       = new byte[16][32];
	public int          nFuncNum;
	
	public NET_IN_GET_EZ_SYS_INFO() {
        for (int i = 0; i < 16; i++) {
        	szFunc[i] = new byte[32];
        }
    }
}
