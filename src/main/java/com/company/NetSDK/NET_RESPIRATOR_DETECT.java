package com.company.NetSDK;

import java.io.Serializable;

public class NET_RESPIRATOR_DETECT implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly so the box is never null, even when no detection fills it.
	 */
	public NET_RECT stuBoundingBox = new NET_RECT(); // 目标框
	/**
	 * Plain int code rather than an enum; values outside the listed 0 to 5 are not rejected here.
	 */
	public int emRespiratorState;// 附加口罩状态 0 无需关注 1 未戴口罩 2 佩戴口罩
									// 3 未拉至鼻孔下 4不合格口罩 5.佩戴不规范
	public NET_RESPIRATOR_DETECT() {

	}
}
