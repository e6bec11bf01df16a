package com.company.NetSDK;

import java.io.Serializable;

public class NET_WPAN_ACCESSORY_BUTTON_INFO implements Serializable{

    private static final long serialVersionUID = 1L;
	public int emType;                                   // 按钮类型 可参考 EM_BUTTON_TRIGGER_TYPE 定义
	public boolean bEnable;                              // 是否启动
	/**
	 * Up to 64 codes; only the first nSirenLinkageNum entries are valid.
	 */
	public int[] nSirenLinkage = new int[64];            // 声光报警联动码数组 触发codeID值
	public int nSirenLinkageNum;                         // 实际存在 声光报警数量
}
