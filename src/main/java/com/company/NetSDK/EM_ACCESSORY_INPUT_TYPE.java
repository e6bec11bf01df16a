/*
 * Defines int codes for accessory input types, tamper and sensor. Unknown is -1, so an int left at
 * its default 0 reads as tamper, not unknown.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_ACCESSORY_INPUT_TYPE implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 未知类型。
     */
    public final static int EM_ACCESSORY_INPUT_UNKNOWN                    =     -1;
    /**
     * 防拆。
     */
    public final static int EM_ACCESSORY_INPUT_TAMPER                     =     0;
    /**
     * 传感器。
     */
    public final static int EM_ACCESSORY_INPUT_SENSOR                    =     1;
}
