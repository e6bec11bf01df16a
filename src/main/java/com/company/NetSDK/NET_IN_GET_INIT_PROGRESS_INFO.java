/*
 * Input for polling initialization progress, selected by the integer token nToken.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_INIT_PROGRESS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public int nToken;       
}
