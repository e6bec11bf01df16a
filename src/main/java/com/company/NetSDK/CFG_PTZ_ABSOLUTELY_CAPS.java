package com.company.NetSDK;

import java.io.Serializable;

/**
 * 绝对轴控制能力描述
 */
public class CFG_PTZ_ABSOLUTELY_CAPS implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The two flags are independent, so a device may report either, both or neither positioning
     * mode.
     */
    public boolean bSupportNormal; /**< TRUE 为支持普通绝对定位 FALSE 为不支持普通绝对定位 */
    public boolean bSupportReal; /**< TRUE 为支持实时绝对定位 FALSE 为不支持实时绝对定位 */
}
