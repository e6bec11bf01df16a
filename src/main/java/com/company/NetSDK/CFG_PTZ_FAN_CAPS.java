package com.company.NetSDK;

import java.io.Serializable;

/**
 * 风扇能力
 */
public class CFG_PTZ_FAN_CAPS implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bSupport; /**< 风扇控制, TRUE为支持, FALSE为不支持 */
    /**
     * Fan, fan power and defog are separate capabilities and each is checked on its own.
     */
    public boolean bFanPowerSupport; /**< 风扇电源控制, TRUE为支持, FALSE为不支持 */
    public boolean bClearFogSupport;/**< 除雾控制, TRUE为支持, FALSE为不支持 */
}
