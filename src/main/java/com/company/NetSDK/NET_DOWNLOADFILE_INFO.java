/*
 * Describes one file download: its ID, saved and source paths in 260-byte buffers, and the file
 * size in bytes.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DOWNLOADFILE_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int dwFileID;                    // 下载id
    public byte[] szSavedFileName = new byte[260];    // 存储文件路径
    public byte[] szSourceFilePath = new byte[260];    // 源文件路径
    public int nFileSize;                             // 文件大小, 是字节数
}
