/*
 * Output holder for an STP instance query: the constructor takes the capacity, stores it in
 * nMaxInfoNum and allocates that many prefilled entries, while nRetInfoNum starts at zero.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_STP_INSTANCE_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	 /* Results 中成员预先的个数 */   
	public int		nMaxInfoNum;		
	 /* 实际返回的成员个数 */
	public int		nRetInfoNum;
	/* Results 具体信息, 按 nMaxInfoNum 申请内存 */
	public NET_STP_INSTANCE_INFO[] pstuInfo;
	

	public NET_OUT_GET_STP_INSTANCE_INFO(int nMaxInfoNum)
	{
		// The parameter shadows the field, so the this prefix is needed; without it the field
		// would stay zero.
		this.nMaxInfoNum = nMaxInfoNum;
		
		this.pstuInfo = new NET_STP_INSTANCE_INFO[nMaxInfoNum];
		for (int i = 0; i < pstuInfo.length; i++) 
		{
			this.pstuInfo[i] = new NET_STP_INSTANCE_INFO();
		}
	}}
