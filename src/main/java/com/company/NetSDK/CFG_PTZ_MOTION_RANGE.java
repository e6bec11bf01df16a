/*
 * Serializable PTZ motion limits. Each of the four ints stores an angle times 100, so 45.5 degrees
 * is held as 4550.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class CFG_PTZ_MOTION_RANGE implements Serializable {

    private static final long serialVersionUID = 1L;

    public int nHorizontalAngleMin; /**< 水平方向最小角度，表示最小可视化角度,为设备角度的100倍，以便于设备的参数传递 */
    public int nVerticalAngleMin; /**< 垂直方向最小角度，表示最小可视化角度,为设备角度的100倍，以便于设备的参数传递 */
    public int nHorizontalAngleMax; /**< 水平方向最大角度,为设备角度的100倍，以便于设备的参数传递 */
    public int nVerticalAngleMax; /**< 垂直方向最大角度,为设备角度的100倍，以便于设备的参数传递 */
}
