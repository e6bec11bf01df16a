/*
 * Holds a phase-sync flag, a phase value and a float shutter speed.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_VIDEOIN_EXPOSURE_SHUTTER_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public boolean bAutoSyncPhase;
	public int nPhase;
	public float fShutter;                 //快门速度
}
