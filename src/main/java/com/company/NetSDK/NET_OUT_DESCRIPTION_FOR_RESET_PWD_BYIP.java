/*
 * The only constructor takes len and stores it in nQrCodeLen; pQrCode stays null and the byte
 * buffers stay zero-filled until written.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DESCRIPTION_FOR_RESET_PWD_BYIP implements Serializable {   
	private static final long serialVersionUID = 1L;
	public byte[]			szCellPhone = new byte[32];	// 手机号
	public byte[]			szMailAddr = new byte[64];	// 邮箱地址
	public String			pQrCode;					// 二维码数据
	public int				nQrCodeLenRet;				// 返回的数据长度
	public int				nQrCodeLen;					// 数据最大长度

    public NET_OUT_DESCRIPTION_FOR_RESET_PWD_BYIP(int len){
    	nQrCodeLen=len;
    }
}
