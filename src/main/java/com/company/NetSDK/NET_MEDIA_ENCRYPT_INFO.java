/*
 * Holds media encryption settings as four independent public fields with no logic; nothing links
 * the enable flags to the algorithm or key-update value, so each must be set on its own.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 媒体文件加密信息
 */
public class NET_MEDIA_ENCRYPT_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 是否使能
     */
    public boolean bKeyFrameEncryptEnable ;
    /*
     * 枚举值,加密算法
     */
    public int emAlgorithm ;
    /*
     * 更新密钥时间,0表示不更新，单位天
     */
    public int nVKUpdateTime ;
    /*
     * RTSP Over TLS 是否使能
     */
    public boolean bRTSPOverTlsEnable ;
}
