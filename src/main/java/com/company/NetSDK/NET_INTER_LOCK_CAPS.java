/*
 * Serializable interlock capability record: a supported-type combination, a rule-mode value, and
 * maximum interlock counts between doors and within a door.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 门开闭状态信息
 */
public class NET_INTER_LOCK_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nTypes;               // 支持类型组合
	public int nMaxRule;             // 连锁关系条数，0代表不支持，1代表支持对某个门设置，多门共用一套规则，2代表支持对某个门独立设置
	public int nBetweenMaxDoors;     // 门与门间最大连锁数
	public int nWithinMaxDoors;      // 门内最大连锁数
}
