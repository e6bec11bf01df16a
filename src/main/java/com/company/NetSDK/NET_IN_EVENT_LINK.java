/*
 * Input for channel event linkage: a count plus a fixed array of eight integer codes.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 通道联动参数
public class NET_IN_EVENT_LINK implements Serializable {
	private static final long serialVersionUID = 1L;

	public int nCodeNum;
	public int[] szCodeName=new int[8];
}
