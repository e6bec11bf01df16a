package com.company.NetSDK;

import java.io.Serializable;

/**
* @apiNote 水面区域
**/
public class NET_WATER_SURFACE_MASK_INFO implements Serializable{

	private static final long serialVersionUID = 1L;	
	/**
	 * Offset and length locate this mask inside the LiveData buffer.
	 */
	public int nOffset;						// LiveData 中数据偏移
	public int nLength;						// 数据长度
	/**
	 * Width of the region in columns; together with nLength it gives the row count.
	 */
	public int nColNum;						// 水面区域宽度
}
