/*
 * Holds up to four capability entries and a count, and prints the counted entries via toString.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_SMART_ENCODE_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;
	public SMART_ENCODE_CAPS_INFO[] stSmartEncodeCaps = new SMART_ENCODE_CAPS_INFO[4]; /// 支持的能力集数量 职能编码区域能力集 SMART_ENCODE_CAPS_INFO
	public int						nSmartEncodeCapsNum;
	
	/**
	 * nSmartEncodeCapsNum is still zero here, so the loop creates nothing and all four slots stay
	 * null.
	 */
	public NET_OUT_SMART_ENCODE_CAPS(){
		for (int i = 0 ; i < this.nSmartEncodeCapsNum; i ++){
			stSmartEncodeCaps[i] = new SMART_ENCODE_CAPS_INFO();			
		}
	}

	@Override
	public String toString() {
		String stuSmartEncodeCaps = "[";
		for(int i = 0; i < nSmartEncodeCapsNum; i++)
		{
			// Null slots are skipped rather than printed.
			if(stSmartEncodeCaps[i]!=null)
			{
				stuSmartEncodeCaps+=stSmartEncodeCaps[i].toString();
				
			}
			
		}
		stuSmartEncodeCaps+="]";
		return "NET_OUT_SMART_ENCODE_CAPS{" +
				"nSmartEncodeCapsNum=" + nSmartEncodeCapsNum +
				", stSmartEncodeCaps=" + (stuSmartEncodeCaps) +
				'}';
	}

	/**
	 * Fills the first nSmartEncodeCapsNum slots; a count above 4 throws
	 * ArrayIndexOutOfBoundsException, for example 5 fails at index 4.
	 */
	public NET_OUT_SMART_ENCODE_CAPS(int nSmartEncodeCapsNum) {
		this.nSmartEncodeCapsNum = nSmartEncodeCapsNum;

		for (int i = 0 ; i < this.nSmartEncodeCapsNum; i ++){
			stSmartEncodeCaps[i] = new SMART_ENCODE_CAPS_INFO();
		}
	}	
}
