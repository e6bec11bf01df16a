/*
 * Holds a 512-byte upgrade info buffer, with an int giving how many of its bytes are valid.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SUBMODULES_INFO_EX implements Serializable {

	private static final long serialVersionUID = 1L;
	
    public byte[] 		szGMChipUpdateInfo = new byte[512];	 		// 显控芯片升级信息
	public int 			nGMChipUpdateInfoLen; 						// 显控芯片升级信息有效长度
}
