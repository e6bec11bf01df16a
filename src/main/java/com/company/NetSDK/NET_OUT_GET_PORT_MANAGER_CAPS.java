package com.company.NetSDK;

import java.io.Serializable;

/**
 * An output holder with only scalar fields. The type fields hold enum codes, and an nIsolateNum of
 * 0 means port isolation is not supported.
 */
public class NET_OUT_GET_PORT_MANAGER_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
	 /* 交换机类型, 详见 EM_NET_SWITCH_TYPE */
	public int nSwitchType;
	/*单板类型, 详见 EM_PORT_MANAGER_BOARD_TYPE*/
	public int nBoardType;
	
	 /* 端口隔离支持数, 为0则不支持端口隔离 */
	public int nIsolateNum;
}
