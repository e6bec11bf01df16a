/*
 * Result of changing an interface IP: nDetailsNum counts the valid codes, and the constructor
 * allocates a fixed 256-slot nDetails array.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_MODIFY_NET_INTERFACE_IF_IP implements Serializable {
	private static final long serialVersionUID = 1L;
	/* 返回细节错误码个数，即nDetails数组中具体成员标识的有效个数 */
	public int nDetailsNum;
	/* 细节错误码,用于获取返回的错误信息。错误码对应网卡序号。nDetails中nIndex(网卡序号)元素置为1国际化要求的ip地址错误 ，置为2国际化要求的子网掩码错误，置为3国际化要求的ip地址和子网掩码错误
	 * 置为9不是国际化要求的ip地址错误，置为10不是国际化要求的子网掩码错误，置为11不是国际化要求的ip地址和子网掩码错误 */
	public int nDetails[];
	
	public       NET_OUT_MODIFY_NET_INTERFACE_IF_IP() {
		// All 256 entries start at 0, a value that is not among the codes listed in the field
		// comment.
		nDetails = new int[256];
	}
}
