/*
 * Serializable holder for network settings. Host, domain and default interface names sit in fixed
 * byte buffers, and a list of interface names is kept as byte rows. Fixed arrays hold wired card
 * and bridge entries and a single object holds bond info, each paired with an int count of valid
 * entries.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_GET_EZ_NETWORK_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 主机名，不能含有下划线，区分大小写，默认Simplified */
	public 	byte[]					                szHostname = new byte[128];					
	
	/** 域名 */
	public 	byte[]					                szDomain = new byte[128];					
	
	/** 缺省使用的网口名 */
	public 	byte[]					                szDefaultInterface = new byte[32];			
	
	/** 当前有效的网络接口列表实际个数 */
	public 	int                                     nDefaultInterfaceListNum;
	
	/** 当前有效的网络接口列表 [nDefaultInterfaceListNum] */
 	public  byte[][]       							szDefaultInterfaceList;						
	
	/** 实际有效的有线网络接口个数 */
	public 	int                                     nWiredNetCardNum;
	
	/** 有线网卡信息 */
    public NET_EZ_WIRED_NETCARD_INFO[]              stuWiredNetCardInfo = new NET_EZ_WIRED_NETCARD_INFO[16];			
	
	/** Bond的实际数目 */
	public 	int                                     nBondInfoNum;
    /**
     * Single bond entry, preallocated by its initializer.
     */
    public NET_EZ_BOND_INFO                         stuBondInfo = new NET_EZ_BOND_INFO();  
	
	/** Bridge的实际数目 */
	public 	int                                     nBridgeInfoNum;
	
	/** Bridge的信息 */
    public NET_EZ_BRIDGE_INFO[]                     stuBridgeInfo = new NET_EZ_BRIDGE_INFO[16];
	
	/**
	 * Builds the interface list as 16 names of 16 bytes each; nDefaultInterfaceListNum tells how
	 * many rows hold names.
	 */
	public NET_OUT_GET_EZ_NETWORK_INFO(){
		szDefaultInterfaceList = new byte[16][16];
		// Fills all 16 wired card slots so none is null.
		for(int i = 0; i < stuWiredNetCardInfo.length; i++){
			stuWiredNetCardInfo[i] = new NET_EZ_WIRED_NETCARD_INFO();
		}
		// Fills the 16 bridge slots the same way; stuBondInfo is already built by its field
		// initializer.
		for(int i = 0; i < stuBridgeInfo.length; i++){
			stuBridgeInfo[i] = new NET_EZ_BRIDGE_INFO();
		}
	}
}
