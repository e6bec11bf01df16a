/*
 * Int codes for how an event is judged: 0 a violation, 1 one needing manual confirmation, 10
 * invalid; codes 2 to 9 are not defined.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_PREALARM implements Serializable {	
	private static final long serialVersionUID = 1L;
	//未知
	public static final int EM_PREALARM_UNKNOWN = -1;
	//直接判定为违章
	public static final int EM_PREALARM_VIOLATION_EVENT = 0;
	//为准违章,需要人工确认
	public static final int EM_PREALARM_VIOLATION_WARNING_EVENT = 1;
	//无效
	public static final int EM_PREALARM_VIOLATION_INVAILD_EVENT = 10;
}
