package com.company.NetSDK;

import java.io.Serializable;

/**
 * 按钮控制信息
 */
public class NET_BUTTON_CONTROL_INFO implements Serializable {

    /**
     * 门索引 表示哪一扇门，0-全部门 >=1表示事件的通道
     */
    public int nDoorIndex;
    /**
     * 控制目标
     * 0:正常工作状态 (即常开，按下按钮打开B类型门锁，再按一下门锁恢复常闭状态)
     * 1：禁用状态下 (即常闭，可以按开关打开门锁,)
     * 2：打开B类型门锁
     * 3:电锁门锁正常打开
     * 4:电锁门锁断电 (不管是正常状态下/禁用状态下，在此状态下,开关都不可操作)
     */
    public int nOperate;

    /**
     * nDoorIndex 0 addresses all doors; values from 1 pick one door, and nOperate takes codes 0 to
     * 4.
     */
    private static final long serialVersionUID = 1L;
}
