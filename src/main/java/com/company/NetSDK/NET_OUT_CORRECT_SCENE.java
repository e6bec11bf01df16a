/*
 * Serializable class that holds nothing besides serialVersionUID.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CORRECT_SCENE implements Serializable {
    private static final long serialVersionUID = 1L;
}
