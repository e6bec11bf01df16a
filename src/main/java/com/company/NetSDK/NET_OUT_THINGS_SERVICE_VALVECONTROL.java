package com.company.NetSDK;

import java.io.Serializable;

/*
* 门禁控制阀门出参1代表打开阀门 0 代表关闭阀门
* CLIENT_ThingsServiceValvecontrol
*/
public class NET_OUT_THINGS_SERVICE_VALVECONTROL implements Serializable{
	/**
	 * Check nErrcode first; 0 means success, and the negative codes listed below name each
	 * failure.
	 */
	private static final long serialVersionUID = 1L;
	/// 产品 ID
	public byte[] szProductID = new byte[64];
	/// 设备 ID
	public byte[] szDeviceID = new byte[64];
	/// true: 代表打开阀门 false: 关闭阀门
	public boolean bResult;
	/// 0:成功, -1:请求方式错误（不是post），-2:参数错误（输入或者对应进去Json失败），-3:设备无返回信息，-4:60001-60010 设备定义的错误值
	public int nErrcode;								
}
