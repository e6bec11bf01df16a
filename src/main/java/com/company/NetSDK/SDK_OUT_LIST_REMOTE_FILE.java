package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description ¥‰”⁄∫Û∂À¥Ê¥¢…Ë±∏ ¬º˛ ˝æ›
 * @corresponding_Chinese_document	OUT_LIST_REMOTE_FILE
 *
 */
public class SDK_OUT_LIST_REMOTE_FILE implements Serializable
{
	private static final long serialVersionUID = 1L;
	public int         nMaxFileCount;   // ¿©’π–¬º”  ˝◊È“™∑≈≤È—Ø«Î«Û ˝¡ø, ∑µªÿ ±”√
	public int		   nRetFileCount;	// nFileCountœÍœ∏¡–±Ì÷––ßŒÔÀ˘ ˝¡ø,  ‰≥ˆ ˝¡ø
	public SDK_REMOTE_FILE_INFO[]  pstuFiles;                // ¿©’π–¬º”  ˝◊È  ˝æ›ª∫≥Â
	
	/**
	 * A negative count returns early, leaving nMaxFileCount zero and pstuFiles null, the same
	 * state the no-argument constructor gives.
	 */
	public SDK_OUT_LIST_REMOTE_FILE(int maxFilcCount)
	{
		if( maxFilcCount < 0 )	
			return;
		
		nMaxFileCount = maxFilcCount;
		// Zero gives an empty array, not null; every slot is then filled so callers never meet a
		// null entry.
		pstuFiles = new SDK_REMOTE_FILE_INFO[nMaxFileCount];
		for( int i = 0; i< maxFilcCount; i++ )
		{
			pstuFiles[i] = new SDK_REMOTE_FILE_INFO();
		}
	}
	
	public SDK_OUT_LIST_REMOTE_FILE()
	{}
	

}
