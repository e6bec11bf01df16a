/*
 * Holds three flags for animal, human and vehicle, each false by default.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SMART_MOTION_DETECT_OBJECT implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean bAnimal;
	public boolean bHuman;
	public boolean bVehicle;
}
