package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description ¥‰”⁄∫Û∂À¥Ê¥¢…Ë±∏ ¬º˛ ˝æ›
 * @corresponding_Chinese_document	CFG_REMOTE_FILE_INFO
 *
 */
public class SDK_REMOTE_FILE_INFO implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Fixed 260-byte buffer; text must fit within it.
	 */
	public byte[] szPath = new byte[260];  // ¬∑æ∂
	public long   nFileSize;               // ÷––ßŒƒº˛¥Û–°  ±Ï¥◊
	/**
	 * Held as a Java boolean here, although the source comment describes a nonzero or zero flag.
	 */
	public boolean     bDirectory;        // ∑«0±Ì æŒ™Œƒº˛º–£¨0±Ì æŒ™Œƒº˛
	public NET_TIME    stuCreateTime;     // ¥¥Ω®Œƒº˛  ±º‰
	public NET_TIME    stuModifyTime;     // ◊ÓΩ¸±ª–ﬁ∏„  ±º‰
	public byte[]      szFileType =new byte[64]; // Œƒº˛¿‡–Õ

	/**
	 * Both time objects are created here so they are never null after construction.
	 */
	public SDK_REMOTE_FILE_INFO()
	{
		stuCreateTime = new NET_TIME();
		stuModifyTime = new NET_TIME();
	}
	
}
