/*
 * Serializable holder for a file cast's progress value, an int state code and a 2048-byte detail
 * text buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_DISPLAY_CASTFILE_PROGRESS_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 传送进度 */ 
	public int		nProgress;
	/** 状态, 1: 传送中, 2:传送成功, 3:传送失败, 4:通道参数错误 */
	public int		nState;
	/** 详细信息 */
	public byte[]	szInfo = new byte[2048];				
	
	public NET_OUT_GET_DISPLAY_CASTFILE_PROGRESS_INFO() {}
}
