/*
 * Holds the output of an add-camera request: the constructor sizes pResults to the given count and
 * fills each slot with a new result object, so no slot starts null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description ¥‰”⁄ „œÒÕ∑–≈œ¢
 * @corresponding_Chinese_document	OUT_ADD_LOGIC_DEVICE_CAMERA
 *
 */
public class SDK_OUT_ADD_LOGIC_DEVICE_CAMERA implements Serializable
{
	private static final long serialVersionUID = 1L;
	public int                                nMaxResultCount;   // nresultœÍœ∏¡–±Ì÷–ŒÔÀ˘ ˝¡ø,  ‰»Î ˝¡ø
	public SDK_LOGIC_DEVICE_ADD_CAMERA_RESULT[] pResults;         // ÷∏œÚÃÌº”ªÚ≤Â»Î ◊‘µ∂‘œÛ¡–±Ìµﬁ÷∑
	public int                                nRetResultCount;   // pResults ∑µªÿœÍœ∏¡–±ÌÕ∑µƒ ˝¡ø,  ‰≥ˆ ˝¡ø

	public SDK_OUT_ADD_LOGIC_DEVICE_CAMERA(int count) {
		this.nMaxResultCount = count;
		// A negative count throws NegativeArraySizeException; zero gives an empty array.
		pResults = new SDK_LOGIC_DEVICE_ADD_CAMERA_RESULT[nMaxResultCount];
		for (int i = 0; i < pResults.length; i++) {
			pResults[i] = new SDK_LOGIC_DEVICE_ADD_CAMERA_RESULT();
		}
	}
}
