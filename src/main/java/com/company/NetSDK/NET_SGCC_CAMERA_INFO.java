/*
 * Holds an in-use flag, a 128-byte camera name and an 18-byte address code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SGCC_CAMERA_INFO implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean bEnable;// 是否使用
	public byte[] szName = new byte[128];// 摄像机名称
	public byte[] szAddressCode = new byte[18];// 枪机地址码
}
