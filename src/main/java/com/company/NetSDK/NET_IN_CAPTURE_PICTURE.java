package com.company.NetSDK;

import java.io.Serializable;

/**
 * 抓拍图片之后保存图片的输入
 */
public class NET_IN_CAPTURE_PICTURE implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * A png suffix still yields JPEG data.
	 */
	public byte[] szPicFilePath = new byte[256];        // 抓拍之后图片保存的路径(png也为jpg格式)
	/**
	 * Numeric format code from the list below; 0 is unknown.
	 */
	public int emFormat;                            // 视频帧格式,取值如下：0-unknown、1-YUV420、2-RGB24以上为window格式定义、3-YUV420 im ageRaw、4-YUV411 im ageRaw、5-I420、6-Mjpe gTQ0、7-Mjpe gTQ27、8-Mjpe gTQ50、9-Mjpe gTQ80、10-Mjpe gTQ100、11-声音数据对应采样率为8000bit/s、12-声音数据对应采样率为11025bit/s、13-声音数据对应采样 率为16000bit/s、14-32位RGB
}
