/*
 * Serializable multi-file download request whose file and condition arrays are sized by the
 * constructor, alongside a download type, subclass code, progress callback, user value and a
 * type-specific options object. Counts and array lengths are set together, so they match on a
 * fresh instance.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 *请求录像下载的输入参数，当前支持录像、图片和客显内容的下载
 */
public class NET_IN_DOWNLOAD_MULTI_FILE implements Serializable{
	private static final long serialVersionUID = 1L;
	public int nFileCount;                                  // pFileInfos大小，也即文件个数，支持多文件 
	public NET_DOWNLOADFILE_INFO[] pFileInfos;             // 下载文件的详细文件描述
	public int emDownloadType;                              // 下载类型，参考 EM_MULTI_DOWNLOAD_TYPE
	public CB_fMultiFileDownLoadPosCB cbPosCallBack;       // 进度回调
	public long dwUserData;                                 // 用户自定义数据
	public NET_DOWNLOADFILE_OPTIONS_INFO pFileOptions;     // 不同类型文件下载独有的配置 emDownloadType参考 EM_MULTI_DOWNLOAD_TYPE
	public int emSubClass;                                  // 子类型，参考 EM_DOWNLOAD_CLASS
	public int nConditionCount;                             // 下载条件信息个数
	public NET_DOWNLOAD_CONDITION_INFO[] pConditionInfos;  // 下载条件信息
	
	/**
	 * Builds the options object and both arrays, then fills each slot; e.g. (2, 0) gives two
	 * non-null file entries and an empty but non-null condition array. A negative count throws
	 * NegativeArraySizeException before any slot is filled.
	 */
	public NET_IN_DOWNLOAD_MULTI_FILE(int nFileCount, int nConditionCount) {
		super();
		this.pFileOptions=new NET_DOWNLOADFILE_OPTIONS_INFO();
		this.nFileCount = nFileCount;
		this.nConditionCount = nConditionCount;
		this.pFileInfos = new NET_DOWNLOADFILE_INFO[this.nFileCount];
		this.pConditionInfos = new NET_DOWNLOAD_CONDITION_INFO[this.nConditionCount];
		for(int i = 0; i< this.nFileCount; i++) {
			this.pFileInfos[i] = new NET_DOWNLOADFILE_INFO();
		}
		for(int i = 0; i< this.nConditionCount; i++) {
			this.pConditionInfos[i] = new NET_DOWNLOAD_CONDITION_INFO();
		}
	}
}
