/*
 * Queries remux progress and picture number for one splice-mode file, whose name goes in a
 * 256-byte buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 根据拼接文件名查询对应文件的转封装进度和图片的编号
 */
public class NET_IN_GET_DISPLAY_CASTFILE_PROGRESS_INFO implements Serializable {
    private static final long serialVersionUID = 1L;

    public byte[] szFileName = new byte[256]; // 拼接模式文件名
}
