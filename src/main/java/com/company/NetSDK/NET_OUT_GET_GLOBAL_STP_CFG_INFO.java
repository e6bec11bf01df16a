/*
 * Serializable holder pairing a preallocated global STP config with an int code for the standard
 * used to read the port cost values inside it. The code is 0 for unknown, 1 for IEEE 802.1D-1998
 * and 2 for IEEE 802.1T.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_GLOBAL_STP_CFG_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** stp全局信息 */
	public 	NET_GLOBAL_STP_CFG_INFO                 stuGlobalSTPCfgInfo = new NET_GLOBAL_STP_CFG_INFO();
	/** 解析stuGlobalSTPCfgInfo中stuPath结构的nPortCost值使用的标准
         0:Unknown(缺省)
         1:IEEE 802.1D-1998
         2:IEEE 802.1T
	 */
	public 	int                                     nSTPPathCostStandard;
	
	public NET_OUT_GET_GLOBAL_STP_CFG_INFO(){
		
	}
}
