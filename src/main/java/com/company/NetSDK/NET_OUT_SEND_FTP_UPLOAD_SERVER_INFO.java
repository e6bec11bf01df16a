/*
 * Empty output type carrying no fields besides its serialization version.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 设置FTP上传服务器信息出参(CLIENT_SendFTPUploadServerInfo)
public class NET_OUT_SEND_FTP_UPLOAD_SERVER_INFO implements Serializable{
	private static final long serialVersionUID = 1L;
}
