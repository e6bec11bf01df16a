/*
 * Serializable holder for lens capabilities: an int scene correction type code, a preallocated
 * scene correction caps object, a maximum velocity and a depth of field in metres. The field
 * comment gives 0 its own meaning for the velocity.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_LENS_FUNC_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;
    
    /** 描述场景校正能力. See 枚举 EM_SCENE_CORRECTION_TYPE */
	public 	int					                     emSupportAngleAdjust;						
	/** 场景校准能力 */
  	public 	NET_SCENE_CORRECTION_CAPS                stuSceneCorrection = new NET_SCENE_CORRECTION_CAPS();			
	/** 最大速度 值为0时，表示支持的速度 取值参看 EM_DEGREE_PER_SECOND */
	public 	int					                     nMaxVelocity;
	/** 景深，单位米 */
	public 	int					                     nDepthField;
	
	public NET_OUT_GET_LENS_FUNC_CAPS(){
		
	}

}
