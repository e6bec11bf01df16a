/*
 * Holds a boolean flag and an integer count of seconds; both default to false and zero until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 获取锁定云台是否已经打开以及超时用时信息出参(CLIENT_PtzGetLockupStatusInfo)
public class NET_OUT_PTZ_GET_LOCKUP_STATUS_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean    bLockupStatus;   /// 是否打开锁定云台
	public int        nRemainMoveTime; /// 剩余执行时间 如果=0  处于无操作状态(s)
}
