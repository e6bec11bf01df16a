/*
 * Holds a handle as a long and two int counters, all zero until assigned; nothing is allocated at
 * construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 批量查询人脸库中人员信息出参(CLIENT_StartMultiFindFaceRecognition)
public class NET_OUT_STARTMULTIFIND_FACERECONGNITION implements Serializable{
	private static final long serialVersionUID = 1L;
	public long lFindHandle;   /// 查询句柄,用于查询下一个人员信息(CLIENT_Next)
	public int  nToken;        /// 添加点的序号
	public int  nTotalCount;   /// 满足条件的人员数量
}
