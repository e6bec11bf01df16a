/*
 * Holds a password update policy as plain serializable fields: two kick-out switches and a
 * validity period in days, none of them checked here.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 密码更新策略 对应(CFG_CMD_PWD_UPDATE_POLICY)
 */
public class NET_CFG_PWD_UPDATE_POLICY_INFO  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public boolean  bKickoutPwdUpdatedUser;    		// 是否将修改过密码的其他用户踢出，1->是，0->否
	public boolean  bKickoutPwdExpiredUser;     	// 是否将密码已过期用户踢出，1->是，0->否
	public int    	nPwdValidDays;					// 密码有效天数
}
