/*
 * Carries the event class and the preset ID attached to an alarm event, and renders both as text.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 报警事件信息(扩展结构)，关联预置点切换事件<br>
 */
public class EVENT_INTELLI_COMM_INFO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 事件类型，取值范围定义见 EM_CLASS_TYPE
	 */
	public int emClassType;
	
	/**
	 * 预置点ID
	 */
	public int nPresetID;
	
	/**
	 * Produces text such as EVENT_INTELLI_COMM_INFO{emClassType=1, nPresetID=3}, showing both
	 * codes as raw numbers.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EVENT_INTELLI_COMM_INFO{");
		builder.append("emClassType=").append(emClassType);
		builder.append(", nPresetID=").append(nPresetID);
		builder.append('}');
		return builder.toString();
	}
}
