package com.company.NetSDK;

import java.io.Serializable;

public class NET_VEHICLE_ATTACH implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_RECT stuBoundingBox = new NET_RECT();//外接矩形
	/**
	 * Type codes: 1 is a spare tyre, 2 is an extra plate, 3 is other.
	 */
	public int  nType;//车挂的类型 1: 备用轮胎,2: 附加车牌,3: 其它
}
