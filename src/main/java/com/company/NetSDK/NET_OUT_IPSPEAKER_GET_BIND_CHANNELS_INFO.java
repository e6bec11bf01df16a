/*
 * Output holder for IP speaker channel bindings: the constructor builds a fixed 128-entry stuInfo
 * array with every slot prefilled, and nInfoNum starts at zero and is not set here.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_IPSPEAKER_GET_BIND_CHANNELS_INFO implements Serializable {
	private static final long serialVersionUID = 1L;
	/* ip音柱绑定信息，系统会自动填充，成员个数由系统决定 */
	public NET_BIND_CHANNELS_INFO[] stuInfo;
	
	/* ip音柱绑定信息个数，由上层传入，表示stuInfo的成员个数, SDK自动填充*/
	public int nInfoNum;
	
	
	/*  构造传入数组*/
	public NET_OUT_IPSPEAKER_GET_BIND_CHANNELS_INFO() {
		stuInfo = new NET_BIND_CHANNELS_INFO[128];
		// The loop repeats the literal 128 rather than using stuInfo.length, so both numbers must
		// change together.
		for(int i = 0; i < 128; i++) {
			stuInfo[i] = new NET_BIND_CHANNELS_INFO();
		}
	}
}
