/*
 * Holds fire equipment category data: a category count and one 64-byte category name.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 返回消防器材分类信息（同{@link com.company.NetSDK.EM_FIRE_EXTINGUISHER_PARAM_TYPE#NET_EM_FIRE_EXTINGUISHER_DEVTYPE}）
 */
public class NET_FIRE_EXTINGUISHER_CATEGORY_INFO implements Serializable {

    /**
     * Serialization version; keep it fixed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 消防器材分类数量
     */
    public int nNum;
    /**
     * 分类名称
     */
    public byte[] szCategoryName = new byte[64];
}
