/*
 * Describes a submodule by name and hardware and software version buffers, with an int state code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SUBMODULES_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	
    public byte[] 		szModuleName = new byte[32];	// 模块名
	public byte[]        szHardwareVersion = new byte[64];    // 模块硬件版本号
	public byte[]        szSoftwareVersion = new byte[64];    // 模块软件版本号
	public int 			emState;						// 模块状态，具体定义见 EM_MODULE_STATE
}
