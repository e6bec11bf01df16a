/*
 * Two plain int fields and no methods; both read 0 until assigned.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CARDINFO_START_FIND implements Serializable {
    private static final long serialVersionUID = 1L;
    public int				nTotalCount;
    public int				nCapNum;
}
