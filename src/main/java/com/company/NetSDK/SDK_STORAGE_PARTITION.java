/*
 * Holds one storage partition's details as public fields: fixed-size byte buffers for text, long
 * space counters and an int status code.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description …Û≈Ã∑÷«¯–≈œ¢ 
 * @corresponding_Chinese_document	STORAGE_PARTITION
 *
 */

public class SDK_STORAGE_PARTITION implements Serializable
{
	private static final long serialVersionUID = 1L;
	public byte[]   szName = new byte[128];             // ∑÷«¯√˚
	/**
	 * A long holds values past the int limit of 2147483647, which space counts can exceed.
	 */
	public long     nTotalSpace;                        // ∑÷«¯◊‹ø’º‰(“‘◊÷Ω⁄Œ™µ•Œª)                     
	public long     nFreeSpace;                         // ∑÷«¯◊‹ ∫¡ø(“‘◊÷Ω⁄Œ™µ•Œª)                
	public byte []   szFileSystem =new byte[16];        // Œƒº˛œµÕ≥¿‡–Õ
	public int      nStatus;                            // ”≤≈Ã◊¥Ã¨(STORAGE_PARTITION_STATUS_TYPE)
	public byte []   szMountOn =new byte[64];           // πÿ¡™Õ¯¬Á¥ÊÕ≥√˚

}
