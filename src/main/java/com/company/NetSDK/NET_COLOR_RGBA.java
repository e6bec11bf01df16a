/*
 * Holds one color as four int components, red, green and blue in 0 to 255 and alpha in 0 to 100,
 * and can print all four.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_COLOR_RGBA implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nRed;                                   // 颜色分量-R，[0, 255]
    public int nGreen;                                 // 颜色分量-G，[0, 255]
    public int nBlue;                                  // 颜色分量-B，[0, 255]
    public int nAlpha;                                 // 颜色Alpha通道，[0, 100]

    /**
     * Values print as stored and are never range-checked, so an nRed of 300 prints as nRed=300.
     */
    @Override
    public String toString() {
        return "NET_COLOR_RGBA{" +
                "nRed=" + nRed +
                ", nGreen=" + nGreen +
                ", nBlue=" + nBlue +
                ", nAlpha=" + nAlpha +
                '}';
    }
}
