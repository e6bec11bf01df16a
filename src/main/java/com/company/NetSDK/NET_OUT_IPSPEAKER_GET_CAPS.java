/*
 * Holds one int, the IP speaker maximum count, which is 0 until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_IPSPEAKER_GET_CAPS implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 输出参数,表示IPSPEAKER的最大路数。*/
	public int        nIpSpeakerMaxNum;
}
