/*
 * Declares an output type that carries no fields beyond a serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 视频对讲到云端出参(CLIENT_OnRingVideoTalk2Cloud)
public class NET_OUT_ONRING_VIDEO_TALK_2_CLOUD implements Serializable{
	private static final long serialVersionUID = 1L;
}
