/*
 * Holds a display device's name, full-screen and keyboard switches, resolution, fault type, volume
 * and card status, with an ab-prefixed boolean for each that marks whether its value is valid. The
 * nested resolution and card records are created with the object, so they are not null after
 * construction.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DISPLAY_DEV_INFO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 是否代表字段有效
    public boolean abDeviceName;
    public boolean abFullScreen;
    public boolean abKeyboard;
    public boolean abResolution;
    public boolean abBreakType;
    public boolean abVolume;
    public boolean abByom;              // 是否代表插卡状态有效
    public byte szDeviceName[] = new byte[64];                // 设备名字
    public boolean bFullScreen;                    // 是否全屏,TRUE全屏,FALSE不全屏
    public boolean bKeyboard;                        // 是否使用键盘 TRUE使用,FALSE不使用
    public NET_DISPLAY_RESOLUTION_INFO stuResolution = new NET_DISPLAY_RESOLUTION_INFO();    // 分辨率信息
    public int nBreakType;                            // 故障类型,具体见NET_EM_DISPLAY_BREAK_TYPE 级联存在此字段
    public int nVolume;                                // 传给主机的音量数
    public byte szExtra[] = new byte[256];        //    预留字段
    public NET_DISPLAY_BYOM_INFO stuByom = new NET_DISPLAY_BYOM_INFO();                // 插卡状态，分辨率里面也存有

}
