/*
 * Describes a storage partition by path buffer, total and used capacity as doubles, error and
 * checking flags, and a type code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_STORAGE_PARTITION_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	public byte[] szPath = new byte[128]; 		// 分区路径	
	public double dTotalBytes; // 总容量	
	public double dUsedBytes; 	// 已用容量
	public boolean bError; // 状态	
	public boolean bFsChecking; // 文件系统自检中	
	public int emType; //EM_STORAGE_PARTITION_TYPE，分区类型，用来区分普通分区和循环分区
}
