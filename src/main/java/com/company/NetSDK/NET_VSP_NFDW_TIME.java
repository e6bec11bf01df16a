package com.company.NetSDK;

import java.io.Serializable;

public class NET_VSP_NFDW_TIME implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Year is restricted to 1900 through 2100.
	 */
	public int  nYear;//年 1900-2100
	public int  nMonth;//月 1-12 月
	public int  nDay;//日 1-31日
	public int  nHour;//时 0-23时
	public int  nMinute;//分 0-59 分
	/**
	 * Seconds allow up to 61 to accommodate leap seconds.
	 */
	public int  nSecond;//秒 0-61 秒
}
