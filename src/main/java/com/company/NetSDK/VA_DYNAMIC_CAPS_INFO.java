/*
 * Holds 32 int scene-type slots and a count, nSceneNum; each new instance allocates all 32 slots
 * whatever value nSceneNum later holds.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description ‘À”™Ω‚Œˆ¡¶∂ØÃ¨≥°æ∞◊¥Ã¨ ¬º˛ƒ‹Ã∂ 
 * @corresponding_Chinese_document VA_DYNAMIC_CAPS_INFO
 *
 */
public class VA_DYNAMIC_CAPS_INFO implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int[] emSceneType = new int[32]; //µ±«∞≥°æ∞¿‡–Õ£¨0Œ™–°«Ú£¨1Œ™÷––°«Ú£¨2Œ™¥Û«Ú£¨3Œ™≥¨¥Û«Ú£¨¬º¡ÒŒ™ÃÓ0xFF
	public int nSceneNum;  //…œ¥Œ∑¢ÀÕ ±¬º÷∆æ””–∂‡…Ÿ∏ˆ≥°æ∞
	
	public VA_DYNAMIC_CAPS_INFO()
	{
	}
}
