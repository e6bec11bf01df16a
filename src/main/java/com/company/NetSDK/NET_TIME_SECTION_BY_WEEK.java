/*
 * Holds a section count and a fixed array of seven time-section structs.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_TIME_SECTION_BY_WEEK implements Serializable{
	private static final long serialVersionUID = 1L;
	public int  nTimeSectionNum;  //时间段个数
	public NET_TIME_SECTION_EX2 stuTimeSectionEx[] = new NET_TIME_SECTION_EX2[7]; //某天时间段

	public NET_TIME_SECTION_BY_WEEK(){
		// Every slot is filled here, so its fields can be written without null checks.
		for(int i=0; i<this.stuTimeSectionEx.length; i++){
			this.stuTimeSectionEx[i] = new NET_TIME_SECTION_EX2();
		}
	}
}
