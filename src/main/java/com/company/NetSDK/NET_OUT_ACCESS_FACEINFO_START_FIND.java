/*
 * Two plain int fields with no methods, both 0 until set.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ACCESS_FACEINFO_START_FIND implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                   nTotalCount;
    public int                   nCapNum;
}
