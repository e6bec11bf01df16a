/*
 * Holds a rectangle as four int edges; the no-argument constructor leaves every edge at zero, and
 * the four-argument one sets them in left, top, right, bottom order.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 矩形形状
 */
public class NET_RECT implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nLeft; /// 矩形左边界
    public int nTop; /// 矩形上边界
    public int nRight; /// 矩形右边界
    public int nBottom; /// 矩形下边界

    public NET_RECT() {

    }

    public NET_RECT(int nLeft, int nTop, int nRight, int nBottom) {
        this.nLeft = nLeft;
        this.nTop = nTop;
        this.nRight = nRight;
        this.nBottom = nBottom;
    }

}
