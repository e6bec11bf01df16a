/*
 * Defines int codes for accessory sensitivity. Unknown is 0, so an int left at Java's default
 * already reads as unknown, and the codes 1 to 3 go from low to high.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class EM_ACCESSORY_SENSITIVITY implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 类型未知。
     */
    public final static int EM_ACCESSORY_SENSITIVITY_UNKNOWN                    =     0;
    /**
     * 低灵敏度。
     */
    public final static int EM_ACCESSORY_SENSITIVITY_LOW                        =     1;
    /**
     * 中等灵敏度。
     */
    public final static int EM_ACCESSORY_SENSITIVITY_MEDIUM                     =     2;
    /**
     * 高灵敏度。
     */
    public final static int EM_ACCESSORY_SENSITIVITY_HIGH                       =     3;
}
