/*
 * Carries a single int confidence value, which is zero until the caller sets it.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_RESPIRATOR_DETECT_EX implements Serializable {
	private static final long serialVersionUID = 1L;

	public int nConfidence;// 置信度

	public NET_RESPIRATOR_DETECT_EX() {

	}
}
