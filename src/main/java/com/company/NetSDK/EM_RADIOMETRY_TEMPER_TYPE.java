/*
 * Int codes for a temperature measurement type: 0 spot, 1 area, 2 line, with no code reserved for
 * unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_RADIOMETRY_TEMPER_TYPE implements Serializable {
	private static final long serialVersionUID = 1L;
	// 点测温
	public static final int EM_RADIOMETRY_TEMPER_TYPE_SPOT = 0;
	// 区域测温
	public static final int EM_RADIOMETRY_TEMPER_TYPE_AREA = 1;
	// 线测温
	public static final int EM_RADIOMETRY_TEMPER_TYPE_LINE = 2;
}
