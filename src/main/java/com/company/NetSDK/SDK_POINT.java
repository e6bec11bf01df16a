/*
 * Holds an integer point as two coordinates, nx and ny; toString prints both, for example
 * SDK_POINT{nx=3, ny=5}.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @description …Ë±∏∏®“˝µ„–≈œ¢ 
 * @corresponding_Chinese_document NET_DEV_POINT_INFO
 *
 */

public class SDK_POINT implements Serializable
{
	private static final long serialVersionUID = 1L;
	public int  nx;
	public int  ny;

	@Override
	public String toString() 
	{
		return "SDK_POINT{" + "nx=" + nx + ", ny=" + ny + '}';
	}
	
}
