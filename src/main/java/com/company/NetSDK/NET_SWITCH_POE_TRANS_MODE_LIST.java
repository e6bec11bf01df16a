/*
 * Holds four int codes for port count, speed, duplex and PoE mode, each zero by default.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 交换机POE端口传输模式信息
 *
 */
public class NET_SWITCH_POE_TRANS_MODE_LIST implements Serializable {

    private static final long serialVersionUID = 1L;
    public int nQuantity; // 端口数量
    public int nSpeed; // 传输速度，0-AUTO，1-AE1000，2-E100，3-E10
    public int nDuplex; // 传输类型，0-AUTO，1-FULL，2-HALF
    public int nLongPoE; // PoE工作模式0-short，1-long

    public NET_SWITCH_POE_TRANS_MODE_LIST() {

    }
}
