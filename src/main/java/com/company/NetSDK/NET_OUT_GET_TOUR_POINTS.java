/*
 * Output holder for the preset points of a tour: a 128-slot stuPoints array and a 300-slot
 * stuPointsEx array, each paired with its own count field.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 获取巡航线路中预置点信息
 */
public class NET_OUT_GET_TOUR_POINTS implements Serializable {
	private static final long serialVersionUID = 1L;
	/*	 stuPoints的有效个数*/
	public int         nPointNum;             
	/*	 stuPoints: 	外部申请内存	 */
	public PresetPointParams[]	 stuPoints; 
	/*	 stuPointsEx的有效个数*/
	public int		nPointExNum;
	/*	 stuPointsEx: 	外部申请内存	 */
	public PresetPointParams[] stuPointsEx;
	
	
   public NET_OUT_GET_TOUR_POINTS() {
	   // Only the arrays are allocated here, so every element stays null until it is filled.
	   stuPoints = new PresetPointParams[128];
	   
	   stuPointsEx = new PresetPointParams[300];
   }
}
