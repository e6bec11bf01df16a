/*
 * Serializable class whose only member is serialVersionUID.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DISABLE_AGGREGATION_GROUP implements Serializable {   
	private static final long serialVersionUID = 1L;
}
