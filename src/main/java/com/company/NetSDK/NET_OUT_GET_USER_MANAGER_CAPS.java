/*
 * Output holder for account management capabilities: the constructor creates stuPwdEnhance, so it
 * is non-null after construction, and bSupportTokenLoginType defaults to false.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 获取账户管理能力接口出参
 *
 */
public class NET_OUT_GET_USER_MANAGER_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 口令增强属性 */
	public NET_PWD_ENHANCE stuPwdEnhance;
	/* 是否支持免密登录 */
	public boolean bSupportTokenLoginType;
	
	public NET_OUT_GET_USER_MANAGER_CAPS() {
		this.stuPwdEnhance = new NET_PWD_ENHANCE();
	}
}
