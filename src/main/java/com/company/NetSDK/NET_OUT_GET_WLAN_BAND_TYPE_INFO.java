/*
 * Holds one fixed 32-byte buffer that receives the WLAN band type as text.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_WLAN_BAND_TYPE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	public byte[] szBandType = new byte[32]; // ac网带宽 用字符串表示，以Hz为单位如"160MHz"
}
