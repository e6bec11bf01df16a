/*
 * Door check settings. The constructor only calls super, so bEnable starts false and both ints
 * start at 0.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_AUTO_REMOTE_OUT_DOOR_CHECK implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean bEnable; // 自助开门时是否远程验证在门内外
	public int nTime; // 远程考勤超时自动取消时间,范围[5,200]
	public int nHolidayScheduleID; // 取值范围:[1-numHolidaySchedulePlan]
	public NET_AUTO_REMOTE_OUT_DOOR_CHECK() {
		super();
	}  
   
}
