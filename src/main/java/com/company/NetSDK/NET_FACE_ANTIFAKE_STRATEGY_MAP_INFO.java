package com.company.NetSDK;

import java.io.Serializable;

/**
 * 用于表示活体检测策略对应级别
 */
public class NET_FACE_ANTIFAKE_STRATEGY_MAP_INFO implements Serializable {

    /**
     * nMode selects a strictness level from 0 strict to 4 loose; nLevel is the score paired with
     * that level.
     */
    private static final long serialVersionUID = 1L;

    /**活体检测策略
     * 0-严格
     * 1-较严格
     * 2-中等
     * 3-较宽松
     * 4-宽松
     */
    public int nMode;
    /**对应各个级别的分数,表示[2]到[4]级对应的分数*/
    public int nLevel;
}
