/*
 * Reports six boolean accessory capabilities, from chime and card reader to alarm tones.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 配件属性查询
**/
public class NET_WPAN_ACCESSORY_CAPS_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
	public boolean bSupportChime;                        // 是否支持无线触发器扩展门铃
	public boolean bSupportCardReader;                   // 是否支持读卡器,判断读卡器相关功能是否支持,如无线辅助锁
	public boolean bSupportWifiInfo;                     // 是否支持获取wifi配件信息
	/**
	 * Unlike its siblings, this flag chooses between two kinds rather than marking support: false
	 * means internal Wi-Fi.
	 */
	public boolean bSupportExternalWifi;                 // 是否为外部wifi，true-外部wifi、false-内部wifi
	public boolean bSupportOverTemperatureAlarm;         // 是否支持无线温感探测器过温报警配置
	public boolean bSupportAlarmTone;                    // 是否支持无线CIE声光配置报警音设置
}
