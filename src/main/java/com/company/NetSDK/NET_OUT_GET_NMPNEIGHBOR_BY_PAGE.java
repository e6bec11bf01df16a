/*
 * Serializable holder for a page of neighbor results: a caller-sized local port array plus
 * capacity, returned, matched and total counts.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_NMPNEIGHBOR_BY_PAGE implements Serializable{
	private static final long serialVersionUID = 1L;

	/** [out]本地端口列表 pstLocalPortList的数量 */
	public 	int                                     nMaxLocalPortNum;
	/** [out]实际返回本地端口数 */
	public 	int                                     nRetLocalPortNum;
	/** [out]匹配的总数 */
	public 	int                                     nMatchSize;
	/** [out]总共邻居的数目 */
	public 	int                                     nTotalSize;
	/** [out]本地端口列表 */
	public NET_LOCAL_PORT_INFO[]                pstLocalPortList;
	
	/**
	 * Leaves pstLocalPortList null and every count zero.
	 */
	public NET_OUT_GET_NMPNEIGHBOR_BY_PAGE(){
		
	}
	
	/**
	 * Loops to nMax rather than the array length, and the two are equal here, so nMax 3 gives
	 * three filled entries and nMaxLocalPortNum 3.
	 */
	public NET_OUT_GET_NMPNEIGHBOR_BY_PAGE(int nMax){
		nMaxLocalPortNum = nMax;
		pstLocalPortList = new  NET_LOCAL_PORT_INFO[nMax];
		for(int i = 0; i < nMax; i++){
			this.pstLocalPortList[i] = new NET_LOCAL_PORT_INFO();
		}
	}
}
