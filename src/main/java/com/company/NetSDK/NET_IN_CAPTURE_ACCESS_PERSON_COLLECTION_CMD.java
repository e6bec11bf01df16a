package com.company.NetSDK;

import java.io.Serializable;

/**
 * 请求采集人员信息接口所需入参
 */
public class NET_IN_CAPTURE_ACCESS_PERSON_COLLECTION_CMD implements Serializable{
	private static final long serialVersionUID = 1L;
	public byte[] szUUID = new byte[128];                  //多通道名字
	public byte[] szUserID = new byte[64];                 //用户ID
	/**
	 * Only the count field matching this type is used; the other counts are ignored.
	 */
	public int nType;                                     //采集信息类型, 0:卡号， 1:指纹信息， 2:人脸信息
	public int nCardCount;                                //要采集的韦根卡数， 只有在type为卡号时有效
	public int nFingferCount;                             //要采集的指纹数， 只有在type为指纹信息时有效
	public int nFaceCount;                                //要采集的人脸数， 只有在type为人脸信息时有效
	/**
	 * Iris and palm counts range from 1 to 2 and apply only to their own type.
	 */
	public int nIrisCount;                                //要采集的虹膜信息个数，1-2 只有在type为虹膜信息时有效
	public int nIrisStyle;                                //虹膜扫描方式 0:自动扫描, 1:左眼, 2:右眼
	public int nPalmCount;                                //要采集的掌纹信息个数，1-2 只有在type为掌纹信息时有效
	public int nPalmStyle;                                //扫描方式 0:左右手都可以, 1:左手, 2:右手
	/**
	 * Time limit for collection, in seconds.
	 */
	public int nAllowTime;                                //采集时限，单位秒
	public NET_IN_CAPTURE_ACCESS_PERSON_COLLECTION_CMD() {
    	
    }
}
