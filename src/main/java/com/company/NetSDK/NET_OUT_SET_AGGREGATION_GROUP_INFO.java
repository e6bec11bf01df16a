/*
 * Has no data fields; instances hold nothing besides the class's serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置POE口聚合分组信息出参(CLIENT_SetAggregationGroupInfo)
public class NET_OUT_SET_AGGREGATION_GROUP_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
