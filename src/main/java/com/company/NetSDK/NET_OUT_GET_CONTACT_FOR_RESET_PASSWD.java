/*
 * Serializable holder of a 256-byte contact buffer and an int mode; the field comment ties the
 * mode to the kind of contact the buffer carries.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_CONTACT_FOR_RESET_PASSWD implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 联系方式 */
	public 	byte[]					                szContact = new byte[256];						
	/** 联系方式 
											  for(szContact), to see NET_EM_GET_RESET_PASSWD_CONTACT */
	public 	int                                     nMode;
	
	public NET_OUT_GET_CONTACT_FOR_RESET_PASSWD(){
		
	}
}
