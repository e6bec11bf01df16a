/*
 * Serializable holder for a single 8-by-16 int array, preallocated so callers can read or write it
 * directly without allocating it first.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_EVENT_LINK implements Serializable{
	private static final long serialVersionUID = 1L;
    
	/**  (in/out) 输入链接列表，输出链接名称列表												*/
 	public int[][]					szLinkName = new int[8][16];									
	
	public NET_OUT_EVENT_LINK(){
		
	}

}
