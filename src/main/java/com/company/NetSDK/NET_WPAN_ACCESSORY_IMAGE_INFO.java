/*
 * Snapshot settings for an accessory: capture time from 0 to 60000 seconds, a resolution code and
 * a snapshot count.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_WPAN_ACCESSORY_IMAGE_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nSnapshotTimes;                           // 抓图时间  0-60000秒
	public int emResolution;                             // 多比例抓拍分辨率
	public int nSnapshotNumber;                          // 抓图编号个数
}
