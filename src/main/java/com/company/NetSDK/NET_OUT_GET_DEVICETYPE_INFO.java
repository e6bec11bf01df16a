/*
 * Serializable holder of two fixed byte buffers, a 32-byte model field and a 256-byte extended
 * category field, both zero-filled at first.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_DEVICETYPE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 设备型号 */
	public byte[] szType = new byte[32];
	/** 设备类别 依照定义，取值为子集的设备类别为字符串反转，即0表示取子集的的5、6、7、8类别的设备型号， 
									1表示取子集的1、2、3、4类别的设备型号，依次类推*/
	public byte[] szTypeEx = new byte[256];
	
	public NET_OUT_GET_DEVICETYPE_INFO()
	{}
}
