/*
 * Holds a traffic lower-limit switch and its threshold in Mbps, documented as 10 to 100 with a
 * default of 30.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 流量下限信息
 */
public class NET_FLOW_LOWER_INFO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 流量下限使能
     */
    public boolean bEnable;
    /**
     * 流量下限值，取值范围[10， 100]，缺省30，单位：Mbps
     */
    public int nThreshold;
}
