/*
 * Serializable hangup record pairing an initiating-side and a receiving-side party block with a
 * hangup reason code and a flag telling whether the receiving-side block is valid.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 挂断拨打信息(主动方)
 */
public class NET_HANGUP_OVER_SEAS_CLOUD  implements Serializable{
	private static final long serialVersionUID = 1L;
	public NET_HANGUP_OVER_SEAS_CLOUD_FROM stuFrom;                        //主动方信息
	public NET_HANGUP_OVER_SEAS_CLOUD_TO stuTo;                            //被动方信息
    public int nHangupReason;                                              //挂断原因(0-主动方挂断被动方,1-被动方挂断主动方)
    public boolean bToEnable;                                              //被动方信息是否有效
    /**
     * Creates both party blocks up front so stuFrom and stuTo are non-null on a fresh instance;
     * bToEnable still starts false.
     */
    public NET_HANGUP_OVER_SEAS_CLOUD(){
    	stuFrom = new NET_HANGUP_OVER_SEAS_CLOUD_FROM();
    	stuTo = new NET_HANGUP_OVER_SEAS_CLOUD_TO();
    }
}
