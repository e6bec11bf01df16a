/*
 * Holds a road name in a fixed 64-byte buffer and one int index; the buffer is allocated on
 * construction, so a new instance never has it null.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description Õâº“∂˛ ÷≤Âº˛ºı∏Ù∑Ω‘Ÿ≈‰÷√–≈œ¢
 * @corresponding_Chinese_document CFG_TRAFFIC_PARKING_EXTENED_INFO
 *
 */

public class TRAFFIC_PARKING_EXTENED_INFO implements Serializable
{
	private static final long serialVersionUID = 1L;
	public byte[]   szRoadName= new byte[64];          // ¬∑√˚
	public int      nRelateIndex;                      // πÿ¡™µœ»¶ºÏ≤‚≤˙…˙∆µºÏµƒÀ˜“˝≈‰÷√,≥ˆ¡¶µƒ∞Ê±æ¥”1ø™ ºÀ˜“˝∑œ∆˙«¯∂‘±»“ª÷¬, 0±Ìæˆªπ√ª”–πÿ¡™

}
