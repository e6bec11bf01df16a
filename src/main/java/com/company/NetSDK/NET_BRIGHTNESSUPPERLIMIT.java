/*
 * Brightness upper-limit capability: a support flag plus four int arrays of ten slots each, for
 * light type and for the maximum white, infrared and laser brightness.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * struct tagNET_BRIGHTNESSUPPERLIMIT
 */
public class NET_BRIGHTNESSUPPERLIMIT  implements Serializable {

    /**
     * 是否支持该能力
     */
    public boolean bSupport;
    public int emLightType[] = new int[10];        // 亮度类型
    public int emWhiteLight[] = new int[10];        // 最大白光灯亮度
    public int emInfraredLight[] = new int[10];     // 最大红外灯亮度
    public int emLaserLight[] = new int[10];         // 最大镭射灯亮度


    private static final long serialVersionUID = 1L;
}
