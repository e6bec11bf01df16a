/*
 * Holds one NET_TIME_EX that is allocated at construction, so the field never starts out null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CAPTURE_PICTURE implements Serializable {  
    private static final long serialVersionUID = 1L;
    public NET_TIME_EX        stuTime = new NET_TIME_EX();
}
