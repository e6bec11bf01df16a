package com.company.NetSDK;

import java.io.Serializable;

public class NET_VEHICLE_INFO implements Serializable{
	private static final long serialVersionUID = 1L;

	public byte[] szGroupID = new byte[64];
	public byte[] szGroupName = new byte[128];

	/**
	 * GB2312 bytes ending in a zero byte, so at most 63 plate bytes fit.
	 */
	public byte[] szPlateNumber = new byte[64];    // (车牌名)Gb2312 编码, 结尾填'\0'
	/**
	 * Four-byte ISO-8859-1 country code.
	 */
	public byte[] szPlateCountry         = new byte[4];   // iso-8859-1编码, 代表国别
	public int nPlateType;                             // 0: 普通蓝牌, 1: 黄牌单防牌, 2: 双层黄牌, 3: 农用车,
												   // 4: 教练车, 5: 警车, 6: 摩托车, 7: 靶车, 8: 新能源,
												   // 9: 领事馆, 10: 香港牌, 11: 澳门车牌, 12: 武警车辆,
												   // 13: 入出境车牌, 14: 1+2车牌, 15: 港澳从警, 16: 新军队,
												   // 17: 白色临牌, 18: 实习车牌, 19: 港澳临牌, 20: 无牌照车辆,
												   // 21: 红牌, 22: 专用车辆, 23: 单层黄牌, 24: 军队号牌,
												   // 25: 其它
	public int nPlateColorState;                        // MCC后接收的车牌状态, 0: 未知,   1: 蓝色 2: 黄色 3:白色 4: 黑色 5:绿色   6: 蓝白
												   // 7: 蓝色渐变绿色  8: 黄绿双拼  9: 蓝白渐变  10: 黄色渐变  11: 渐变绿色
	public NET_COLOR_RGBA stuVehicleColor = new NET_COLOR_RGBA();            // 车身颜色
	public int nVehicleColorState;                      // 车身颜色类型， 0: 未知, 1: 白色,2: 灰色，3：黄色，4： 粉色，5：红色，6： 紫色，7： 绿色，8： 蓝色 , 9: 黑色, 10: 香槟色, 11: 橙色,12:棕色 13: 金色,14: 银色
	public int     nVehicleType;                    // 车辆类型, 0: 普通轿车, 1: 越野车, 2: 面包车, 3:卡车,4: 紧凑型轿车,  5: SUV
												    // 6: 大板车, 7: 大型轿车, 8: 中型轿车, 9:跑车, 10: 摩托车, 11: 小轿车,12: 商务车,
												   // 13: 中巴车,14: 小巴车, 15: 大巴车,16: 轻卡, 17: 重卡, 18: 二轮车, 19: 三轮车
	public int nSex;									// 车主性别 0: 未知, 1:男, 2:女
	public byte[] szOwnerName         = new byte[64];	// 车主姓名
	public byte[]  szPersonID         = new byte[32];	// 车主身份ID
	public byte[]  szOwnerCountry         = new byte[4];	// 车主国别
	public byte[]  szProvince         = new byte[64];	// 车主所在省份
	public byte[]  szCity         = new byte[64];	// 车主城市
	public byte[]  szHomeAddress         = new byte[128];	// 车主住址
	public byte[]  szEmail         = new byte[32];	// 车主邮箱
	public byte[]  szPhoneNo         = new byte[128];	// 车主联系方式
	public byte[] szUUID         = new byte[64];	//  特征UUID
	public int nCarSeries;//0: 普通车， 1: 校车
	/**
	 * Index into car model years; the maximum is 18.
	 */
	public int nCarSeriesModelYearIndex;//: 车辆款式年份型号索引,最大18
	public int nCertificateType;// {NET_CERTIFICATE_TYPE}  证件类型
	/**
	 * Derived from the group ID, plate number and plate country, so changing any of these implies
	 * a different nUID.
	 */
	public int nUID;                            // GroupID、PlateNumber、PlateCountry决定nUID
	public NET_TIME stuModifyTime = new NET_TIME();                        // 最后一次更新时间
	/**
	 * First upload time, while stuModifyTime holds the latest update.
	 */
	public NET_TIME stuRegisterStorageTime = new NET_TIME();               // 注册入库时间，第一次上传车辆信息OSS系统的时间
}
