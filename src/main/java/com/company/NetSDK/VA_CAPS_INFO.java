package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description ‘À”™Ω‚Œˆ¡¶±‰ªØ ¬º˛ƒ‹Ã∂ 
 *
 */
public class VA_CAPS_INFO implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int nSupportedSceneNum;  //÷ß≥÷≥°æ∞¬º÷∆ ¬º˛Ãÿ’˜ ˝¡ø
	public byte [][] szSceneName; //÷ß≥÷≥°æ∞¬º÷∆ ¬º˛Ãÿ’˜
	
	public VA_CAPS_INFO()
	{
		// Room for 32 names of 128 bytes each; nSupportedSceneNum is not checked against 32.
		szSceneName = new byte[32][128];
	}
}
