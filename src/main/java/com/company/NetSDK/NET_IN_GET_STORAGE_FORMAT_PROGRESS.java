/*
 * Asks for a disk's progress while it is initializing; the disk is selected by the integer nIndex.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取磁盘处于初始化阶段时的进度情况
 */
public class NET_IN_GET_STORAGE_FORMAT_PROGRESS implements Serializable
{

    private static final long serialVersionUID = 1L;
    
    /*
     * 索引
     */
    public int nIndex;
    
}
