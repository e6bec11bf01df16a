/*
 * Has two constructors. The no-argument one leaves pstAddByGroupResult null and nGroupCount 0; the
 * sized one allocates and fills groupCount results.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ADD_LOGIC_BYGROUP_CAMERA implements Serializable {    
	private static final long serialVersionUID = 1L;
	public int					    nGroupCount;	                    //查询的分组个数
	public NET_ADD_BYGROUP_RESULT[]				pstAddByGroupResult;

	public NET_OUT_ADD_LOGIC_BYGROUP_CAMERA(){
    }
	public NET_OUT_ADD_LOGIC_BYGROUP_CAMERA(int groupCount){
		nGroupCount = groupCount;
		pstAddByGroupResult = new NET_ADD_BYGROUP_RESULT[groupCount];
		// Loops up to groupCount, which equals the array length here, so every slot is filled.
		for(int i = 0; i < groupCount; i++){
			pstAddByGroupResult[i] = new NET_ADD_BYGROUP_RESULT();
		}
	}

}
