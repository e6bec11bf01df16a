package com.company.NetSDK;

import java.io.Serializable;

/**
 * Config manager capabilities: partial export flag, import/export type and partial import count.
 */
public class NET_OUT_GET_CONFIG_MANAGER_CAPS implements Serializable{
	private static final long serialVersionUID = 1L;

	/** 是否支持部分导入导出 */
	public 	boolean                                 bSupportPartExport;
	/** 是否支持导入导出功能
     0：不支持导入导出功能，导出PTZ配置为老方式
     1：支持4G RF 老方式导入导出
     2：支持导出PTZ新方式（附带PTZ配置其他），但导入仍为老方式
	 3：支持4G RF新方式导入导出
	 4：支持4G RF，上传导入导出
	*/
	public 	int                                     nImportAndExportType;
	/** 是否支持导入的个数，0代表不支持，以后添加新能力如果想和现在能力区分，可以加1 */
	public 	int                                     nSupportPartImport;
	
	/**
	 * Fields stay false and zero until filled; a zero nSupportPartImport means partial import is
	 * not supported.
	 */
	public NET_OUT_GET_CONFIG_MANAGER_CAPS(){
		
	}
}
