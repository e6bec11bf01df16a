/*
 * Empty input structure for the alarm-in slots query; it declares no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_IN_GET_ALARM_IN_SLOTS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
}
