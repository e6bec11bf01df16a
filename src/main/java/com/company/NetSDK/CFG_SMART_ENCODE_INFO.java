/*
 * Serializable single-flag setting for H264 smart encoding, with a readable toString.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * H264智能编码
 */
public class CFG_SMART_ENCODE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean bSmartH264;
    ///< TRUE:使用H264智能编码。(信息抽取在图像之后)，FALSE:不使用H264智能编码

    @Override
    public String toString() {
        // For example, with bSmartH264 true this returns CFG_SMART_ENCODE_INFO{bSmartH264=true}.
        return "CFG_SMART_ENCODE_INFO{" +
                "bSmartH264=" + bSmartH264 +
                '}';
    }
}
