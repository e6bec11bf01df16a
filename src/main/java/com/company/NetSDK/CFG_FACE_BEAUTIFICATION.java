package com.company.NetSDK;

import java.io.Serializable;

/**
 * 美颜配置
 */
public class CFG_FACE_BEAUTIFICATION implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Range 1 to 10 when on; 0 switches smoothing off instead of using bEnable.
     */
    public int nEeLevel; /** 磨皮等级, 范围[1, 10], 0为关闭磨皮 */
    public boolean bEnable; /** 是否开启 */
    public int nModelType; /** 使用何种模式ENUM_MODEL_TYPE_NORMAL1 = 1,  自然ENUM_MODEL_TYPE_NATURE = 2,     精细*/
    public int nBeautyLevel; /** 美白等级*/
    public int nBrightness; /** 亮度*/
    public int nSaturation; /** 饱和度*/
    /**
     * No range is stated for nWhiteEdge or nBlackEdge; values pass through unchanged.
     */
    public int nWhiteEdge;
    public int nBlackEdge;
}
