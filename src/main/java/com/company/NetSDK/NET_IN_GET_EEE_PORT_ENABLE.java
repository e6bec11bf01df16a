/*
 * Empty input for reading the EEE port enable state; it has no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_EEE_PORT_ENABLE implements Serializable {
    private static final long serialVersionUID = 1L;
}
