/*
 * Holds four capability flags, an integer setting and a nested search-condition object; flags
 * default to false and the integer to zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 录像计划配置能力出参(NET_STORAGE_CAPS)
public class NET_OUT_STORAGE_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;
	/// 是否支持手动录像和通道告警联动录像(目前firestorm,nvr,仅可配置)
	public boolean               bIsGeneralRecord;
	/// 是否支持以图搜图(CLIENT_ObjectTrackSearch接口返回值)
	public boolean               bObjectTrackSearch;
	/// 是否支持快捷格式化进度查询
	public boolean               bSupportFormatProgress;
	/// 是否支持查询格式化状态等信息，根据drive struct的bFormating字段
	public boolean               bSupportFormatQueryMode;
	//是否支持掉电再启动配置，0代表当前参数不存在
	public int                   emReboot;
	// 支持以图搜图的查询条件能力
	public NET_OBJECT_TRACK_SEARCH stuObjectTrackSearch;

	/**
	 * Creates the nested object up front so it is non-null on a fresh instance.
	 */
	public NET_OUT_STORAGE_CAPS() {
		this.stuObjectTrackSearch = new NET_OBJECT_TRACK_SEARCH();
	}
}
