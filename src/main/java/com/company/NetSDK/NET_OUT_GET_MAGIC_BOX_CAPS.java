package com.company.NetSDK;

import java.io.Serializable;

/**
 * Capability flags for the magic box device commands.
 */
public class NET_OUT_GET_MAGIC_BOX_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 是否支持接收魔法盒 SID 消息 */
	public 	boolean                                 bSupportSid;
	/** 是否支持直接使用 MagicBox.RebootEx 指令重启 */
	public 	boolean                                 bSupportRebootEx;
	/** 是否支持复位系统 带 RestoreType(
	to see NET_MES_RESET_RESTORE_PARAMETER_TYPE) 指令 */
	public 	boolean                                 bSupportResetSystemEx;
	/** 是否支持整机版本查询 */
	public 	boolean                                 bSupportCompleteMachineVersion;
	/** 是否支持打开/关闭自动维护 */
	public 	boolean                                 bSupportAutoMaintain;
	
	/**
	 * All flags start false until the call sets them.
	 */
	public NET_OUT_GET_MAGIC_BOX_CAPS(){
		
	}
}
