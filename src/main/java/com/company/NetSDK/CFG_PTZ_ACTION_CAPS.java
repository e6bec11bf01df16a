/*
 * Three serializable boolean flags saying whether zoom, tilt and pan are supported; each is false
 * until it is set.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 各个动作功能是否支持
 */
public class CFG_PTZ_ACTION_CAPS implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean bSupportZoom; /**< TRUE为支持变倍，FALSE为不支持变倍。 */
    public boolean bSupportTile; /**< TRUE为支持倾斜，FALSE为不支持倾斜。 */
    public boolean bSupportPan; /**< TRUE为支持水平，FALSE为不支持水平。 */
}
