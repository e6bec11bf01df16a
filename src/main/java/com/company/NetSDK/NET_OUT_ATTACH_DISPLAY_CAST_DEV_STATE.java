/*
 * Holds no state besides serialVersionUID and declares no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ATTACH_DISPLAY_CAST_DEV_STATE implements Serializable {
    private static final long serialVersionUID = 1L;
}
