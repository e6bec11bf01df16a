/*
 * Input for fetching password-reset contact details; an nMode of 1 corresponds to
 * CLIENT_GetIdentity.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_CONTACT_FOR_RESET_PASSWD implements Serializable{
    private static final long serialVersionUID = 1L;
    
    public int nMode; //  1 : CLIENT_GetIdentity
}
