package com.company.NetSDK;

import java.io.Serializable;

/**
 * Holds one camera channel's description; the three byte arrays are fixed 128-byte buffers.
 */
public class NET_CAMERA_INFO implements Serializable {

    /**
     * 通道号
     */
    public int nChannel;
    /**
     * 通道唯一
     */
    public int nUniqueChannel;
    /**
     * 查询条件
     */
    public boolean bEnable;
    /**
     * 通道控制ID
     */
    public byte[] szControlID = new byte[128];
    /**
     * 通道名
     */
    public byte[] szName = new byte[128];
    /**
     *对应开关量或报警输入通道  或者编码器通道
     */
    public byte[] szDeviceID = new byte[128];
    /**
     *使用的码流类型
     EM_VIDEOSTREAM_MAIN = 0,                                       ///< 主码流
     EM_VIDEOSTREAM_SUB = 1,                                        ///< 辅码流1
     EM_VIDEOSTREAM_EXTRA2 = 2,                                     ///< 辅码流2
     EM_VIDEOSTREAM_EXTRA3 = 3,                                     ///< 辅码流3
     EM_VIDEOSTREAM_JPEG = 4,                                       ///< 抓图
     EM_VIDEOSTREAM_MJPG = 5,                                       ///< mjpg
     EM_VIDEOSTREAM_EXTRA4 = 6,                                     ///< 主码流4
     */
    public int emVideoStream;
    /**
     * 通道类型的具体描述
     */
    public int emChannelType;
    /**
     * emVideoStream takes the codes listed above, where 6 follows JPEG and MJPG rather than
     * EXTRA3.
     */
    private static final long serialVersionUID = 1L;
}
