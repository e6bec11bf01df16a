/*
 * Holds two counts and 128 preallocated NET_CAR_CANDIDATE_INFO records; the constructor fills
 * every slot, so none is null after construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DO_FIND_VEHICLE_REG_DB implements Serializable {  
    private static final long serialVersionUID = 1L;
    public int					nFound;
    public int			         nCarCandidateNum;				                                // stuCarCandidate 中实际有效元素个数
	public NET_CAR_CANDIDATE_INFO[] stuCarCandidate = new NET_CAR_CANDIDATE_INFO[128];   // 车辆信息

	public NET_OUT_DO_FIND_VEHICLE_REG_DB() {
		// The bound is the array length, not nCarCandidateNum.
		for (int i = 0; i < stuCarCandidate.length; i++) {
			stuCarCandidate[i] = new NET_CAR_CANDIDATE_INFO();
		}
	}
}
