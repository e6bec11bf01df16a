/*
 * Holds registration settings in a serializable object. The text values sit in fixed-size byte
 * arrays, not Java strings, and the server type is a plain int.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 注册信息(CFG_CMD_REGISTAR)
 */
public class NET_CFG_REGISTAR_INFO  implements Serializable {
	private static final long serialVersionUID = 1L;
		
	public boolean 				  bRegistarEnable;						    // 使能
	public byte[] 				  szRegistarName = new byte[64];		    // 服务器名
	public byte[] 				  szAddress = new byte[128];	    		// 被动注册、主动注册服务器地址
	public int 					  nPort;				    			// 端口
	public byte[] 				  szPassword = new byte[64];			    // 注册密码
	public int 					  emServerType;			    				// 服务器类型
}
