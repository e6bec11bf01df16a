/*
 * Holds a rectangle as four public int edges, all zero until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_RECT_EX implements Serializable {
    private static final long serialVersionUID = 1L;

    public int nLeft; /// 矩形左边界
    public int nTop; /// 矩形上边界
    public int nRight; /// 矩形右边界
    public int nBottom; /// 矩形下边界

}
