/*
 * Holds custom OSD capability fields, with the nested title capability object created at field
 * initialisation so it is non-null on a new instance.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @ClassName CFG_CAP_CUSTOM_OSD_INFO
 */
public class CFG_CAP_CUSTOM_OSD_INFO implements Serializable
{

    /**
     * abTitleLine and abGeography are separate booleans; nothing here links them to nTitleLine or
     * bGeography.
     */
    public boolean                              abTitleLine;
    public boolean                              abGeography;
    /**
     * 自定义标题条能力结构体，参考CFG_CAP_CUSTOM_OSD_TITLE_INFO
     */
    public CFG_CAP_CUSTOM_OSD_TITLE_INFO stuCustomOSDTitle = new CFG_CAP_CUSTOM_OSD_TITLE_INFO();
    /// 是否支持当前地理位置
    public boolean                              bGeography;
    /// 字符串数目
    public int                             nTitleLine;

    private static final long                   serialVersionUID    = 1L;
}
