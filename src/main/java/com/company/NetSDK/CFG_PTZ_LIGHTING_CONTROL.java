/*
 * Serializable lighting capability with a fixed 32-byte mode name buffer and counts of far and
 * near lights.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 灯光能力
 */
public class CFG_PTZ_LIGHTING_CONTROL implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 灯光控制方式
     *     PTZ_TYPE_HISI_XX, XX为协议名
     *     PTZ_TYPE_PELCOP_BD
     * */
    public byte[] szMode = new byte[32];
    public int dwFarLightNumber; /**< 灯的数目(远灯数目) */
    public int dwNearLightNumber; /**< 灯的数目(近灯数目) */
}
