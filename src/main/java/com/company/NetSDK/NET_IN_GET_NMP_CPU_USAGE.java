/*
 * Empty input for reading CPU usage; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取cpu占用率
 */
public class NET_IN_GET_NMP_CPU_USAGE implements Serializable {
    private static final long serialVersionUID = 1L;
}
