/*
 * Serializable insulator detection result: a bounding rectangle plus a state code.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绝缘子检测信息
 */
public class NET_INSULATOR_DETECT implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_RECT stuBoundingBox;                     //矩形边框
	public int emInsulatorState;                        //绝缘子检测信息
    /**
     * Allocates the rectangle up front so stuBoundingBox is non-null on a fresh instance.
     */
    public NET_INSULATOR_DETECT(){
    	stuBoundingBox = new NET_RECT();
    }
}
