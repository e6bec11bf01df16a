/*
 * Serializable holder of lighting link settings. Its constructor fills an 8 by 6 grid of time
 * sections, so every cell holds an object before any field is read.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 灯光
 */
public class CFG_LIGHTING_LINK_INFO implements Serializable {

    private static final long serialVersionUID = 1L;

    public CFG_LIGHTING_LINK_INFO() {
        // Java leaves object array cells null, so the loops below create all 48 entries for
        // callers to write into.
        this.stuWhiteLightTimeSection = new CFG_TIME_SECTION[8][6];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 6; j++) {
                this.stuWhiteLightTimeSection[i][j] = new CFG_TIME_SECTION();
            }
        }
    }
    public boolean bEnable;   /** 是否启用 */
    public int emLightlinkType;   /** 联动方式 EM_LIGHTLINK_TYPE */
    public boolean bWLTimeSectionEnable;   /** 是否开启时间段配置 */
    public CFG_TIME_SECTION stuWhiteLightTimeSection[][] ;
    public int nLightBright;   /** 灯亮度 */
    public int nLightDuration;   /** 灯时间 */
    public int nFilckerTimes;   /** 闪烁次数 */
    public int emFilckerLightType;   /** 闪烁灯类型 EM_FILCKER_LIGHT_TYPE */
    public boolean bEventUpAuto;   /** 事件发生自动上传 */
    public float fFilckerIntevalTime;   /** 闪烁间隔时间(毫秒) */
}
