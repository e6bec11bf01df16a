/*
 * Serializable extension holding only the confidence score of an insulator detection.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绝缘子检测信息
 */
public class NET_INSULATOR_DETECT_EX implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nConfidence;  //绝缘子检测结果置信度 - 数值越大绝缘子检测结果的置信度越高
}
