/*
 * Describes a user-defined title overlay: 1024 text bytes, two blend flags, a separate-font flag,
 * a display rectangle, font size, colours and alignment.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_USER_DEF_TITLE_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
	public byte szText[] = new byte[1024];
	public boolean bPreviewBlend;
	public boolean bEncodeBlend;
	public boolean bFontAloneEnable;                     // 字体是否单独设置
	public NET_RECT stuRect = new NET_RECT();                        // 域叠加字符叠加显示区域
	/**
	 * Codes 1 to 4 grow in steps of 8 pixels, so 3 means 24*24.
	 */
	public int nFontSize;                                              // 字体大小   0值-自适应，1-8*8，2-16*16，3- 24*24, 4-32*32,最大4，
	public NET_COLOR_RGBA stuFrontColor = new NET_COLOR_RGBA();   // 前景色
	public NET_COLOR_RGBA stuBackColor = new NET_COLOR_RGBA();    // 背景色
	public int emTextAlign;                              // 水平对齐方式
}
