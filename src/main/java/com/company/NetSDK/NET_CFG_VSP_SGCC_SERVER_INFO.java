/*
 * Holds several 28181 server entries in a serializable container, sized by the caller at
 * construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 28181信息 对应命令(CFG_CMD_VSP_SGCC_SERVER_INFO)
 */
public class NET_CFG_VSP_SGCC_SERVER_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
		
	public int                                  nSgccNum;           // 返回时,表示激活了多少个28181协议对象(对应pstuSgccInfo)
	public NET_CFG_VSP_SGCC_SERVER[]            pstuSgccInfo;        // 用来存储多个28181协议对象
	public int                                  nMaxSgccNum;        // 最大个数
	
	/**
	 * Stores nMaxSgccNum and builds that many fully filled server entries. For example, 4 gives 4
	 * servers with 1024 camera objects each, 4096 in all. A negative value makes the array
	 * allocation throw NegativeArraySizeException.
	 */
	public NET_CFG_VSP_SGCC_SERVER_INFO(int nMaxSgccNum){
		this.nMaxSgccNum    = nMaxSgccNum;
		pstuSgccInfo        = new NET_CFG_VSP_SGCC_SERVER[nMaxSgccNum];
		
		for (int i = 0; i < pstuSgccInfo.length; i++) {
			pstuSgccInfo[i] = new NET_CFG_VSP_SGCC_SERVER();
		}
	}
}
