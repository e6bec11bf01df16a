/*
 * No data fields or methods; only serialVersionUID is declared.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ATTACH_VIDEO_TALK_2_CLOUD implements Serializable {
    private static final long serialVersionUID = 1L;
}
