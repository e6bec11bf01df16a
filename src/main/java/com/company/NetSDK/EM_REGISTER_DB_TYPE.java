/*
 * Int codes for a registration database type, running from 0 for unknown to 6 with no gaps, so a
 * check of 0 <= v && v <= 6 covers every defined code.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_REGISTER_DB_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_REGISTER_DB_TYPE_UNKNOWN = 0;
	//普通
	public static final int EM_REGISTER_DB_TYPE_NORMAL = 1;
    //黑名单-禁止通行
	public static final int EM_REGISTER_DB_TYPE_BLACKLIST = 2;
	//白名单-高速
	public static final int EM_REGISTER_DB_TYPE_WHITELIST = 3;
	//VIP-优先级高于黑白名单
	public static final int EM_REGISTER_DB_TYPE_VIP = 4;
	//员工-优先级高于黑白名单
	public static final int EM_REGISTER_DB_TYPE_STAFF = 5;
	//领导-不通行
	public static final int EM_REGISTER_DB_TYPE_LEADER = 6;
}
