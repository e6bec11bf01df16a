/*
 * Carries title OSD capability values as two flags and three int counts, all false or 0 until
 * assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @ClassName CFG_CAP_CUSTOM_OSD_TITLE_INFO
 */
public class CFG_CAP_CUSTOM_OSD_TITLE_INFO implements Serializable
{

    /**
     * bSupport and bCustomTitleAlignmentOsd are plain flags; the class applies no logic to them.
     */
    public boolean                              bSupport;
    public boolean                              bCustomTitleAlignmentOsd;
    // 用户自定义标题OSD区域个数
    public int                         nTitleLine;
    // Web接口可设定的最大标题条数
    public int                         nWebExtensionTitleLine;
    // 每个用户自定义标题OSD区域上可叠加文本OSD条目数目
    public int                         nMaxCharacterSizeTitleLine;

    private static final long                   serialVersionUID           = 1L;
}
