/*
 * Three int codes telling whether a reboot is needed: 0 unknown, 1 no reboot, 2 reboot.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_EM_FORMAT_NEEDREBOOT implements Serializable 
{
	
private static final long serialVersionUID = 1L;
	public static final int EM_FORMAT_NEEDREBOOT_UNKNOWN = 0;   
	public static final int EM_FORMAT_NEEDREBOOT_NOREBOOT = 1;   
	public static final int EM_FORMAT_NEEDREBOOT_REBOOT = 2;    
}
