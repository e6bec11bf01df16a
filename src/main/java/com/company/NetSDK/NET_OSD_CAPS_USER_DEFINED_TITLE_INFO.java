/*
 * Plain capability holder of three boolean flags and one int count, with no methods; every field
 * reads false or 0 until written.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 自定义叠加信息能力集
 */
public class NET_OSD_CAPS_USER_DEFINED_TITLE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean                 bSupport;                               // 是否支持自定义叠加
    public int                   nWebExtensionTitleLine;                 // 自定义叠加扩展接口创建的标题行数
    public boolean                 bSupportFontColorAlone;                 // 是否支持行独立字体颜色
    public boolean                 bSupportFontSizeAlone;                  // 是否支持行独立字体大小
}
