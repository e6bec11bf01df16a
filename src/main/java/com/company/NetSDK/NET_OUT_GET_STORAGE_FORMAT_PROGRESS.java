package com.company.NetSDK;

import java.io.Serializable;

/**
 * szStatus is a fixed 32-byte buffer, so a status text longer than that cannot fit. nPercent is
 * expected in 0 to 100.
 */
public class NET_OUT_GET_STORAGE_FORMAT_PROGRESS implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 磁盘编号, 从0开始. 0,1,2,3 .. (内部从硬盘, 外部USB, eSATA, 再到D+) */
	public int		   nIndex;	
	/* 格式化状态, 详见  EM_STORAGE_FORMAT_STATUS, "None" */  
	public byte[] 		szStatus = new byte[32];	
	/* 格式化进度, 0~100 */
	public int		   nPercent;		
}
