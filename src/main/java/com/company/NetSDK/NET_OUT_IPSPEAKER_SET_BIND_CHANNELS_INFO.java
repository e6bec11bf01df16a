/*
 * Output type with no fields besides its serialVersionUID.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_IPSPEAKER_SET_BIND_CHANNELS_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
}
