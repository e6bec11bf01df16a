/*
 * Serializable request listing cameras to add to a logical group; both constructors keep
 * nCameraGroup equal to the array length, with 0 and null for the no-argument form.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 增加逻辑分组关联的摄像机信息
 */
public class NET_IN_ADD_LOGIC_BYGROUP_CAMERA implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nCameraGroup;                             // 逻辑分组增加的摄像机个数
	public NET_CAMERA_GROUP_INFO[] pstCameraGroupInfo;   // 逻辑分组增加的摄像机信息
    public NET_IN_ADD_LOGIC_BYGROUP_CAMERA(){
    	nCameraGroup=0;
    	pstCameraGroupInfo=null;
    }
    /**
     * Allocates and fills nGroup entries, e.g. 3 gives three non-null entries; a negative nGroup
     * throws NegativeArraySizeException.
     */
    public NET_IN_ADD_LOGIC_BYGROUP_CAMERA(int nGroup){
    	nCameraGroup=nGroup;
    	pstCameraGroupInfo=new NET_CAMERA_GROUP_INFO[nGroup];
    	for(int i=0;i<nGroup;i++){
    		pstCameraGroupInfo[i]=new NET_CAMERA_GROUP_INFO();
    	}
    }
}
