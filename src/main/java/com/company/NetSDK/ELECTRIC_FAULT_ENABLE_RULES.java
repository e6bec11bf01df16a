/*
 * Lists integer codes for electric-fault detection rules as static constants, running from 0 for
 * unknown through 11 with no gaps. The class holds only these constants and, unlike the event
 * classes beside it, is not Serializable.
 */
package com.company.NetSDK;

/**
 * An int compared against these codes reads as UNKNOWN when left at Java's default of 0.
 */
public class ELECTRIC_FAULT_ENABLE_RULES {

	/**
	 * 	未知
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_UNKNOWN	= 0;
	/**
	 * 	空中飘浮物检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_AIRBORNEDETECT = 1;
	/**
	 * 	鸟巢检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_NESTDETECT	= 2;
	/**
	 * 	表盘检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_DIALDETECT	= 3;
	/**
	 * 	漏液检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_LEAKAGEDETECT	= 4;
	/**
	 * 	开关门检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_DOORDETECT	= 5;
	/**
	 * 	呼吸器检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_RESPIRATORDETECT	= 6;
	/**
	 * 	油烟检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_SMOKINGDETECT	= 7;
	/**
	 * 	绝缘子检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_INSULATORDETECT = 8;
	/**
	 * 	缝隙板检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_COVERPLATEDETECT	= 9;
	/**
	 * 	压脚板检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_PRESSINGPLATEDETECT	= 10;
	/**
	 *  腐蚀检测
	*/
	public static final int ELECTRIC_FAULT_ENABLE_RULES_CORROSIONDETECT	= 11;
}
