/*
 * Pairs a bounding rectangle with a wear state: 0 undetermined, 1 not worn, 2 worn.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_WEAR_DETECT implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_RECT stuBoundingBox = new NET_RECT();  //外接矩形
	public int  nState;  //0, 1, 2【0:无法判定;1:未佩戴;2:已佩戴】
}
