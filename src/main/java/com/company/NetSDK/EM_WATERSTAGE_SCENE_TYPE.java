/*
 * Integer codes 0 through 4 for the scene a level monitor runs in, split by liquid level or water
 * level and by whether a measuring ruler is present, with 0 unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_WATERSTAGE_SCENE_TYPE implements Serializable 
{
	private static final long serialVersionUID = 1L;
	public static final int EM_WATERMONITOR_SCENE_UNKNOWN = 0;
	/**液位监测-带标尺场景*/
	public static final int EM_WATERMONITOR_SCENE_WATERSTAGE_RULE = 1;
	/**液位监测-不带标尺场景*/
	public static final int EM_WATERMONITOR_SCENE_WATERSTAGE_NO_RULE = 2;
	/**水位监测-带标尺场景*/
	public static final int EM_WATERMONITOR_SCENE_WATERLOGG_RULE = 3;
	/**水位监测-不带标尺场景*/
	public static final int EM_WATERMONITOR_SCENE_WATERLOGG_NO_RULE = 4;
}
