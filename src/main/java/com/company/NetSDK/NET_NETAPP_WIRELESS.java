/*
 * Holds one mobile network interface's settings as public fields: enable and dial flags, APN and
 * login text, traffic counters and limits, card identifiers, a 7 by 6 time table and a second SIM
 * record. The only logic is the instance initializer that fills stuTimeSection. Every other
 * reference field is allocated inline, so a fresh instance has no null members.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 移动设备3G信息
 */
public class NET_NETAPP_WIRELESS implements Serializable{

    private static final long serialVersionUID = 1L;
    /*
     * 下标,与网络信息中的nIndex一致，用作关联
     */
    public int nIndex ;
    /*
     * 是否启用
     */
    public boolean bEnable ;
    /*
     * 设备激活状态
     */
    public boolean bActivate ;
    /*
     * APN名称
     */
    public byte[] szAPNName = new byte[32] ;
    /*
     * 用户名
     */
    public byte[] szUserName = new byte[64] ; 
    /*
     * 密码
     */
    public byte[] szPassword = new byte[64] ; 
    /*
     * 运行商APN
     */
    public int emAPN ;
    /*
     * 工作模式
     */
    public int emWorkMode ;
    /*
     * 授权模式
     */
    public int emAuthMode ;
    /*
     * 自动拨号
     */
    public boolean bAutoDial ;
    /*
     * PPP连接存活检测时间间隔
     */
    public int nKeepAlive ;
    /*
     * 流量统计单位KB
     */
    public int n3GFlux ;
    /*
     * 3G上行流量统计
     */
    public int n3GFluxUp ;
    /*
     * 对应的时间段
     */
    public SDK_TSECT[][] stuTimeSection = new SDK_TSECT[7][6];
    /*
     * 每天流量,单位KB
     */
    public int nDay3GFlux ;
    /*
     * 每天上行流量,单位KB
     */
    public int nDay3GFluxUp ;
    /*
     * 每天外发策略
     */
    public int emDay3GFluxTactic ;
    /*
     * 每天外发策略行为
     */
    public int emDay3GFluxAction ;
    /*
     * 3g流量外发策略
     */
    public int em3GFluxTactic ;
    /*
     * 拨号号码
     */
    public byte[] szDailNumber = new byte[32] ; 
    /*
     * 卡号
     */
    public byte[] szCardNum = new byte[32] ; 
    /*
     * IMEI
     */
    public byte[] szIMEI = new byte[16] ; 
    /*
     * PIN码
     */
    public byte[] szPIN = new byte[16] ; 
    /*
     * SIM/ICCID
     */
    public byte[] szICCID = new byte[32] ; 
    /*
     * SIM卡配置
     */
    public int nSIMCfg ;
    /*
     * 额外sim卡信息
     */
    public NET_WIRELESS_SIM_INFO  	 stuSIM2  	 = new NET_WIRELESS_SIM_INFO ();


    {
        // new SDK_TSECT[7][6] creates seven rows of six null references, so these loops build each
        // element. The bounds 7 and 6 are written out rather than read from the array, so resizing
        // stuTimeSection without editing them would throw ArrayIndexOutOfBoundsException or leave
        // nulls.
        for( int i = 0; i < 7;i++) {
            for(int j = 0; j < 6;j++) {
                // Each of the 42 slots (7 × 6) gets its own object, so editing one time section
                // does not change another.
                this.stuTimeSection[i][j] = new SDK_TSECT();
            }
        }
    }
}
