/*
 * Carries the client channel number used as a download option.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DOWNLOADFILE_OPTIONS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nChannel;        // 客户端通道
}
