/*
 * Integer codes 0 through 4 for where a title is placed: 0 when the position is unknown, otherwise
 * one of the four corners.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_TITLE_POSITON implements Serializable 
{
	private static final long serialVersionUID = 1L;
	/// 位置未知
	public static final int EM_TITLE_POSITON_UNKNOW 	= 0;
	/// 右上
	public static final int EM_TITLE_POSITON_RIGHTUP 	= 1;  
	/// 左上
	public static final int EM_TITLE_POSITON_LEFTUP 	= 2;  
	/// 左下
	public static final int EM_TITLE_POSITON_LEFTDOWN   = 3; 
	/// 右下
	public static final int EM_TITLE_POSITON_RIGHTDOWN  = 4; 
}
