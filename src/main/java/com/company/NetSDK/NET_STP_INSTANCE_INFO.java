package com.company.NetSDK;

import java.io.Serializable;

public class NET_STP_INSTANCE_INFO implements Serializable {

	private static final long serialVersionUID = 1L;
	public int nInstanceID; 		// 实例ID
	public int nPriority; 		// 优先级
	public byte[] szBridgeID = new byte[32]; 		// 桥ID

	/************** Free begin **************/
	public byte[] szRootID = new byte[32]; 	// 根保留
	public byte[] szRegionRootID = new byte[32]; // 区域根网桥
	public byte[] szDesignatedBridgeID = new byte[32]; // 网桥保留
	public byte[] szDesignatedPortID = new byte[32]; 	// 往桥保留

	/**
	 * Nonzero means path cost is computed from algorithm and link speed; zero means the configured
	 * path cost is used.
	 */
	public int nAutoCalculation;		// 自动计算。不为0：根据配置的生成树路径计算算法和连接速率来计算端口路径开销（端口路径开销根据连接速率，算法的不同而发生变化）；
									// 为0时：根据配置的路径开销计算端口路径开销（配置多少端口路径开销就是多少）
	public int nPathCost; 		// 路径开销，为预留参数
	public int nOutsidePathCost; // 往桥路径开销

	public int nInsidePathCost; 	// 网桥区域内路径开销
	/************** Free end **************/

	public byte[] szRootPortID = new byte[32]; // 根端口ID。根端口是与根网桥建立了连接的端口，其中根端口的报文消息不需要再转发到其他端口

	/**
	 * Comma-separated VLAN ids, each 1 to 4094, in an 8192-byte buffer.
	 */
	public byte[] szVlanIDs = new byte[8192]; // 包含的vlan id。vlan id之间使用“,”分隔，vlan id范围是1～4094
}
