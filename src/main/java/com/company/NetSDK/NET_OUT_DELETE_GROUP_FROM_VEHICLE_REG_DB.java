/*
 * No fields beyond serialVersionUID, and no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DELETE_GROUP_FROM_VEHICLE_REG_DB implements Serializable { 
    private static final long serialVersionUID = 1L;
}
