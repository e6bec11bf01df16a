/*
 * Serializable privacy masking capability. Each fixed 8-slot int array is paired with a validity
 * flag and a count of how many leading slots are meaningful.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 隐私屏蔽
 */
public class CFG_PTZ_PRIVACY_MASKING implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bPrivacyMasking; /**< 设备支持隐私屏蔽标识 */
    public boolean abMosaicType;    /**< 马赛克类型枚举有效标识 */
    /**
     * Only the first nMosaicTypeCount entries of emMosaicType count, so this value should stay
     * between 0 and 8.
     */
    public int nMosaicTypeCount;    /**< 马赛克类型枚举个数有效值 */
    public int[]      emMosaicType = new int[8]; /**< 编码器支持的屏蔽方式:0:小块方式,1:大块方式 */
    public boolean abMaskType;      /**< 屏蔽类型枚举有效标识 */
    public int nMaskTypeCount;      /**< 屏蔽类型枚举个数有效值 */
    public int[]      emMaskType = new int[8];  /**< 编码器支持的屏蔽形状 */
    public boolean bSetMosaicSupport;   /**< 编码器支持的矩形屏蔽类型 */
    public boolean bSetColorSupport;    /**< 编码器支持彩条屏蔽标识 */
    public boolean bSetColorIndependent; /**< 编码器支持彩条屏蔽独立可配标识 */
}
