/*
 * Two serializable boolean flags for normal and extra continuous motion support, both false when
 * the object is constructed.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 支持扩展动作是否支持
 */
public class CFG_PTZ_CONTINUOUSLY_TYPE implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bSupportNormal; /**< TRUE为支持,FALSE为不支持 */
    public boolean bSupportExtra; /**< TRUE为支持,FALSE为不支持 */
}
