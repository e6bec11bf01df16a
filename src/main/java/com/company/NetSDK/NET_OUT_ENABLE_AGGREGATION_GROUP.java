/*
 * Serializable holder with no fields, so an instance carries no data beyond its type.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ENABLE_AGGREGATION_GROUP implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public NET_OUT_ENABLE_AGGREGATION_GROUP (){
		
	}

}
