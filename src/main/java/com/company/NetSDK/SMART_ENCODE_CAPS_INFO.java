/*
 * Carries one int capability value, nSmartEncodeCap; toString renders it, so a value of 2 prints
 * as SMART_ENCODE_CAPS_INFO{nSmartEncodeCap=2}.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description ÷«ƒ‹±‡¬Î ˝°¢≤Œ ˝¿⁄¥Û–° 
 * @corresponding_Chinese_document SMART_ENCODE_CAPS_INFO
 *
 */

public class SMART_ENCODE_CAPS_INFO implements Serializable 
{
	private static final long serialVersionUID = 1L;
	public int nSmartEncodeCap;	//÷» ˝

	@Override
	public String toString() {
		return "SMART_ENCODE_CAPS_INFO{" +
				"nSmartEncodeCap=" + nSmartEncodeCap +
				'}';
	}
}
